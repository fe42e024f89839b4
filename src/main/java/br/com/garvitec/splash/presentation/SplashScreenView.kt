/*
 * Splash view contract: MessageView messaging plus onward navigation through toMain.
 */
package br.com.garvitec.splash.presentation

import br.com.garvitec.core.MessageView

interface SplashScreenView: MessageView {
    fun toMain()
}
