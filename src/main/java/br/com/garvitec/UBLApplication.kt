/*
 * Plants a LogReportingTree with Timber when the application process starts.
 */
package br.com.garvitec

import android.app.Application

import br.com.garvitec.extra.LogReportingTree

import timber.log.Timber

class UBLApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(LogReportingTree())
    }
}
