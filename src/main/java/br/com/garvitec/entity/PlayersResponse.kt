/*
 * Wraps a PlayersData in data; with no arguments it holds a zero count and no rows.
 */
package br.com.garvitec.entity

class PlayersResponse(var data : PlayersData = PlayersData())
