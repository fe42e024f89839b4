/*
 * Settings-screen actions that the UI forwards to a presenter bound to a SettingsView through
 * attach and detach.
 */
package br.com.garvitec.settings.presentation

import br.com.garvitec.core.BasePresenter

interface SettingsPresenter : BasePresenter<SettingsView> {
    fun showSocialMedias()
    fun sendEmail()
    fun shareApp()
    fun rateAppGooglePlay()
    fun setChangeNotificationOption(isChecked: Boolean)
}
