/*
 * Same shape as PlayerResponse: a mutable Player list, empty by default.
 */
package br.com.garvitec.entity

class PlayersByTeamResponse(
    var data: MutableList<Player> = mutableListOf()
)
