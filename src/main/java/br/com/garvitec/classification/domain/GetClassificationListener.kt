package br.com.garvitec.classification.domain

import br.com.garvitec.core.BaseInteractorListener
import br.com.garvitec.entity.League

import com.afollestad.recyclical.datasource.DataSource

/**
 * The league passed to onSuccess always begins with the "Tabela" header row before the teams.
 */
interface GetClassificationListener : BaseInteractorListener {

    /**
     * método chamado caso o getClassification() obtenha êxito
     */
    fun onSuccess(league: DataSource<League>)


    /**
     * método chamado caso o getClassification() falhe
     */
    fun onFailure()

}
