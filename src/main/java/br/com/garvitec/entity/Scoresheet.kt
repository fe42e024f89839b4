/*
 * Holds one scoresheet as mutable strings plus two mutable PlayerScoresheet lists, one for
 * gols_time_casa and one for gols_time_fora.
 */
package br.com.garvitec.entity

/**
 * Every property has a default, so a no-argument Scoresheet can be filled in later.
 */
class Scoresheet(
    var id : String = "",
    var horario : String = "",
    var data : String = "",
    var nome_time_casa : String = "",
    var nome_time_fora : String = "",
    var placar : String = "",
    var gols_time_casa : MutableList<PlayerScoresheet> = mutableListOf(),
    var gols_time_fora : MutableList<PlayerScoresheet> = mutableListOf()
)
