/*
 * Runs a settings screen that saves a season year, switches push notifications and opens the
 * email, share, store and social media links. The activity implements SettingsView and, in
 * onCreate, attaches a SettingsPresenterImpl that most click handlers call into. The year dialog's
 * choices come from the database on a GlobalScope coroutine, which fills mYear. The chosen year is
 * saved under key "ano" in the "ubl" preferences and shown in settingsPickYearTextView. The
 * isClicked flag holds whether the social media list is open.
 */
package br.com.garvitec.settings.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import br.com.garvitec.R
import br.com.garvitec.database.UBLDao
import br.com.garvitec.database.UBLDatabase
import br.com.garvitec.entity.SocialMedia
import br.com.garvitec.entity.Year
import br.com.garvitec.settings.presentation.SettingsPresenter
import br.com.garvitec.settings.presentation.SettingsPresenterImpl
import br.com.garvitec.settings.presentation.SettingsView
import br.com.garvitec.util.changeNotificationOption
import br.com.garvitec.util.getChangeNotificationOption

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsActivity : AppCompatActivity(), SettingsView {

    /**
     * Returns the activity itself, so the database lookup and the Custom Tabs launch get a Context
     * from this property.
     */
    override val mContext: Context
        get() = this

    /**
     * Assigned in onCreate before any listener is set, so every click handler finds it
     * initialized.
     */
    private lateinit var mPresenter: SettingsPresenter
    /**
     * Opened in onCreate on the "ubl" file; the "ano" key holds the chosen year as a string.
     */
    internal lateinit var mSharedPreferences: SharedPreferences

    /**
     * True while the social media list is open; each click on constraintLayout2 flips it.
     */
    private var isClicked = false

    private lateinit var mUBLDao: UBLDao
    private lateinit var mYearsDao: List<Year>
    /**
     * Volatile because the coroutine swaps in a new list from a background thread while the year
     * dialog reads it on the main thread.
     */
    @Volatile
    internal var mYear: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Configura toolbar
        setSupportActionBar(settingsToolbar)
        settingsToolbar.setNavigationOnClickListener {
            finish()
        }

        // Instancia presenter
        mPresenter = SettingsPresenterImpl().apply { attach(this@SettingsActivity) }

        // Recupera ano selecionado
        mSharedPreferences = getSharedPreferences("ubl", Context.MODE_PRIVATE)
        // Runs only once a year has been saved, so until then the text view keeps its layout text.
        if (mSharedPreferences.contains("ano")) {
            val ano = mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())
            settingsPickYearTextView.text = ano
        }

        // Recupera anos disponíveis para a temporada
        GlobalScope.launch {
            // Runs on the coroutine's thread, so the database is not queried on the main thread.
            mUBLDao = UBLDatabase.getInstance(mContext).ublDao()
            mYearsDao = mUBLDao.getAll()
            // Builds one string per row of mUBLDao.getAll(), in DAO order; that list is what the year
            // dialog offers and where the saved year is searched for. It replaces the empty list
            // only once complete, so a tap meanwhile finds no years.
            mYear = mYearsDao.indices.mapTo(mutableListOf()) { mYearsDao[it].ano.toString() }
        }

        // Configura switch de Push Notification
        settingsNotificationSwitch.isChecked = getChangeNotificationOption(this)
        // Set after isChecked is assigned, so restoring the saved state does not trigger a write
        // through the presenter.
        settingsNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setChangeNotificationOption(isChecked)
        }

        // Configura dialog para seleção de ano (temporada)
        settingsPickYearLabelTextView.setOnClickListener {
            // The current calendar year is the fallback for comparison only when no year has been
            // saved.
            val selectedYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            var anoSelecionado = -1
            // If the saved string equals the entry at index 1, anoSelecionado becomes 1. With no
            // match it stays -1, and with duplicates the last matching index wins.
            mYear.indices.forEach {
                if (mSharedPreferences.getString("ano", selectedYear) == mYear[it]) {
                    anoSelecionado = it
                }
            }
            MaterialDialog(this).show {
                title(text = "Escolha o ano:")
                // With waitForPositiveButton true, the callback runs only after Confirmar is
                // pressed. Saving and the label update happen then, and Cancelar dismisses without
                // changing anything.
                listItemsSingleChoice(items = mYear, initialSelection = anoSelecionado, waitForPositiveButton = true) { _, _, text ->
                    mSharedPreferences.edit().putString("ano", text.toString()).apply()
                    this@SettingsActivity.settingsPickYearTextView.text = text.toString()
                }
                positiveButton(text = "Confirmar") { it.dismiss() }
                negativeButton(text = "Cancelar") { it.dismiss() }
            }
        }

        // Mostra ou esconde os links para as redes sociais
        constraintLayout2.setOnClickListener {
            // Opening hands off to the presenter, and the list becomes visible in
            // showSocialMedias. Closing hides the RecyclerView directly here.
            if (!isClicked) {
                mPresenter.showSocialMedias()
                settingsFollowUsImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
                isClicked = true
            } else {
                settingsSocialMediaRecyclerView.visibility = View.GONE
                settingsFollowUsImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                isClicked = false
            }
        }

        // Configura contato via email
        settingsTalkToUsTextView.setOnClickListener {
            mPresenter.sendEmail()
        }

        // Configura Compartilhamento
        settingsShareAppTextView.setOnClickListener {
            mPresenter.shareApp()
        }

        // Avaliar app na Google Play
        settingsRateGooglePlayTextView.setOnClickListener {
            mPresenter.rateAppGooglePlay()
        }

        // Atribui versão do app
        settingsVersionTextView.text = "UBL 1.0.9"
    }

    /**
     * Rebinds the RecyclerView from the given list on each call, showing each item's nome and
     * ending by making the list visible.
     */
    override fun showSocialMedias(socialMedias: List<SocialMedia>) {
        settingsSocialMediaRecyclerView.setup {
            withDataSource(dataSourceOf(socialMedias))

            withItem<SocialMedia, SettingsViewHolder>(R.layout.item_settings) {
                onBind(::SettingsViewHolder) { _, item ->
                    settingsSocialMediaNameTextView.text = item.nome
                }
                // The index is the tapped position in socialMedias, which is also the data source,
                // so it selects the URL of the row that was tapped.
                onClick { index ->
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    val customTabsIntent: CustomTabsIntent = builder.build()
                    customTabsIntent.launchUrl(mContext, Uri.parse(socialMedias[index].url))
                }
            }
        }
        settingsSocialMediaRecyclerView.visibility = View.VISIBLE
    }

    override fun sendEmail() {
        // The message/rfc822 type lets the chooser offer mail apps, and the recipient and subject
        // are filled in as extras.
        val email = Intent(Intent.ACTION_SEND)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("contato@ubl.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, "Fale Conosco - UEFA Baba League")
        email.type = "message/rfc822"
        startActivity(Intent.createChooser(email, "Fale Conosco - UEFA Baba League"))
    }

    override fun shareApp() {
        // Shares a fixed plain-text invitation holding the store link, through a chooser titled
        // "Compartilhar com...".
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Tenha todas as informa\u00e7\u00f5es da UBL na palma da sua m\u00e3o, baixe agora! https://play.google.com/store/apps/details?id=br.com.garvitec")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, "Compartilhar com..."))
    }

    override fun rateAppGooglePlay() {
        // Opens the store page URL with ACTION_VIEW, handled by whatever app resolves that link.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=br.com.garvitec")
        }
        startActivity(intent)
    }

    override fun setChangeNotificationOption(isChecked: Boolean) {
        // Saves the choice through the util function, and getChangeNotificationOption reads it
        // back in onCreate to set the switch.
        changeNotificationOption(this, isChecked)
    }

}
