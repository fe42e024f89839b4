/*
 * Entry point for requesting one game's scoresheet, answered through a listener.
 */
package br.com.garvitec.scoresheet.domain

interface ScoresheetInteractor {
    fun getScoresheet(gameID: String,listener: GetScoresheetListener)
}
