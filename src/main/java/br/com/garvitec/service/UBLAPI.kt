package br.com.garvitec.service

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class UBLAPI {

    companion object {
        /**
         * The leading space makes this string differ from the trimmed URL; it is not what the
         * Retrofit builder below uses.
         */
        const val BASE_URL = " https://sample-api.example/"
    }

    /**
     * Converter and call adapter must match the return types in RetrofitEndpoints.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(" https://sample-api.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Created per instance, so each subclass builds its own Retrofit client.
     */
    val retrofitService: RetrofitEndpoints = retrofit.create(RetrofitEndpoints::class.java)

}
