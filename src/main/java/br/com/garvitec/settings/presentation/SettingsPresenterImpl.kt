/*
 * Presenter for the settings screen that holds the attached view and relays each user action
 * straight to it. Calls made before attach or after detach are silently dropped because the view
 * reference is null. Only showSocialMedias supplies data: a fixed list of three links, built anew
 * on each call.
 */
package br.com.garvitec.settings.presentation

import br.com.garvitec.entity.SocialMedia

class SettingsPresenterImpl : SettingsPresenter {

    private var mView: SettingsView? = null

    override fun attach(view: SettingsView) {
        mView = view
    }

    override fun showSocialMedias() {
        mView?.showSocialMedias(
            mutableListOf(
                SocialMedia(
                    "Instagram",
                    "https://instagram.example/sample-page/"
                ),
                SocialMedia(
                    "Facebook",
                    "https://facebook.example/sample-page/"
                ),
                SocialMedia(
                    "YouTube",
                    "https://youtube.example/sample-channel/"
                )
            )
        )
    }

    override fun sendEmail() {
        mView?.sendEmail()
    }

    override fun shareApp() {
        mView?.shareApp()
    }

    override fun rateAppGooglePlay() {
        mView?.rateAppGooglePlay()
    }

    override fun setChangeNotificationOption(isChecked: Boolean) {
        mView?.setChangeNotificationOption(isChecked)
    }

    /**
     * Dropping the reference lets the view be released and stops later calls from reaching it.
     */
    override fun detach() {
        mView = null
    }
}
