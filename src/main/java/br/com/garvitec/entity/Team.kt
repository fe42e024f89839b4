/*
 * Holds a team's time_id, nome, sigla, url and a mutable jogadores list, all empty by default.
 */
package br.com.garvitec.entity

class Team (
    var time_id : String = "",
    var nome : String = "",
    var sigla : String = "",
    var url : String = "",
    var jogadores : MutableList<Player> = mutableListOf())
