/*
 * Splash screen presenter contract, adding a year request that takes a Context.
 */
package br.com.garvitec.splash.presentation

import android.content.Context

import br.com.garvitec.core.BasePresenter

interface SplashScreenPresenter: BasePresenter<SplashScreenView> {
    fun getYear(context: Context)

}
