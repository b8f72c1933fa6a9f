// Stand-in for the Tealium Kotlin SDK (com.tealium:kotlin-core), which no registry here serves:
// an instance's account, profile, environment and the factories it lists, kept as given.
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val collectors: MutableSet<CollectorFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
) {
    val options: MutableMap<String, Any?> = mutableMapOf()
}
