/*
 * Declares the presenter contract: request one game's scoresheet by id.
 */
package br.com.garvitec.scoresheet.presentation

import br.com.garvitec.core.BasePresenter

interface ScoresheetPresenter : BasePresenter<ScoresheetView> {
    fun getScoresheet(gameID: String)
}
