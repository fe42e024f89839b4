/*
 * Private helpers that forward an internet error to a listener's onInternetError inside a
 * GlobalScope coroutine on Dispatchers.Main, so the callback runs on the main thread.
 */
package br.com.garvitec.player.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//region Count Games
private fun GetCountGamesListener.onCountGamesInternetError() {
    GlobalScope.launch(Dispatchers.Main) {
        this@onCountGamesInternetError.onInternetError()
    }
}
//endregion

//region Players
private fun GetPlayerDetailsListener.onPlayerDetailsInternetError() {
    GlobalScope.launch(Dispatchers.Main) {
        this@onPlayerDetailsInternetError.onInternetError()
    }
}
//endregion
