package br.com.garvitec.core

/**
 * Recebe a informação do erro
 */
interface BaseInteractorListener {
    /**
     * Carrega o erro
     */
    fun onInternetError()
}
