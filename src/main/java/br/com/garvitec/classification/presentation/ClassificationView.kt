/*
 * Screen contract the presenter drives: besides loading and messages, it receives the league table
 * as a list data source and the champion team.
 */
package br.com.garvitec.classification.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.League
import br.com.garvitec.entity.Team

import com.afollestad.recyclical.datasource.DataSource

interface ClassificationView: LoadingView, MessageView {
    fun bindInfoSetup(classification: DataSource<League>)
    fun bindChampion(team: Team)
}
