// Stand-in for the Tealium Kotlin SDK (com.tealium:kotlin-core), which no registry here serves:
// the names under which a configuration lists the collectors, dispatchers and modules it wants.
package com.tealium.core

interface CollectorFactory {
    val name: String
}

interface DispatcherFactory {
    val name: String
}

interface ModuleFactory {
    val name: String
}

object Collectors

object Dispatchers

object Modules

internal class NamedFactory(override val name: String) : CollectorFactory, DispatcherFactory, ModuleFactory
