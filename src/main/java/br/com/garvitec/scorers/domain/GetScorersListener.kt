/*
 * Callback contract through which a scorers lookup reports its player list or a failure.
 */
package br.com.garvitec.scorers.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Player

interface GetScorersListener : BaseInteractorListener {

    fun onSuccess(scorers: List<Player>)
    fun onFailure()

}
