/*
 * Shows one game's scoresheet: onCreate reads the game id from ScoresheetSingleton, builds and
 * attaches a presenter, then requests the data. The presenter calls back into showProgress,
 * bindInfo or the message methods, and bindInfo fills both team lists and reveals the content.
 * onDestroy detaches the presenter so late callbacks reach no destroyed activity.
 */
package br.com.garvitec.scoresheet.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.garvitec.R
import br.com.garvitec.entity.Scoresheet
import br.com.garvitec.entity.ScoresheetSingleton
import br.com.garvitec.scoresheet.domain.ScoresheetInteractorImpl
import br.com.garvitec.scoresheet.presentation.ScoresheetPresenter
import br.com.garvitec.scoresheet.presentation.ScoresheetPresenterImpl
import br.com.garvitec.scoresheet.presentation.ScoresheetView

import kotlinx.android.synthetic.main.activity_scoresheet.*

class ScoresheetActivity : AppCompatActivity(), ScoresheetView {

    private lateinit var mPresenter: ScoresheetPresenter
    private lateinit var mAdapterTeam1: ScoresheetAdapter
    private lateinit var mAdapterTeam2: ScoresheetAdapter

    // Satisfies the mContext property declared by an inherited view interface.
    override val mContext: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scoresheet)

        setSupportActionBar(scoresheetToolbar)
        // The toolbar's navigation button closes the screen.
        scoresheetToolbar.setNavigationOnClickListener {finish()}

        // finish() only schedules closing, so onCreate returns before any request is made.
        if (ScoresheetSingleton.instance.id.isEmpty()) {
            finish()
            return
        }

        this.mPresenter = ScoresheetPresenterImpl(
                ScoresheetInteractorImpl()
        ).also {
            // Attached before the request so that showProgress reaches this view.
            it.attach(this)
        }

        mPresenter.getScoresheet(ScoresheetSingleton.instance.id)
    }

    override fun bindInfo(scoresheet: Scoresheet) {
        // Team names and placar come from ScoresheetSingleton, not from the fetched scoresheet.
        scoresheetTeamName1TextView.text = ScoresheetSingleton.instance.nome_time_casa
        scoresheetTeamName2TextView.text = ScoresheetSingleton.instance.nome_time_fora
        // Strips every ".0", so a placar of "2.0" shows as "2".
        scoresheetTextView.text = ScoresheetSingleton.instance.placar.replace(".0", "")

        // Adapters are rebuilt on each bindInfo call, one for gols_time_casa and one for
        // gols_time_fora.
        this.mAdapterTeam1 = ScoresheetAdapter(scoresheet.gols_time_casa)
        scoresheetTeam1RecyclerView.layoutManager = LinearLayoutManager(this)
        scoresheetTeam1RecyclerView.adapter = mAdapterTeam1

        this.mAdapterTeam2 = ScoresheetAdapter(scoresheet.gols_time_fora)
        scoresheetTeam2RecyclerView.layoutManager = LinearLayoutManager(this)
        scoresheetTeam2RecyclerView.adapter = mAdapterTeam2

        // showProgress hid this layout, and only a successful load shows it again, so after an
        // error it stays hidden.
        scoresheetConstraintLayout.visibility = View.VISIBLE
        hideProgress()
    }

    override fun showProgress() {
        scoresheetProgressBar.visibility = View.VISIBLE
        scoresheetConstraintLayout.visibility = View.GONE
    }

    override fun hideProgress() {
        scoresheetProgressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without a game id no presenter was made.
        if (this::mPresenter.isInitialized) mPresenter.detach()
    }

}
