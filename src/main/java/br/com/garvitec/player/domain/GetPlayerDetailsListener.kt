/*
 * Callback that receives one Player on success, or a failure signal with no details.
 */
package br.com.garvitec.player.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Player

interface GetPlayerDetailsListener : BaseInteractorListener {
    fun onSuccess(player: Player)

    fun onFailure()
}
