/*
 * Contract for fetching scorers for a given ano, answered asynchronously through a listener.
 */
package br.com.garvitec.scorers.domain

interface ScorersInteractor {

    fun getScorers(ano: String, listener: GetScorersListener)

}
