/*
 * Keeps count apart from rows, and nothing checks count against rows.size.
 */
package br.com.garvitec.entity

data class FixturesData(
    var count: Int = 0,
    var rows: List<Fixtures> = ArrayList()
)
