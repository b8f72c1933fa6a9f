// Stand-in for the Tealium Kotlin SDK (com.tealium:kotlin-core), which no registry here serves:
// no collect server; each tracked event or view is written to Logcat under the tag "Tealium" with
// the instance's account and profile, and nothing is sent.
package com.tealium.core

import android.util.Log
import app.dispatch2.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    fun track(dispatch: Dispatch) {
        Log.i(TAG, "$key ${config.accountName}/${config.profileName}: ${dispatch.payload()}")
    }

    companion object {
        private const val TAG = "Tealium"

        fun create(name: String, config: TealiumConfig): Tealium = Tealium(name, config)
    }
}
