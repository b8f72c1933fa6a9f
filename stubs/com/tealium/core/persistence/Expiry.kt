// Stand-in for the Tealium Kotlin SDK's data-layer expiry (com.tealium:kotlin-core); see Tealium.kt.
package com.tealium.core.persistence

class Expiry private constructor(val name: String) {
    companion object {
        @JvmField
        val SESSION = Expiry("session")
    }
}
