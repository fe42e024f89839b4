/*
 * Wraps a GameCountData under data; with no arguments, it holds count 0.
 */
package br.com.garvitec.entity

data class GameCountResponse(
    var data: GameCountData = GameCountData()
)
