/*
 * Mediates between a ScoresheetView and a ScoresheetInteractor: getScoresheet shows progress and
 * hands one shared listener to the interactor, and that listener's callbacks drive the view.
 * attach must come before getScoresheet, or progress is never shown. After detach, the listener's
 * safe calls drop late results.
 */
package br.com.garvitec.scoresheet.presentation

import br.com.garvitec.entity.Scoresheet
import br.com.garvitec.scoresheet.domain.GetScoresheetListener
import br.com.garvitec.scoresheet.domain.ScoresheetInteractor

class ScoresheetPresenterImpl(private val interactor: ScoresheetInteractor): ScoresheetPresenter {
    private var mView: ScoresheetView? = null

    private val getScoresheetListener = object : GetScoresheetListener {
        // Progress is not hidden here; the view's bindInfo hides it.
        override fun onSuccess(scoresheet: Scoresheet) {
            mView?.bindInfo(scoresheet = scoresheet)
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

    override fun attach(view: ScoresheetView) {
        this.mView = view
    }

    override fun getScoresheet(gameID: String) {
        mView?.showProgress()
        interactor.getScoresheet(gameID = gameID, listener = getScoresheetListener)
    }

    override fun detach() {
        this.mView = null
    }

}
