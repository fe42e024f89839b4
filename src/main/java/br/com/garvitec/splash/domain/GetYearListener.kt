/*
 * Callbacks the splash interactor invokes on the main dispatcher once year setup finishes.
 */
package br.com.garvitec.splash.domain

import br.com.garvitec.core.BaseInteractorListener

interface GetYearListener : BaseInteractorListener {
    fun onSuccess()
    fun onFailure()
}
