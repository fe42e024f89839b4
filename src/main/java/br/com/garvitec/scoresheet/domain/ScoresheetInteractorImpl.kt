/*
 * Fetches a game's scoresheet from the remote service inside a GlobalScope coroutine, rebuilds it
 * field by field from JSON, and reports back on the main thread. The typed response is serialized
 * with Gson and reparsed with org.json, so fields are read by string keys. Home and away player
 * lists are filled by identical loops. Any exception, such as a missing "sumula" object or goal
 * array, ends in onFailure instead of onSuccess.
 */
package br.com.garvitec.scoresheet.domain

import br.com.garvitec.entity.PlayerScoresheet
import br.com.garvitec.entity.Scoresheet
import br.com.garvitec.service.UBLAPI

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class ScoresheetInteractorImpl : UBLAPI(), ScoresheetInteractor {


    override fun getScoresheet(gameID:String,listener: GetScoresheetListener) {

            GlobalScope.launch {
                try {
                    val response = retrofitService.getSumulaById(gameID).await()
                    // The Gson round trip lets the payload be read by key; if "sumula" is absent,
                    // getJSONObject throws and the catch block calls onFailure.
                    val jsonObj = JSONObject(Gson().toJson(response))
                    val jsonScoresheet = jsonObj.getJSONObject("sumula")

                    val scoresheet = Scoresheet()
                    // optString and optInt fall back to defaults rather than throwing, so absent
                    // fields leave blank strings or zeros.
                    scoresheet.id = jsonScoresheet.optString("id")
                    scoresheet.data = jsonScoresheet.optString("data")
                    scoresheet.horario = jsonScoresheet.optString("horario")


                    // getJSONArray throws if the key is missing or not an array, failing the whole
                    // fetch; an empty array just skips the loop.
                    if(jsonScoresheet.getJSONArray("gols_time_casa").length() > 0){
                        for (i in 0..jsonScoresheet.getJSONArray("gols_time_casa").length()-1){
                            val jsonPlayerScoresheet = jsonScoresheet.getJSONArray("gols_time_casa").optJSONObject(i)

                            val playerScoresheet = PlayerScoresheet()
                            playerScoresheet.cartao_amarelo = jsonPlayerScoresheet.optInt("cartao_amarelo")
                            playerScoresheet.cartao_azul = jsonPlayerScoresheet.optInt("cartao_azul")
                            playerScoresheet.gols = jsonPlayerScoresheet.optInt("gols")
                            playerScoresheet.id = jsonPlayerScoresheet.optString("id")
                            playerScoresheet.nome = jsonPlayerScoresheet.optString("nome")

                            scoresheet.gols_time_casa.add(playerScoresheet)
                        }
                    }

                    if(jsonScoresheet.getJSONArray("gols_time_fora").length() > 0){
                        for (i in 0..jsonScoresheet.getJSONArray("gols_time_fora").length()-1){
                            val jsonPlayerScoresheet = jsonScoresheet.getJSONArray("gols_time_fora").optJSONObject(i)

                            val playerScoresheet = PlayerScoresheet()
                            playerScoresheet.cartao_amarelo = jsonPlayerScoresheet.optInt("cartao_amarelo")
                            playerScoresheet.cartao_azul = jsonPlayerScoresheet.optInt("cartao_azul")
                            playerScoresheet.gols = jsonPlayerScoresheet.optInt("gols")
                            playerScoresheet.id = jsonPlayerScoresheet.optString("id")
                            playerScoresheet.nome = jsonPlayerScoresheet.optString("nome")

                            scoresheet.gols_time_fora.add(playerScoresheet)
                        }
                    }

                    // The callback is posted to the main dispatcher so listener code runs on the
                    // UI thread, not on the coroutine's background dispatcher.
                    GlobalScope.launch(Dispatchers.Main){
                        listener.onSuccess(scoresheet)
                    }

                } catch (e: Exception) {
                    // The listener gets no cause; the stack trace is only printed.
                    e.printStackTrace()
                    GlobalScope.launch(Dispatchers.Main){
                        listener.onFailure()
                    }
                }
            }
    }
}
