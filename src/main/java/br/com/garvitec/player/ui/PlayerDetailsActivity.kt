/*
 * Shows one player's profile and statistics. onCreate reads the chosen player id from the
 * companion field and the year from shared preferences, builds the presenter with its interactor,
 * attaches itself and starts the load. The presenter then calls back into bindPlayerDetails or the
 * progress and message methods. Binding fills the photo, name, team, shirt number, presence,
 * goals, cards and selection counts, then themes the toolbar, status bar and logo from the team
 * name. While loading, the progress bar and the scrolling content replace each other.
 */
package br.com.garvitec.player.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.appcompat.app.AppCompatActivity

import br.com.garvitec.R
import br.com.garvitec.entity.Player
import br.com.garvitec.main.ui.MainActivity
import br.com.garvitec.player.domain.PlayerDetailsInteractorImpl
import br.com.garvitec.player.presentation.PlayerDetailsPresenter
import br.com.garvitec.player.presentation.PlayerDetailsPresenterImpl
import br.com.garvitec.player.presentation.PlayerDetailsView
import br.com.garvitec.util.changeStatusBarColor

import com.squareup.picasso.Picasso

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_player_details.*

import org.jetbrains.anko.startActivity

class PlayerDetailsActivity : AppCompatActivity(), PlayerDetailsView {

    /**
     * Supplies the context the inherited view interfaces require, which is this activity itself.
     */
    override val mContext get() = this

    private lateinit var mPresenter: PlayerDetailsPresenter
    private lateinit var mSharedPreferences: SharedPreferences

    companion object {
        /**
         * Shared by every instance and read in onCreate, so callers must set it before starting
         * this screen; no intent extra is read.
         */
        var playerId = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_details)

        setSupportActionBar(playerDetailsToolbar)

        // The !! relies on setSupportActionBar just above having installed the toolbar.
        supportActionBar!!.title = ""

        playerDetailsToolbar.setNavigationOnClickListener { finish() }

        // With no player chosen, the main screen is opened and this task's activities are
        // finished.
        if (playerId.isEmpty()) {
            startActivity<MainActivity>()
            finishAffinity()
        }

        // Private preferences file from which the selected year is read under the "ano" key.
        mSharedPreferences = mContext.getSharedPreferences("ubl", Context.MODE_PRIVATE)

        mPresenter = PlayerDetailsPresenterImpl(PlayerDetailsInteractorImpl())

        mPresenter.attach(this)

        // Falls back to the current calendar year as text when no year is stored; the non-null
        // default is what makes the !! hold.
        val ano = mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!

        mPresenter.getPlayerDetails(ano, playerId)
    }

    /**
     * Reached from the count callback, so both the player and the league's game count are known
     * here.
     */
    override fun bindPlayerDetails(player: Player, count: Int) {
        // The photo arrives empty or as the literal text "null" when absent, so the placeholder
        // image is used then.
        if (player.foto.isNotEmpty() && player.foto != "null") {
            // Picasso loads the image asynchronously and places it into the view when it is ready.
            Picasso.get().load(player.foto).into(playerDetailsPhotoImageView)
        } else {
            playerDetailsPhotoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_person_black_140dp))
        }
        playerDetailsPhotoImageView.visibility = VISIBLE
        playerDetailsNameCompleteTextView.text = player.nome
        playerDetailsTeamTextView.text = player.time.nome
        playerDetailsNumberTextView.text = player.numero_camisa.toString()
        // Shows attendance against the game total, e.g. presenca 7 with count 10 gives "7 de 10
        // jogos".
        playerDetailsPresenceTextView.text = "${player.presenca} de $count jogos"
        // Runs after the team name is set so the theme matches the text shown.
        setTeamColor(player.time.nome)
        playerDetailsGoalsTextView.text = player.gols_liga.toString()
        playerDetailsCardsYellowTextView.text = player.cartao_amarelo_liga.toString()
        playerDetailsCardsBlueTextView.text = player.cartao_azul_liga.toString()
        // Zero gold selections is shown as "-"; for example 3 shows "3" and 0 shows "-".
        when {
            player.selecao_ouro != 0 -> {
                playerDetailsSelectionGoldTextView.text = player.selecao_ouro.toString()
            }
            else -> {
                playerDetailsSelectionGoldTextView.text = "-"
            }
        }
        when {
            player.selecao_prata != 0 -> {
                playerDetailsSelectionSilverTextView.text = player.selecao_prata.toString()
            }
            else -> {
                playerDetailsSelectionSilverTextView.text = "-"
            }
        }
        // The only place the content is revealed after a successful load; error paths hide
        // progress in the presenter.
        hideProgress()
    }

    /**
     * Matches the team name exactly and case-sensitively; accented names are written with Unicode
     * escapes. A name that matches no branch leaves the toolbar, status bar and logo as the layout
     * and theme set them.
     */
    private fun setTeamColor(time : String) {
        when(time) {
            "D\u00ednamo Kadov" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorDKVToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorDKVStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.dkv_logo))
            }
            "Atl\u00e9tico Corotes" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorACOToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorACOStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.aco_logo))
            }
            "Clube Atl\u00e9tico Corotes" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorCACStatusBar)
                changeStatusBarColor(this, resources.getColor(R.color.colorCACStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.corotes_2020_logo))
            }
            "Betis Aracaju" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorBARStatusBar)
                changeStatusBarColor(this, resources.getColor(R.color.colorBARStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.betis_aju_2020_logo))
            }
            "Vira Copos F.C." -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorVCSStatusBar)
                changeStatusBarColor(this, resources.getColor(R.color.colorVCSStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.vira_copos_fc_2020_logo))
            }
            "Real Baladeiros" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorRBSToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorRBSStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.rbs_logo))
            }
            "Aracaju Cro\u00e1cia" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorACRToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorACRStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.acr_logo))
            }
            "Aracaju City FC" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorCITToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorCITStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.acfc_logo))
            }
            "S\u00f3 Canelas FC" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorSCNToolbar)
                changeStatusBarColor(this, resources.getColor(R.color.colorSCNStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.scn_logo))
            }
            "Red Bull Aracaju" -> {
                playerDetailsToolbar.background = mContext.resources.getDrawable(R.color.colorRBAStatusBar)
                changeStatusBarColor(this, resources.getColor(R.color.colorRBAStatusBar))
                playerDetailsTeamLogoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.redbull_aju_2020_logo))
            }
        }
    }

    /**
     * Hides the content while loading so partially filled fields are never shown.
     */
    override fun showProgress() {
        playerDetailsProgressBar.visibility = VISIBLE
        playerDetailsNestedScrollView.visibility = GONE
    }

    /**
     * Reverses showProgress and also reveals the content on error paths, leaving whatever fields
     * were already filled.
     */
    override fun hideProgress() {
        playerDetailsProgressBar.visibility = GONE
        playerDetailsNestedScrollView.visibility = VISIBLE
    }

}
