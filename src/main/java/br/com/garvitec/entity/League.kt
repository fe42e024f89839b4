/*
 * Mutable row of Int tallies for one Team, all zero by default; saldo is stored, not derived from
 * gols_pro and gols_contra.
 */
package br.com.garvitec.entity

class League(
    var id: String = "",
    var jogos: Int = 0,
    var pontos: Int = 0,
    var vitoria: Int = 0,
    var empate: Int = 0,
    var derrota: Int = 0,
    var saldo: Int = 0,
    var gols_pro: Int = 0,
    var gols_contra: Int = 0,
    var time: Team = Team()
)
