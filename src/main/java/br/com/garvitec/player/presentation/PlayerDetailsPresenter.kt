/*
 * Presenter contract for loading one player's details for a given year.
 */
package br.com.garvitec.player.presentation

import br.com.garvitec.core.BasePresenter

interface PlayerDetailsPresenter : BasePresenter<PlayerDetailsView> {

    fun getPlayerDetails(ano: String, playerId: String)

}
