/*
 * Exposes one shared Scoresheet, created once on first access to the object.
 */
package br.com.garvitec.entity

object ScoresheetSingleton {
    /**
     * The reference never changes, but its fields are mutable, so all callers share one sheet.
     */
    val instance = Scoresheet()
}
