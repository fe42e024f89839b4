/*
 * Fetches player details and games counts through the inherited retrofitService and returns each
 * outcome to the listener on the main dispatcher. Both methods take the same path: launch in
 * GlobalScope, build the service call, subscribe on the RxJava io scheduler, then turn success
 * into onSuccess and a stream error or thrown exception into onFailure.
 */
package br.com.garvitec.player.domain

import br.com.garvitec.service.UBLAPI

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerDetailsInteractorImpl : UBLAPI(), PlayerDetailsInteractor {

    override fun getPlayerDetails(ano: String, id: String, listener: GetPlayerDetailsListener) {
        GlobalScope.launch {
            try {
                // The try only catches exceptions thrown while building or subscribing to the
                // call; errors emitted later go to the error lambda.
                retrofitService.getJogadorById(ano, id)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ playerResponse ->
                        GlobalScope.launch(Dispatchers.Main) {
                            // Only the first element of data is passed on; with an empty list this
                            // index throws inside the main-dispatcher coroutine.
                            listener.onSuccess(playerResponse.data[0])
                        }
                    }, { error ->
                        error.printStackTrace()
                        GlobalScope.launch(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }

    override fun getCountGame(ano: String, listener: GetCountGamesListener) {
        GlobalScope.launch {
            try {
                retrofitService.getQuantidadeJogos(ano)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        val count = response.data.count
                        GlobalScope.launch(Dispatchers.Main) {
                            listener.onSuccess(count)
                        }
                    }, { error ->
                        error.printStackTrace()
                        GlobalScope.launch(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }
}
