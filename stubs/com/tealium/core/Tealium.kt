// Stand-in for the Tealium Kotlin SDK (com.tealium:kotlin-core), which no registry here serves:
// no collect server; each tracked event or view, and each value put into an instance's data
// layer, is written to Logcat under the tag "Tealium" with the instance's account and profile,
// and nothing is sent.
package com.tealium.core

import android.util.Log
import app.dispatch2.Dispatch
import com.tealium.core.persistence.DataLayer

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer = DataLayer { Log.i(TAG, "$key ${config.accountName}/${config.profileName}: $it") }

    fun track(dispatch: Dispatch) {
        Log.i(TAG, "$key ${config.accountName}/${config.profileName}: ${dispatch.payload()}")
    }

    companion object {
        private const val TAG = "Tealium"

        private val instances = HashMap<String, Tealium>()

        fun create(name: String, config: TealiumConfig): Tealium = Tealium(name, config).also { instances[name] = it }

        /**
         * The instance last created under this name, or null.
         */
        operator fun get(name: String): Tealium? = instances[name]
    }
}
