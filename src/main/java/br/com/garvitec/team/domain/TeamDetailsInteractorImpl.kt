/*
 * Fetches a team's players through the inherited retrofitService, subscribing on the RxJava IO
 * scheduler. It takes the Team from the first entry's time field and attaches the whole list as
 * its jogadores. Success and both failure paths reach the listener on the main dispatcher.
 */
package br.com.garvitec.team.domain

import br.com.garvitec.service.UBLAPI

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TeamDetailsInteractorImpl: UBLAPI(), TeamDetailsInteractor {
    override fun getTeamDetails(ano: String, id: String, listener: GetTeamDetailsListener) {
        GlobalScope.launch {
            try {
                retrofitService.getJogadorByTeamId(ano, id)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            val team = it.data[0].time
                            team.jogadores = it.data
                            // The subscription runs on an IO thread, so the listener call is moved
                            // back to the main thread.
                            GlobalScope.launch(Dispatchers.Main) {
                                listener.onSuccess(team)
                            }

                        }, { error ->
                            // Request or mapping failed asynchronously
                            error.printStackTrace()
                            GlobalScope.launch(Dispatchers.Main) {
                                listener.onFailure()
                            }
                        })
            }catch (e: Exception) {
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }
}
