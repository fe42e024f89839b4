/*
 * View contract: loading and message states plus binding a player with a game count.
 */
package br.com.garvitec.player.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.Player

interface PlayerDetailsView : LoadingView, MessageView {

    fun bindPlayerDetails(player: Player, count: Int)

}
