/*
 * Holds one integer count, which is 0 when none is given.
 */
package br.com.garvitec.entity

data class GameCountData(
    var count: Int = 0
)
