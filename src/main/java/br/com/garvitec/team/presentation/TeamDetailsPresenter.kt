/*
 * Contract for a presenter that loads one team's details for a given season and team id.
 */
package br.com.garvitec.team.presentation

import br.com.garvitec.core.BasePresenter

interface TeamDetailsPresenter: BasePresenter<TeamDetailsView>{
    fun getTeamDetails(ano: String, teamId: String)
}
