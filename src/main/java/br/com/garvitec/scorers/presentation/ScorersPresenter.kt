/*
 * Presenter contract for a scorers screen: attach a ScorersView, then request scorers by ano.
 */
package br.com.garvitec.scorers.presentation

import br.com.garvitec.core.BasePresenter

interface ScorersPresenter : BasePresenter<ScorersView> {

    fun getScorers(ano: String)

}
