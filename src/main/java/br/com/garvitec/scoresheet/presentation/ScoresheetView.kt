/*
 * Screen contract: binds a loaded scoresheet, plus inherited loading and message display.
 */
package br.com.garvitec.scoresheet.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.Scoresheet

interface ScoresheetView: LoadingView, MessageView {
    fun bindInfo(scoresheet: Scoresheet)
}
