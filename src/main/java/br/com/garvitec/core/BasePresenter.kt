package br.com.garvitec.core

/**
 * Adiciona e remove o presenter na interface
 */
interface BasePresenter<V> {
    /**
     * Adiciona o presenter na interface
     * @param view V
     */
    fun attach(view: V)

    /**
     * Remove o presenter na interface
     */
    fun detach()
}
