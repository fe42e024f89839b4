/*
 * Contract for the classification screen's presenter: fetching a season's league table and
 * champion.
 */
package br.com.garvitec.classification.presentation

import br.com.garvitec.core.BasePresenter

interface ClassificationPresenter: BasePresenter<ClassificationView> {
    fun getClassification(ano: String)
    fun getChampion(ano: String)
}
