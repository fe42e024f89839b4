package br.com.garvitec.entity

/**
 * Copa
 * @property time
 * @property jogos
 * @property vitorias
 * @property derrota
 * @property empates
 * @property gols_contra
 * @property gols_pro
 * @property saldo
 * @property grupo
 * @property pontos
 * @constructor
 */
class Cup(
    var time: String = "",
    var jogos: String = "",
    var vitorias: Int = 0,
    var derrota: Int = 0,
    var empates: Int = 0,
    var gols_contra: String = "",
    var gols_pro: String = "",
    var saldo: Int = 0,
    var grupo: String = "",
    var pontos: Int = 0
)
