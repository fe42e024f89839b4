/*
 * Starts splash-time year setup and reports the outcome through the given listener.
 */
package br.com.garvitec.splash.domain

import android.content.Context

interface SplashScreenInteractor {
    fun getYear(context: Context, listener: GetYearListener)
}
