/*
 * Receives fetched fixtures on success, or a failure signal carrying no error details.
 */
package br.com.garvitec.calendar.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Fixtures

interface GetCalendarFixturesListener : BaseInteractorListener {
    fun onSuccess(fixtures: List<Fixtures>)
    fun onFailure()
}
