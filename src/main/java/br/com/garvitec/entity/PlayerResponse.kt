/*
 * Wraps a mutable list of Player under data, empty by default.
 */
package br.com.garvitec.entity

class PlayerResponse(
    var data: MutableList<Player> = mutableListOf()
)
