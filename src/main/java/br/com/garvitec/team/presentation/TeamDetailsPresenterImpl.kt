/*
 * Drives a TeamDetailsView from the results of a TeamDetailsInteractor. getTeamDetails shows
 * progress and hands the interactor one shared listener, whose callbacks route success, generic
 * failure or no-internet back to the view. The view reference exists only between attach and
 * detach, and every call on it is null-safe, so results arriving after detach are dropped.
 */
package br.com.garvitec.team.presentation

import br.com.garvitec.entity.Team
import br.com.garvitec.team.domain.GetTeamDetailsListener
import br.com.garvitec.team.domain.TeamDetailsInteractor

class TeamDetailsPresenterImpl (private val teamDetailsInteractor: TeamDetailsInteractor) : TeamDetailsPresenter {

    private var mView: TeamDetailsView? = null

    override fun attach(view: TeamDetailsView) {
        this.mView = view
    }

    override fun getTeamDetails(ano: String, teamId: String) {
        mView?.showProgress()
        teamDetailsInteractor.getTeamDetails(ano, teamId, teamDetailsListener)
    }

    private val teamDetailsListener: GetTeamDetailsListener = object : GetTeamDetailsListener{
        // Success only binds the team; hiding progress is left to the view, which the activity
        // does at the end of bindTeamDetails.
        override fun onSuccess(team: Team) {
            mView?.bindTeamDetails(team)
        }

        override fun onFailure() {
            mView?.showGenericErrorMessage()
            mView?.hideProgress()
        }

        override fun onInternetError() {
            mView?.showNoInternetMessage()
            mView?.hideProgress()
        }

    }

    override fun detach() {
        this.mView = null
    }
}
