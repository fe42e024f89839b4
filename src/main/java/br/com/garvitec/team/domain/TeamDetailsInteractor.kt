/*
 * Loads team details for the given ano and id and reports through the listener.
 */
package br.com.garvitec.team.domain

interface TeamDetailsInteractor {
    fun getTeamDetails(ano: String, id: String, listener: GetTeamDetailsListener)
}
