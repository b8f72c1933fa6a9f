// Stand-in for the Tealium Kotlin SDK's data layer (com.tealium:kotlin-core); see Tealium.kt.
// Values are kept in memory with their expiry and handed to the instance's log; nothing is sent.
package com.tealium.core.persistence

class DataLayer internal constructor(private val log: (String) -> Unit) {
    private val values = HashMap<String, Pair<String, Expiry?>>()

    fun putString(key: String, value: String, expiry: Expiry? = null) {
        values[key] = value to expiry
        log("data layer $key=$value (${expiry?.name ?: "default"})")
    }
}
