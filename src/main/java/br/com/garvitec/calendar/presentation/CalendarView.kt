/*
 * View contract that renders fixtures, inheriting loading and message display.
 */
package br.com.garvitec.calendar.presentation

import br.com.garvitec.core.LoadingView
import br.com.garvitec.core.MessageView
import br.com.garvitec.entity.Fixtures

interface CalendarView : LoadingView, MessageView {
    fun bindCalendar(fixtures: List<Fixtures>)
}
