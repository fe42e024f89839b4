/*
 * Extends BasePresenter for CalendarView with one request to load fixtures for an ano.
 */
package br.com.garvitec.calendar.presentation

import br.com.garvitec.core.BasePresenter

interface CalendarPresenter : BasePresenter<CalendarView> {
    fun bindCalendar(ano: String)
}
