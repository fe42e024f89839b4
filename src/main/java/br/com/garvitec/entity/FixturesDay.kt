/*
 * Mutable holder for one fixture's two Team objects, their ids and scores; both scores default to
 * -1, so an unset score differs from 0.
 */
package br.com.garvitec.entity

class FixturesDay(
    var horario: String = "",
    var time_casa: Team = Team(),
    var time_casa_id: String = "",
    var gol_time_casa: Int = -1,
    var time_fora: Team = Team(),
    var time_fora_id: String = "",
    var id: String = "",
    var gol_time_fora: Int = -1
)
