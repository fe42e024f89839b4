package br.com.garvitec.extra

import android.util.Log

import timber.log.Timber

class LogReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Priority and throwable are dropped; the message goes to Android's log at debug level.
        Log.d(tag, message)
    }
}
