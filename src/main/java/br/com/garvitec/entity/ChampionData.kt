/*
 * Wraps one Team in the time field, which starts as a new Team().
 */
package br.com.garvitec.entity

data class ChampionData(
    var time: Team = Team()
)
