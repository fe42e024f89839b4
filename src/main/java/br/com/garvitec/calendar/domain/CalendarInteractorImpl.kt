package br.com.garvitec.calendar.domain

import br.com.garvitec.service.UBLAPI

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CalendarInteractorImpl : UBLAPI(), CalendarInteractor {
    override fun getCalendarFixtures(
        ano: String,
        listener: GetCalendarFixturesListener
    ) {
        // The try covers building and subscribing the stream; errors emitted later by the request
        // reach the error callback.
        GlobalScope.launch {
            try {
                retrofitService.getJogos(ano)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        // Listener callbacks are delivered on the main thread
                        GlobalScope.launch(Dispatchers.Main) {
                            listener.onSuccess(result.data.rows)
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
