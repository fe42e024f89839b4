/*
 * Asynchronous lookups keyed by ano: player details by id, or a games count, each reported through
 * its listener.
 */
package br.com.garvitec.player.domain

interface PlayerDetailsInteractor {
    fun getPlayerDetails(
        ano: String,
        id: String,
        listener: GetPlayerDetailsListener
    )

    fun getCountGame(
        ano: String,
        listener: GetCountGamesListener
    )
}
