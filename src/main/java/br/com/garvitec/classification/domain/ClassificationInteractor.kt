/*
 * Contract that reports classification and champion results through listener callbacks, keyed by a
 * string.
 */
package br.com.garvitec.classification.domain

interface ClassificationInteractor {
    fun getClassification(ano: String, listener: GetClassificationListener)
    fun getChampion(ano: String, listener: GetChampionListener)
}
