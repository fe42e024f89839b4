/*
 * Callback contract for a team details request: the loaded team, or failure.
 */
package br.com.garvitec.team.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Team

interface GetTeamDetailsListener: BaseInteractorListener {
    fun onSuccess(team: Team)
    fun onFailure()
}
