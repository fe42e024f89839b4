/*
 * Screen contract that shows a list of scorers, plus inherited loading and message behaviour.
 */
package br.com.garvitec.scorers.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.Player

interface ScorersView : LoadingView, MessageView {
    fun bindScorers(scorers: List<Player>)
}
