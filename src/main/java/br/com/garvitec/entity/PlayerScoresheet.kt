/*
 * Mutable per-player counts of two card kinds and goals, all starting at zero.
 */
package br.com.garvitec.entity

class PlayerScoresheet(
    var id: String = "",
    var nome: String = "",
    var cartao_azul: Int = 0,
    var cartao_amarelo: Int = 0,
    var gols: Int = 0
)
