/*
 * Prepares the stored years on a background coroutine. It calls the DAO's delete, inserts a fixed
 * list of seasons, stores the current calendar year as the selected year only if none is saved,
 * then calls onSuccess on the main dispatcher. Any exception in these steps is printed and
 * reported as onFailure instead.
 */
package br.com.garvitec.splash.domain

import android.content.Context
import android.content.SharedPreferences

import br.com.garvitec.database.UBLDatabase
import br.com.garvitec.entity.Year

import java.util.Calendar

import br.com.garvitec.service.UBLAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashScreenInteractorImpl : UBLAPI(), SplashScreenInteractor {

    private lateinit var mSharedPreferences: SharedPreferences

    override fun getYear(context: Context, listener: GetYearListener) {
        GlobalScope.launch {
            try {
                val ublDatabase = UBLDatabase.getInstance(context).ublDao()
                ublDatabase.delete()
                val years: MutableList<String> = mutableListOf()
                years.add("2019")
                years.add("2020")
                for (i in years.indices) { // TODO: Refatorar isso
                    // Ids come from list positions, so 2019 is stored with id 0 and 2020 with id
                    // 1.
                    val year = Year(i, years[i].toInt())
                    ublDatabase.insertAll(year)
                }
                mSharedPreferences = context.getSharedPreferences("ubl", Context.MODE_PRIVATE)
                // A year already saved under "ano" is kept; only a missing entry gets the device's
                // current year as a string.
                if (!mSharedPreferences.contains("ano")) {
                    mSharedPreferences.edit().putString("ano", Calendar.getInstance().get(Calendar.YEAR).toString())
                        .apply()
                }
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }

}
