/*
 * Shows a team's name, logo and player list, and opens a player's details on tap. The team is
 * chosen through companion fields set before launch. onCreate draws the name and logo at once,
 * then builds a presenter over a new interactor, attaches itself and requests details using the
 * season stored in shared preferences. The presenter calls back into bindTeamDetails or the
 * message and progress methods, and onDestroy detaches it so later callbacks reach no view.
 */
package br.com.garvitec.team.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R
import br.com.garvitec.entity.Player
import br.com.garvitec.entity.Team
import br.com.garvitec.main.ui.MainActivity
import br.com.garvitec.player.ui.PlayerDetailsActivity
import br.com.garvitec.team.domain.TeamDetailsInteractorImpl
import br.com.garvitec.team.presentation.TeamDetailsPresenter
import br.com.garvitec.team.presentation.TeamDetailsPresenterImpl
import br.com.garvitec.team.presentation.TeamDetailsView

import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.squareup.picasso.Picasso

import java.util.Calendar

import org.jetbrains.anko.startActivity

class TeamDetailsActivity : AppCompatActivity(), TeamDetailsView {

    private lateinit var mPresenter: TeamDetailsPresenter
    private lateinit var mSharedPreferences: SharedPreferences
    /**
     * Satisfies the context property required by the inherited view interfaces with the activity
     * itself.
     */
    override val mContext: Context
        get() = this


    /**
     * Process-wide inputs that a caller sets before starting this screen; onCreate does not read
     * the intent, so these keep their last values across launches.
     */
    companion object {
        var teamId = ""
        var teamName = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_details)

        setSupportActionBar(findViewById<Toolbar>(R.id.teamDetailsToolbar))
        findViewById<Toolbar>(R.id.teamDetailsToolbar).setNavigationOnClickListener {
            finish()
        }

        val nome: TextView = findViewById(R.id.teamDetailsNameTextView)
        nome.text = teamName

        // An empty name means no team was chosen; the user is sent to MainActivity, and
        // finishAffinity closes this activity together with those below it in the same task
        // affinity.
        if (teamName.isEmpty()){
            startActivity<MainActivity> ()
            finishAffinity()
        }

        val logo: ImageView = findViewById(R.id.teamLogoImageView)
        // The logo is chosen from the name alone, before any data loads.
        setLogoTeam(logo, teamName)

        mSharedPreferences = mContext.getSharedPreferences("ubl",Context.MODE_PRIVATE)

        mPresenter = TeamDetailsPresenterImpl(TeamDetailsInteractorImpl())
        mPresenter.attach(this)

        // The season comes from key "ano" in the private "ubl" preferences; when that key is
        // absent, the current calendar year, formatted as decimal text, is used instead.
        mPresenter.getTeamDetails(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!, teamId)
    }

    /**
     * Matches the team name exactly, with case and accents included; any name not listed,
     * including an empty one, gets the generic star logo.
     */
    private fun setLogoTeam(logo: ImageView, time: String) {
        when (time){
            "Clube Atlético Corotes" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.corotes_2020_logo))
            }
            "Atlético Corotes" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.aco_logo))
            }
            "Dínamo Kadov" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.dkv_logo))
            }
            "Real Baladeiros" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.rbs_logo))
            }
            "Red Bull Aracaju" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.redbull_aju_2020_logo))
            }
            "Betis Aracaju" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.betis_aju_2020_logo))
            }
            "Vira Copos F.C." -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.vira_copos_fc_2020_logo))
            }
            "Aracaju Croácia" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.acr_logo))
            }
            "Aracaju City FC" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.acfc_logo))
            }
            "Só Canelas FC" -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.scn_logo))
            }
            else -> {
                logo.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_logo_time_estrela))
            }
        }
    }

    /**
     * Builds the player list from team.jogadores, with each row showing a name and photo, then
     * hides the progress bar, which is how a successful load ends the loading state.
     */
    override fun bindTeamDetails(team: Team) {
        val recyclerView: RecyclerView = findViewById(R.id.teamDetailsRecyclerView)

        recyclerView.setup {
            withDataSource(dataSourceOf(team.jogadores))
            withItem<Player, TeamDetailsViewHolder>(R.layout.item_players){
                // Each row's player is read by index from the same list given to the data source,
                // so the two must stay in the same order.
                onBind(::TeamDetailsViewHolder) { index, _ ->
                    val jogador: Player = team.jogadores[index]
                    playerNameTextView.text = jogador.nome
                    // A photo that is empty or the text "null" means the player has no picture; a
                    // load still pending for the reused row is cancelled
                    if (jogador.foto.isEmpty() || jogador.foto == "null"){
                        Picasso.get().cancelRequest(playerPhotoImageView)
                        playerPhotoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_person_black_140dp))
                    }
                    else {
                        // Any other value is passed to Picasso as a URL.
                        Picasso.get().load(jogador.foto).into(playerPhotoImageView)
                    }
                }
                // The tapped player's id is passed through a static field on PlayerDetailsActivity
                // rather than the intent, so it must be set before the start call.
                onClick {
                    PlayerDetailsActivity.playerId = item.jogador_id
                    startActivity<PlayerDetailsActivity> ()
                }
            }
        }

        hideProgress()
    }

    /**
     * Progress and list are always shown in turn: showing the bar hides the list, and hideProgress
     * reverses both.
     */
    override fun showProgress() {
        findViewById<ProgressBar>(R.id.teamDetailsProgressBar).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.teamDetailsRecyclerView).visibility = View.GONE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.teamDetailsProgressBar).visibility = View.GONE
        findViewById<RecyclerView>(R.id.teamDetailsRecyclerView).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the presenter's view reference so an interactor result arriving after destruction
        // does not touch these views.
        mPresenter.detach()
    }
}
