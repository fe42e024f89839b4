/*
 * Contract the main screen implements to switch its displayed fragment.
 */
package br.com.garvitec.main.presentation

import androidx.fragment.app.Fragment

interface MainView {
    fun selectFragment(itemId: Int)
    fun replaceFragment(fragment: Fragment, tag: String)
}
