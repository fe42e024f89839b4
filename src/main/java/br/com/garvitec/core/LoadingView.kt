package br.com.garvitec.core

/**
 * Exibe e oculta o progresso durante o loading
 */
interface LoadingView {
    /**
     * Exibe o progresso
     */
    fun showProgress()

    /**
     * Oculta o progresso
     */
    fun hideProgress()
}
