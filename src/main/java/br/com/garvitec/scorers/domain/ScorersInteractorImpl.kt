/*
 * Fetches the scorers for an ano through the inherited retrofitService and relays the outcome to a
 * GetScorersListener. getScorers returns at once. The request is subscribed on the io scheduler.
 * Each outcome (a result, a stream error, or an exception thrown while building the call) is
 * posted to Dispatchers.Main, so listener code runs on the main thread.
 */
package br.com.garvitec.scorers.domain

import br.com.garvitec.service.UBLAPI
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScorersInteractorImpl : UBLAPI(), ScorersInteractor {

    override fun getScorers(ano: String, listener: GetScorersListener) {
        GlobalScope.launch {
            try {
                retrofitService.getArtilharia(ano)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Listener callbacks are delivered on the main thread
                        GlobalScope.launch(Dispatchers.Main) {
                            // Only the rows of the response's data reach the listener.
                            listener.onSuccess(it.data.rows)
                        }
                    }, { error ->
                        error.printStackTrace()
                        GlobalScope.launch(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    })

            } catch (e: Exception) {
                // This catch handles exceptions thrown while creating or subscribing to the call.
                // Errors emitted later by the stream go to the error callback above instead.
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }

}
