/*
 * Screen contract combining loading and message display with binding a loaded team.
 */
package br.com.garvitec.team.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.Team

interface TeamDetailsView: LoadingView, MessageView {
    fun bindTeamDetails(team: Team)
}
