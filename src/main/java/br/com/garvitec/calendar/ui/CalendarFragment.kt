/*
 * Shows the fixtures for one year as a swipe-to-refresh list, where each row is a date with up to
 * three games, and tapping a game that has scoresheets opens ScoresheetActivity. Each onStart
 * builds a new presenter, attaches it, and asks it for the year's fixtures; the presenter answers
 * through bindCalendar, which rebuilds the list, scrolls to the first flagged date and hides the
 * progress state. The content layout stays hidden from onStart until the first hideProgress call.
 * The presenter is attached in onStart and detached in onStop, so it is only in use while the
 * fragment is started.
 */
package br.com.garvitec.calendar.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garvitec.R
import br.com.garvitec.calendar.domain.CalendarInteractorImpl
import br.com.garvitec.calendar.presentation.CalendarPresenter
import br.com.garvitec.calendar.presentation.CalendarPresenterImpl
import br.com.garvitec.calendar.presentation.CalendarView
import br.com.garvitec.entity.Fixtures
import br.com.garvitec.entity.FixturesDay
import br.com.garvitec.entity.ScoresheetSingleton
import br.com.garvitec.scoresheet.ui.ScoresheetActivity
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import java.util.Calendar
import org.jetbrains.anko.startActivity

class CalendarFragment : Fragment(), CalendarView {

    private lateinit var mPresenter: CalendarPresenter
    private lateinit var  mSharedPreferences : SharedPreferences

    /**
     * Uses activity!!, so any call made while the fragment is not attached to an activity throws a
     * NullPointerException.
     */
    override val mContext: Context
        get() = activity!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The preferences are read again on every start, so a year saved elsewhere under "ano"
        // takes effect the next time the fragment becomes visible.
        mSharedPreferences = mContext.getSharedPreferences("ubl", Context.MODE_PRIVATE)

        // The content stays hidden until hideProgress runs, so an empty or partly bound list is
        // not shown while loading.
        val constraintLayout : ConstraintLayout = requireView().findViewById(R.id.constraintLayout)
        constraintLayout.visibility = View.GONE

        // A new presenter is created and attached on every onStart, and detached in onStop.
        mPresenter = CalendarPresenterImpl(CalendarInteractorImpl())
        // The view must be attached before bindCalendar, because the presenter delivers its result
        // through this view's callbacks.
        mPresenter.attach(this)
        showProgress()
        // If no year is saved, the current year is used, for example 2021 becomes "2021". The !!
        // is needed only because getString is typed as nullable.
        mPresenter.bindCalendar(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!)

        val calendarSwipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout = requireView().findViewById(R.id.calendarSwipeRefreshLayout)
        // A swipe reads the year again and uses whichever presenter the latest onStart stored in
        // mPresenter.
        calendarSwipeRefreshLayout.setOnRefreshListener {
            showProgress()
            mPresenter.bindCalendar(mSharedPreferences.getString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())!!)
        }
    }

    override fun onStop() {
        super.onStop()
        mPresenter.detach()
    }

    /**
     * Each call runs setup again with a fresh data source, so the previous list content is
     * replaced rather than merged.
     */
    override fun bindCalendar(fixtures: List<Fixtures>) {

        val calendarRecyclerView: RecyclerView = requireView().findViewById(R.id.calendarRecyclerView)
        calendarRecyclerView.setup {
            withDataSource(dataSourceOf(fixtures))
            withItem<Fixtures, CalendarViewHolder>(R.layout.item_calendar) {
                onBind(::CalendarViewHolder) { index, item ->
                    val fixture = fixtures[index]

                    gameDateTextView.text = "Data: ${fixture.data_jogo}"

                    // Views are recycled, so both branches set the visibility explicitly. With
                    // five fixtures, only index 4 hides its divider.
                    if (index == fixtures.size - 1) {
                        divider4.visibility = View.GONE
                    } else {
                        divider4.visibility = View.VISIBLE
                    }

                    // A missing slot hides its block, and a present one sets it back to VISIBLE.
                    // Without that, a recycled row could keep a block hidden from an earlier
                    // binding.
                    fixture.jogo_dia_um?.let {

                        firstMatchConstraintLayout.visibility = View.VISIBLE

                        //TODO: Mudar 'mock' para chamada ao webservice.
                        setLogoTeam(firstTeam1ImageView, it.time_casa.nome)
                        setLogoTeam(firstTeam2ImageView, it.time_fora.nome)

                        // -1 stands for a goal count that is not set and is shown as "--". For
                        // example, -1 and 2 display as "--" and "2".
                        val gol_time_casa = if (it.gol_time_casa == -1) "--" else it.gol_time_casa.toString()
                        val gol_time_fora = if (it.gol_time_fora == -1) "--" else it.gol_time_fora.toString()

                        firstGameHourTextView.text = it.horario
                        firstTeam1TextView.text = it.time_casa.nome
                        firstScoreTeam1TextView.text = gol_time_casa
                        firstTeam2TextView.text = it.time_fora.nome
                        firstScoreTeam2TextView.text = gol_time_fora

                    } ?: kotlin.run { firstMatchConstraintLayout.visibility = View.GONE }

                    fixture.jogo_dia_dois?.let {

                        secondMatchConstraintLayout.visibility = View.VISIBLE

                        //TODO: Mudar 'mock' para chamada ao webservice.
                        setLogoTeam(secondTeam1ImageView, it.time_casa.nome)
                        setLogoTeam(secondTeam2ImageView, it.time_fora.nome)

                        val gol_time_casa = if (it.gol_time_casa == -1) "--" else it.gol_time_casa.toString()
                        val gol_time_fora = if (it.gol_time_fora == -1) "--" else it.gol_time_fora.toString()

                        secondGameHourTextView.text = it.horario
                        secondTeam1TextView.text = it.time_casa.nome
                        secondScoreTeam1TextView.text = gol_time_casa
                        secondTeam2TextView.text = it.time_fora.nome
                        secondScoreTeam2TextView.text = gol_time_fora

                    } ?: kotlin.run { secondMatchConstraintLayout.visibility = View.GONE }

                    fixture.jogo_dia_tres?.let {

                        thirdMatchConstraintLayout.visibility = View.VISIBLE

                        //TODO: Mudar 'mock' para chamada ao webservice.
                        setLogoTeam(thirdTeam1ImageView, it.time_casa.nome)
                        setLogoTeam(thirdTeam2ImageView, it.time_fora.nome)

                        val gol_time_casa = if (it.gol_time_casa == -1) "--" else it.gol_time_casa.toString()
                        val gol_time_fora = if (it.gol_time_fora == -1) "--" else it.gol_time_fora.toString()

                        thirdGameHourTextView.text = it.horario
                        thirdTeam1TextView.text = it.time_casa.nome
                        thirdScoreTeam1TextView.text = gol_time_casa
                        thirdTeam2TextView.text = it.time_fora.nome
                        thirdScoreTeam2TextView.text = gol_time_fora

                    }?: kotlin.run { thirdMatchConstraintLayout.visibility = View.GONE }
                }
                // Each slot's tap passes the fixture and that slot's game. openScoresheet decides
                // whether anything opens.
                onChildClick(CalendarViewHolder::firstMatchConstraintLayout) { _, _ -> openScoresheet(item, item.jogo_dia_um) }
                onChildClick(CalendarViewHolder::secondMatchConstraintLayout) { _, _ -> openScoresheet(item, item.jogo_dia_dois) }
                onChildClick(CalendarViewHolder::thirdMatchConstraintLayout) { _, _ -> openScoresheet(item, item.jogo_dia_tres) }
            }
        }

        // Scrolls to the first fixture with mostrar set, or to the top when none has it.
        requireView().findViewById<RecyclerView>(R.id.calendarRecyclerView).scrollToPosition(focusOnPosition(fixtures))

        // This reveals the content layout and stops the refresh spinner, so the first result and
        // every refresh end in the same visible state.
        hideProgress()
    }

    /**
     * Opens the scoresheet of a game whose date has its scoresheets (sumula), through the
     * singleton that ScoresheetActivity reads.
     */
    private fun openScoresheet(fixture: Fixtures, game: FixturesDay?) {
        // Taps do nothing when the date has no scoresheets or when the tapped slot has no game.
        if (!fixture.sumula || game == null) return
        ScoresheetSingleton.instance.apply {
            id = game.id
            nome_time_casa = game.time_casa.nome
            nome_time_fora = game.time_fora.nome
            // The score is built from the raw goal numbers, so 2 and 1 give "2 x 1". No "--"
            // substitution is applied here.
            placar = "${game.gol_time_casa} x ${game.gol_time_fora}"
        }
        // The singleton is filled before the activity starts, because that is where
        // ScoresheetActivity reads the game.
        mContext.startActivity<ScoresheetActivity>()
    }

    /**
     * Inserir aqui o nome do time conforme é retornado pelo webservice.
     * Ao Retornar o nome corretamente, um logotipo será mostrado, caso contrário,
     * mostraremos um logotipo padrão.
     */
    fun setLogoTeam(imageView: ImageView, time: String) {
        // Names must match exactly, including accents and punctuation, so "Atlético Corotes" and
        // "Clube Atlético Corotes" map to different drawables.
        when(time) {
            "Red Bull Aracaju" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.redbull_aju_2020_logo))
            "Só Canelas FC" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.scn_logo))
            "Aracaju City FC" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.acfc_logo))
            "Aracaju Croácia" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.acr_logo))
            "Real Baladeiros" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.rbs_logo))
            "Vira Copos F.C." -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.vira_copos_fc_2020_logo))
            "Betis Aracaju" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.betis_aju_2020_logo))
            "Clube Atlético Corotes" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.corotes_2020_logo))
            "Atlético Corotes" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.aco_logo))
            "Dínamo Kadov" -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.dkv_logo))
            else -> imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_logo_time_estrela))
        }
    }

    /**
     * Returns the index of the first fixture with mostrar set, or 0 for an empty list or when none
     * is set. For example, flags false, true, true give 1.
     */
    private fun focusOnPosition(fixtures: List<Fixtures>) : Int {
        var pos = 0
        for (i in 0 until fixtures.size) {
            if (fixtures[i].mostrar) {
                pos = i
                break
            }
        }

        return pos
    }

    override fun showProgress() {
        // Only turns the spinner on and leaves the content as it is, so the list stays visible
        // during a swipe refresh.
        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.calendarSwipeRefreshLayout).isRefreshing = true
    }

    override fun hideProgress() {
        // Making the content visible here is what ends the hidden state set in onStart.
        val constraintLayout : ConstraintLayout = requireView().findViewById(R.id.constraintLayout)
        constraintLayout.visibility = View.VISIBLE
        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.calendarSwipeRefreshLayout).isRefreshing = false
    }
}
