/*
 * Pairs a read-only nome with a url that can be reassigned; both default to empty strings.
 */
package br.com.garvitec.entity

class SocialMedia(
    val nome: String = "",
    var url: String = ""
) {
}
