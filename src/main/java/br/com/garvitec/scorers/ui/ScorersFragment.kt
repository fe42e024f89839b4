/*
 * Shows a list of players with their team, goal count and photo, acting as the view that a
 * presenter drives. On every start it hides the content, attaches a new presenter, shows the
 * refresh spinner and asks for scorers of the year stored under "ano" in the "ubl" preferences.
 * Pull-to-refresh repeats that same request. The presenter answers through bindScorers, which
 * fills the list and calls hideProgress to reveal the content and stop the spinner. Tapping a row
 * opens the player details screen.
 */
package br.com.garvitec.scorers.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.garvitec.R
import br.com.garvitec.entity.Player
import br.com.garvitec.player.ui.PlayerDetailsActivity
import br.com.garvitec.scorers.presentation.ScorersPresenter
import br.com.garvitec.scorers.presentation.ScorersPresenterImpl
import br.com.garvitec.scorers.presentation.ScorersView
import br.com.garvitec.scorers.domain.ScorersInteractorImpl
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.squareup.picasso.Picasso
import org.jetbrains.anko.startActivity
import java.util.Calendar

class ScorersFragment : Fragment(), ScorersView {

    /**
     * Uses activity!!, so reading this while the fragment is detached throws; the row binding and
     * click handler rely on it for resources and navigation.
     */
    override val mContext: Context
        get() = activity!!

    private lateinit var mPresenter: ScorersPresenter

    private lateinit var mSharedPreferences: SharedPreferences

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_scorers, container, false)

    override fun onStart() {
        super.onStart()
        // The content stays hidden until hideProgress sets it back to VISIBLE, which bindScorers
        // does once the list is bound.
        view!!.findViewById<ConstraintLayout>(R.id.constraintLayout).visibility = View.GONE

        // Presenter is rebuilt and reattached on every onStart, and detached in onStop, so
        // returning to the fragment always triggers a fresh load.
        mPresenter = ScorersPresenterImpl(ScorersInteractorImpl())
        mPresenter.attach(this)

        // The preferences are read again on every start, so a year changed elsewhere takes effect
        // the next time the fragment starts.
        mSharedPreferences = mContext.getSharedPreferences("ubl", Context.MODE_PRIVATE)

        showProgress()
        // If "ano" has never been stored, the current calendar year is sent as decimal text. The
        // !! throws only if a null value comes back.
        mPresenter.getScorers(mSharedPreferences.getString("ano", Calendar.getInstance()[Calendar.YEAR].toString())!!)

        // The listener reads the preference again at refresh time instead of reusing the value
        // from onStart.
        view!!.findViewById<SwipeRefreshLayout>(R.id.scorersSwipeRefreshLayout).setOnRefreshListener {
            showProgress()
            mPresenter.getScorers(mSharedPreferences.getString("ano", Calendar.getInstance()[Calendar.YEAR].toString())!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the attach in onStart. mPresenter is always set by then, because onStart
        // runs before onStop.
        mPresenter.detach()
    }

    override fun bindScorers(scorers: List<Player>) {
        // Each call runs setup again with a new data source, so the whole list is replaced rather
        // than merged.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.scorersRecyclerView)
        recyclerView.setup {

            withDataSource(dataSourceOf(scorers))

            withItem<Player, ScorersViewHolder>(R.layout.item_scorers) {
                onBind(::ScorersViewHolder) { index, _ ->

                    // Only the last row hides its divider; recycled rows get it back
                    divider.visibility =
                        if (index == (scorers.size - 1)) View.INVISIBLE else View.VISIBLE

                    // The index is the row's position in the same list given to this call, so it
                    // stays in range.
                    val item = scorers[index]

                    playerNameTextView.text = item.nome

                    playerTeamNameTextView.text = item.time.nome

                    // The singular form is used for 0 or 1 goals and the plural form above that: 1
                    // gives "1 gol", and 3 gives "3 gols".
                    if (item.gols_liga > 1) playerQuantityGoalTextView.text =
                        item.gols_liga.toString() + " gols" else playerQuantityGoalTextView.text =
                        item.gols_liga.toString() + " gol"

                    // The literal string "null" is treated like an empty URL and gets the
                    // placeholder image, after cancelling a load still pending for the reused row.
                    if (item.foto.isNotEmpty() && item.foto != "null")
                        Picasso.get().load(item.foto).into(playerPhotoImageView)
                    else {
                        Picasso.get().cancelRequest(playerPhotoImageView)
                        playerPhotoImageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_person_black_140dp))
                    }
                }

                // Inside onClick, item is the Player of the tapped row, supplied by the list
                // setup.
                onClick {
                    // The player id is handed over through a companion property of the activity, not
                    // through intent extras.
                    PlayerDetailsActivity.playerId = item.jogador_id
                    mContext.startActivity<PlayerDetailsActivity>()
                }
            }
        }
        hideProgress()
    }

    override fun showProgress() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.scorersSwipeRefreshLayout).isRefreshing =
                true
    }

    override fun hideProgress() {
        // This also undoes the GONE set in onStart.
        view!!.findViewById<ConstraintLayout>(R.id.constraintLayout).visibility = View.VISIBLE
        view!!.findViewById<SwipeRefreshLayout>(R.id.scorersSwipeRefreshLayout).isRefreshing =
                false
    }
}
