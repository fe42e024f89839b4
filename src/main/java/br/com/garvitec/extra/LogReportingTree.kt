package br.com.garvitec.extra

import timber.log.Timber

class LogReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Every priority, tag and throwable is dropped; only the message is logged at debug level.
        Timber.d(message)
    }
}
