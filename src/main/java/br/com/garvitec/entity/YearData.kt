/*
 * Holds a count and a mutable list of Year rows; by default the count is zero and the list is
 * empty.
 */
package br.com.garvitec.entity

data class YearData(var count : Int = 0, var rows : MutableList<Year> = mutableListOf())
