/*
 * Connects CalendarView to CalendarInteractor: bindCalendar asks the interactor for fixtures, and
 * one shared listener forwards each outcome to the currently attached view. Because the view
 * reference is nullable and cleared on detach, results arriving after detach are dropped.
 */
package br.com.garvitec.calendar.presentation

import br.com.garvitec.calendar.domain.CalendarInteractor
import br.com.garvitec.calendar.domain.GetCalendarFixturesListener
import br.com.garvitec.entity.Fixtures

class CalendarPresenterImpl(private val calendarInteractor: CalendarInteractor) :
    CalendarPresenter {

    private var mView: CalendarView? = null

    override fun attach(view: CalendarView) {
        mView = view
    }

    override fun bindCalendar(ano: String) {
        calendarInteractor.getCalendarFixtures(ano, getCalendarFixturesListener)
    }

    /**
     * Built once per presenter and reused for every request; success does not hide progress, while
     * both error paths do.
     */
    private val getCalendarFixturesListener = object : GetCalendarFixturesListener {
        override fun onSuccess(fixtures: List<Fixtures>) {
            mView?.bindCalendar(fixtures)
        }

        override fun onFailure() {
            mView?.showGenericErrorMessage()
            mView?.hideProgress()
        }

        override fun onInternetError() {
            mView?.showNoInternetMessage()
            mView?.hideProgress()
        }
    }

    override fun detach() {
        mView = null
    }
}
