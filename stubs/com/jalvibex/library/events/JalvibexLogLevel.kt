// Stand-in for the bug-report SDK's log levels (com.jalvibex.library.events); see ../Jalvibex.kt.
package com.jalvibex.library.events

enum class JalvibexLogLevel {
    Debug,
    Info,
    Warning,
    Error
}
