/*
 * Android fragment that shows a season's champion and league table. On start it builds a fresh
 * presenter, hides the content, starts the refresh spinner and asks for the champion. bindChampion
 * then requests the table, and bindInfoSetup fills the list and ends loading, so the table is
 * requested only after a champion arrives. The season comes from the private preferences file
 * under the key read below and falls back to the current calendar year. Pulling to refresh repeats
 * the same chain.
 */
package br.com.garvitec.classification.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.garvitec.R
import br.com.garvitec.classification.domain.ClassificationInteractorImpl
import br.com.garvitec.classification.presentation.ClassificationPresenter
import br.com.garvitec.classification.presentation.ClassificationPresenterImpl
import br.com.garvitec.classification.presentation.ClassificationView
import br.com.garvitec.entity.League
import br.com.garvitec.entity.Team
import br.com.garvitec.team.ui.TeamDetailsActivity

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.squareup.picasso.Picasso

import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_classification.view.*

import org.jetbrains.anko.startActivity

class ClassificationFragment: Fragment(), ClassificationView {
    private lateinit var mPresenter: ClassificationPresenter
    private lateinit var mSharedPreferences: SharedPreferences

    /**
     * Required by the inherited view interfaces; it throws if the fragment is not attached to an
     * activity.
     */
    override val mContext: Context
        get() = activity!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_classification, container, false)
    }

    override fun onStart() {
        super.onStart()

        mSharedPreferences = mContext.getSharedPreferences("ubl", Context.MODE_PRIVATE)

        // The content stays hidden until hideProgress runs, which happens on success and on either
        // failure.
        view!!.constraintLayout.visibility = View.GONE

        // A new presenter is created on each start and detached in onStop, so callbacks from an
        // earlier start reach no view.
        mPresenter = ClassificationPresenterImpl(ClassificationInteractorImpl())
        mPresenter.attach(this)

        showProgress()

        mPresenter.getChampion(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!)

        // Refreshing restarts from the champion, which requests the table again afterwards.
        view!!.classificationSwipeRefreshLayout.setOnRefreshListener{
            showProgress()
            mPresenter.getChampion(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!)
        }
    }

    override fun onStop() {
        super.onStop()
        mPresenter.detach()
    }

    override fun bindChampion(team: Team) {
        // A team without an image URL hides the champion card instead of loading an image.
        if (team.url == "") {
            view!!.cardView2.visibility = View.GONE
        } else {
            Picasso.get()
                .load(team.url)
                .into(view!!.classificationTeamChampionImageView)

            view!!.classificationTeamChampionTextView.text = team.nome

            view!!.cardView2.visibility = View.VISIBLE
        }

        // Chained here, so a champion failure leaves the table unloaded.
        mPresenter.getClassification(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!)
    }

    override fun bindInfoSetup(classification: DataSource<League>) {
        view!!.classificationRecyclerView.setup {
            withDataSource(classification)
            withItem<League, ClassificationViewHolder>(R.layout.item_classification) {
                onBind(::ClassificationViewHolder) { position, item ->
                    when (position) {
                        // Position 0 is a heading row: its item is not read, and the column titles
                        // are written instead.
                        0 -> {
                            // Each branch sets divider visibility and padding because recycled
                            // holders keep the values from their last row.
                            classificationDividerView.visibility = View.VISIBLE

                            constraintLayout.setPadding(24, 0 ,0 ,0)

                            classificationTextView.text = "Tabela"
                            pointsTextView.text = "PTS"
                            gamesTextView.text = "J"
                            victoriesTextView.text = "V"
                            tiesTextView.text = "E"
                            defeatsTextView.text = "D"
                            goalTextView.text = "SG"
                        } else -> {
                            classificationDividerView.visibility = View.GONE

                            // Padding is in pixels; the first team row gets less top space than
                            // the rest.
                            if (position == 1) constraintLayout.setPadding(24, 32 ,0 ,0)
                            else constraintLayout.setPadding(24, 64 ,0 , 0)

                            var texto = ""
                            // Teams with this abbreviation get a fixed display name instead of
                            // their nome field.
                            if (item.time.sigla == "CAC") texto = "C. Atlético Corotes"
                            else texto = item.time.nome

                            // Top positions are highlighted in green (six in an 8-team table, four otherwise)
                            if (classification.size() - 1 == 8) {
                                // The size includes the heading row. A data source of 9 items
                                // means 8 teams, so positions 1 to 6 get the green prefix; with 11
                                // items only positions 1 to 4 do.
                                if (position in 1..6) {
                                    texto = "<font color='#43a047'>$position.</font> $texto"
                                } else {
                                    texto = "<font color='#212121'>$position.</font> $texto"
                                }
                            } else {
                                if (position in 1..4) {
                                    texto = "<font color='#43a047'>$position.</font> $texto"
                                } else {
                                    texto = "<font color='#212121'>$position.</font> $texto"
                                }
                            }

                            // The number prefix is colored with HTML font tags, so the text must
                            // be parsed rather than set as plain text.
                            classificationTextView.text = Html.fromHtml(texto)
                            pointsTextView.text = item.pontos.toString()
                            gamesTextView.text = item.jogos.toString()
                            victoriesTextView.text = item.vitoria.toString()
                            tiesTextView.text = item.empate.toString()
                            defeatsTextView.text = item.derrota.toString()
                            goalTextView.text = item.saldo.toString()
                        }
                    }
                }

                // Clicking the header row (position 0) opens nothing: it is no team.
                onChildClick(ClassificationViewHolder::classificationTextView) { position, _ ->
                    if (position == 0) return@onChildClick
                    // The team reaches the details screen through that class's static fields, set
                    // before launch, not through intent extras.
                    TeamDetailsActivity.teamId = classification[position].time.time_id
                    TeamDetailsActivity.teamName = classification[position].time.nome
                    mContext.startActivity<TeamDetailsActivity>()
                }
            }
        }
        // Ends the loading chain started in onStart or by a refresh.
        hideProgress()
    }

    override fun showProgress() {
        view!!.classificationSwipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // Also reveals the content hidden in onStart, so it appears on failure as well.
        view!!.constraintLayout.visibility = View.VISIBLE
        view!!.classificationSwipeRefreshLayout.isRefreshing = false
    }
}
