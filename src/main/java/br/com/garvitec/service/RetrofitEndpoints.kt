/*
 * Declares the league-data HTTP endpoints that Retrofit turns into requests against the configured
 * base URL. Each {ano}, {time_id} or {id} path segment is filled from the matching String
 * argument, so getJogos("2019") requests jogos/2019. Every method except getSumulaById returns an
 * RxJava Observable carrying a Gson-parsed entity.
 */
package br.com.garvitec.service

import br.com.garvitec.entity.ChampionResponse
import br.com.garvitec.entity.ClassificationResponse
import br.com.garvitec.entity.FixturesResponse
import br.com.garvitec.entity.GameCountResponse
import br.com.garvitec.entity.PlayerResponse
import br.com.garvitec.entity.PlayersByTeamResponse
import br.com.garvitec.entity.PlayersResponse
import br.com.garvitec.entity.YearResponse

import io.reactivex.Observable

import java.util.HashMap

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitEndpoints {
    @GET("anos")
    fun getAnos(): Observable<YearResponse>

    @GET("classificacao/{ano}")
    fun getClassificacao(@Path("ano") year: String): Observable<ClassificationResponse>

    @GET("classificacao/campeao/{ano}")
    fun getCampeao(@Path("ano") year: String): Observable<ChampionResponse>

    @GET("jogadores/time/{ano}/{time_id}")
    fun getJogadorByTeamId(@Path("ano") year: String, @Path("time_id") time_id: String): Observable<PlayersByTeamResponse>

    @GET("jogos/{ano}")
    fun getJogos(@Path("ano") year: String): Observable<FixturesResponse>

    @GET("artilharia/{ano}")
    fun getArtilharia(@Path("ano") year: String): Observable<PlayersResponse>

    @GET("jogadores/{ano}/{id}")
    fun getJogadorById(@Path("ano") year: String, @Path("id") playerId: String): Observable<PlayerResponse>

    /**
     * Returns a coroutine Deferred rather than an Observable, which depends on the coroutine call
     * adapter, and yields the JSON as an untyped map keyed by field name, so callers must cast
     * each value.
     */
    @GET("sumulas/{id}")
    fun getSumulaById(@Path("id") sumulaId: String): Deferred<HashMap<String, Any>>

    @GET("jogos/quantidade/{ano}")
    fun getQuantidadeJogos(@Path("ano") year: String): Observable<GameCountResponse>

}
