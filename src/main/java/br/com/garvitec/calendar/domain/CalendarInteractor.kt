/*
 * Requests fixtures for an ano; results arrive through a listener.
 */
package br.com.garvitec.calendar.domain

interface CalendarInteractor {
    fun getCalendarFixtures(ano: String, listener: GetCalendarFixturesListener)
}
