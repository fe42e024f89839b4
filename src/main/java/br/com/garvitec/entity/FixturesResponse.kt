/*
 * Wraps a single FixturesData under data, which has no default value.
 */
package br.com.garvitec.entity

data class FixturesResponse(
    var data: FixturesData
)
