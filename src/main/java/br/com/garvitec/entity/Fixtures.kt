/*
 * One game date with two flags and three nullable FixturesDay slots, all null by default.
 */
package br.com.garvitec.entity

class Fixtures(
    var data_jogo: String = "",
    var mostrar: Boolean = false,
    var sumula: Boolean = false,
    var jogo_dia_um: FixturesDay? = null,
    var jogo_dia_dois: FixturesDay? = null,
    var jogo_dia_tres: FixturesDay? = null
)
