/*
 * Callback that receives a games count on success, or a failure signal.
 */
package br.com.garvitec.player.domain

import br.com.garvitec.core.BaseInteractorListener

interface GetCountGamesListener: BaseInteractorListener {
    fun onSuccess(count: Int)

    fun onFailure()
}
