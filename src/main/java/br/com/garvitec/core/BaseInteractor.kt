/*
 * Open base class with no members, for interactors to extend.
 */
package br.com.garvitec.core

open class BaseInteractor {
}
