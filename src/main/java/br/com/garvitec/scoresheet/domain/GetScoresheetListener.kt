/*
 * Callback contract for a scoresheet request: success carries the Scoresheet, failure carries
 * nothing.
 */
package br.com.garvitec.scoresheet.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Scoresheet

interface GetScoresheetListener : BaseInteractorListener{
    fun onSuccess(scoresheet: Scoresheet)
    fun onFailure()
}
