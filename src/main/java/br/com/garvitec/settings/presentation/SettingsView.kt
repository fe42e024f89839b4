/*
 * Display-side operations the settings presenter calls, covering social links, email, sharing,
 * rating and the notification toggle.
 */
package br.com.garvitec.settings.presentation

import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.SocialMedia

interface SettingsView : MessageView {
    fun showSocialMedias(socialMedias: List<SocialMedia>)
    fun sendEmail()
    fun shareApp()
    fun rateAppGooglePlay()
    fun setChangeNotificationOption(isChecked: Boolean)
}
