package br.com.garvitec.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class UBLAPI {

    companion object {
        /**
         * The default address; the system property ubl.api.url points the app elsewhere (the
         * league-data server's stand-in on this machine).
         */
        const val BASE_URL = "https://sample-api.example/"
    }

    /**
     * Converter and call adapter must match the return types in RetrofitEndpoints.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("ubl.api.url", BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    /**
     * Created per instance, so each subclass builds its own Retrofit client.
     */
    val retrofitService: RetrofitEndpoints = retrofit.create(RetrofitEndpoints::class.java)

}
