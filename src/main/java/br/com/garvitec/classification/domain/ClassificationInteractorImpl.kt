/*
 * Fetches a season's classification table and champion from the remote service and passes the
 * results to listener callbacks. Each method starts a coroutine and subscribes to an RxJava
 * request on the io scheduler. The success callback reshapes the response. Results and failures
 * are delivered through coroutines on the Main dispatcher, so listeners run on the main thread
 * rather than on the io thread.
 */
package br.com.garvitec.classification.domain

import br.com.garvitec.entity.League
import br.com.garvitec.entity.Team
import br.com.garvitec.service.UBLAPI

import com.afollestad.recyclical.datasource.emptyDataSourceTyped

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClassificationInteractorImpl : UBLAPI(), ClassificationInteractor {


    /**
     * método assíncrono que solicita classificação ao servidor
     */
    override fun getClassification(ano: String, listener: GetClassificationListener) {
        GlobalScope.launch {
            try {
                retrofitService.getClassificacao(ano)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                        // A placeholder League whose team is named "Tabela" is added first, ahead
                        // of the fetched rows, so three server rows yield a source of four.
                        val league = emptyDataSourceTyped<League>()
                        league.add(League(time = Team(nome = "Tabela")))

                        (0 until it.data.size).forEach { index ->

                            league.add(it.data[index])
                        }

                        GlobalScope.launch(Main) {
                            listener.onSuccess(league)
                        }


                    }, { error ->
                        error.printStackTrace()
                        GlobalScope.launch(Main) {
                            listener.onFailure()
                        }
                    })
            } catch (e: Exception) {
                // This only catches exceptions thrown while building or subscribing to the
                // request; errors the request emits go to the error callback above.
                e.printStackTrace()
                GlobalScope.launch(Main) {
                    listener.onFailure()
                }

            }
        }
    }

    /**
     * método assíncrono que solicita campeão ao servidor
     */
    override fun getChampion(ano: String, listener: GetChampionListener) {
        GlobalScope.launch {
            try {
                retrofitService.getCampeao(ano)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                        // An empty response gives a default Team() instead of an index error;
                        // otherwise only the first entry's team is used.
                        val team: Team = if (it.data.isEmpty()) Team() else it.data[0].time

                        GlobalScope.launch(Main) {
                            listener.onSuccess(team)
                        }


                    }, { error ->
                        error.printStackTrace()
                        GlobalScope.launch(Main) {
                            listener.onFailure()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalScope.launch(Main) {
                    listener.onFailure()
                }

            }
        }
    }

}
