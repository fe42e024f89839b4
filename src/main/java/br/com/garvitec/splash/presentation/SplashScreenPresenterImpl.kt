/*
 * Passes the splash year request to the interactor and turns every listener outcome into
 * navigation to the main screen. The view is held from attach until detach, and the safe calls
 * make callbacks that arrive after detach do nothing.
 */
package br.com.garvitec.splash.presentation

import android.content.Context

import br.com.garvitec.splash.domain.GetYearListener
import br.com.garvitec.splash.domain.SplashScreenInteractor

class SplashScreenPresenterImpl(private val interactor: SplashScreenInteractor): SplashScreenPresenter {
    private var mView: SplashScreenView? = null

    private val getYearListener = object : GetYearListener {
        override fun onSuccess() {
            mView?.toMain()
        }


        override fun onFailure() {
            mView?.toMain()
        }

        override fun onInternetError() {
            mView?.toMain()
            // On a network error, the message is shown after navigation is requested.
            mView?.showNoInternetMessage()
        }

    }

    override fun attach(view: SplashScreenView) {
        mView = view
    }

    override fun getYear(context: Context) {
        interactor.getYear(context, getYearListener)
    }

    override fun detach() {
        mView = null
    }
}
