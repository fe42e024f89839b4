package br.com.garvitec.classification.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.Team

/**
 * Both callbacks are invoked on the main dispatcher.
 */
interface GetChampionListener : BaseInteractorListener {

    /**
     * método chamado caso o getChampion() obtenha êxito
     */
    fun onSuccess(team: Team)


    /**
     * método chamado caso o getChampion() falhe
     */
    fun onFailure()

}
