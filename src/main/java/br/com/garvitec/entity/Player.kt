/*
 * Data class holding one player's counts, photo string and Team; equals and hashCode compare all
 * eleven properties, and time is compared with Team's own equals.
 */
package br.com.garvitec.entity

data class Player(
    var jogador_id: String = "",
    var nome: String = "",
    var numero_camisa: Int = 0,
    var presenca: Int = 0,
    var selecao_ouro: Int = 0,
    var selecao_prata: Int = 0,
    var cartao_amarelo_liga: Int = 0,
    var cartao_azul_liga: Int = 0,
    var gols_liga: Int = 0,
    var foto: String = "",
    var time: Team = Team()
)
