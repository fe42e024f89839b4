/*
 * Wraps a YearData in data; with no arguments it holds a zero count and no rows.
 */
package br.com.garvitec.entity

class YearResponse(var data : YearData = YearData())
