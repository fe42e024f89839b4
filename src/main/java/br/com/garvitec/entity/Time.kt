/*
 * Has no defaults, so all five fields must be passed; data-class equality compares all five.
 */
package br.com.garvitec.entity

data class Time(
    var id : Int,
    var nome : String,
    var sigla : String,
    var time_id : String,
    var url : String
)
