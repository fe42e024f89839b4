/*
 * Connects a ScorersView to a ScorersInteractor. getScorers forwards the ano together with one
 * shared listener. That listener's callbacks update whichever view is attached when they fire.
 * Results that arrive after detach are dropped, because every view call is null-safe.
 */
package br.com.garvitec.scorers.presentation

import br.com.garvitec.entity.Player
import br.com.garvitec.scorers.domain.GetScorersListener
import br.com.garvitec.scorers.domain.ScorersInteractor

class ScorersPresenterImpl(private val scorersInteractor: ScorersInteractor) : ScorersPresenter {

    private val getScorersListener = object : GetScorersListener {
        override fun onSuccess(scorers: List<Player>) {
            // On success only bindScorers is called, while both failure callbacks also call
            // hideProgress.
            mView?.bindScorers(scorers)
        }

        override fun onFailure() {
            mView?.hideProgress()
            mView?.showGenericErrorMessage()
        }

        override fun onInternetError() {
            mView?.hideProgress()
            mView?.showNoInternetMessage()
        }
    }

    /**
     * Set by attach and cleared by detach. While it is null, callbacks change nothing.
     */
    private var mView: ScorersView? = null

    override fun attach(view: ScorersView) {
        mView = view
    }

    override fun getScorers(ano: String) {
        scorersInteractor.getScorers(ano, getScorersListener)
    }

    override fun detach() {
        mView = null
    }
}
