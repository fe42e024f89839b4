package br.com.garvitec.entity

/**
 * Cria a lista de resposta da classificação
 * @property data Lista de Classificação
 * @constructor
 */
data class ClassificationResponse(var data: List<League> = ArrayList())
