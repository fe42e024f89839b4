/*
 * Holds a list of ChampionData, which starts empty.
 */
package br.com.garvitec.entity

data class ChampionResponse(
    var data: List<ChampionData> = ArrayList()
)
