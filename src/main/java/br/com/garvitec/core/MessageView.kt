/*
 * Android screens implement this interface by supplying a Context, and the two default methods
 * then show a long Toast with a fixed string resource: the generic error or the no-internet
 * message.
 */
package br.com.garvitec.core

import android.content.Context
import android.widget.Toast

import br.com.garvitec.R

/**
 * Exibe as mensagens de erro ao usuário
 */
interface MessageView {
    val mContext: Context

    fun showGenericErrorMessage() {
        Toast.makeText(mContext, R.string.generic_error_message, Toast.LENGTH_LONG).show()
    }

    fun showNoInternetMessage() {
        Toast.makeText(mContext, R.string.no_internet_message, Toast.LENGTH_LONG).show()
    }
}
