/*
 * Turns interactor callbacks into view calls for the classification screen. Each request hands the
 * interactor one of two listener objects that live as long as the presenter. On success the data
 * goes to the view; on failure or lost connectivity the progress indicator stops and a message is
 * shown. The view is held only between attach and detach, and every callback uses a null-safe
 * call, so results that arrive after detach are dropped.
 */
package br.com.garvitec.classification.presentation

import br.com.garvitec.classification.domain.ClassificationInteractor
import br.com.garvitec.classification.domain.GetChampionListener
import br.com.garvitec.classification.domain.GetClassificationListener
import br.com.garvitec.entity.League
import br.com.garvitec.entity.Team

import com.afollestad.recyclical.datasource.DataSource

class ClassificationPresenterImpl(private val classificationInteractor: ClassificationInteractor): ClassificationPresenter {
    private var mView: ClassificationView? = null

    override fun attach(view: ClassificationView) {
        this.mView = view
    }

    private val classificationListener: GetClassificationListener = object: GetClassificationListener {
        override fun onSuccess(league: DataSource<League>) {
            // Progress is not hidden here; the view does that after binding the list.
            mView?.bindInfoSetup(league)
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

    override fun getClassification(ano: String) {
        classificationInteractor.getClassification(ano, classificationListener)
    }

    private val championListener: GetChampionListener = object: GetChampionListener {
        override fun onSuccess(team: Team) {
            // Progress stays on, because the view requests the classification from this point.
            mView?.bindChampion(team)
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

    override fun getChampion(ano: String) {
        classificationInteractor.getChampion(ano, championListener)
    }

    override fun detach() {
        mView = null
    }
}
