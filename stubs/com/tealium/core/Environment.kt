// Stand-in for the Tealium Kotlin SDK (com.tealium:kotlin-core), which no registry here serves:
// the environment a Tealium instance is configured for.
package com.tealium.core

enum class Environment {
    DEV,
    QA,
    PROD,
}
