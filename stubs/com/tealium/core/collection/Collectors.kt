// Stand-in for the Tealium Kotlin SDK's collectors (com.tealium:kotlin-core), which no registry
// here serves: names only; nothing is collected from the device.
package com.tealium.core.collection

import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors
import com.tealium.core.NamedFactory

val Collectors.App: CollectorFactory get() = NamedFactory("App")

val Collectors.Connectivity: CollectorFactory get() = NamedFactory("Connectivity")

val Collectors.Device: CollectorFactory get() = NamedFactory("Device")

val Collectors.Time: CollectorFactory get() = NamedFactory("Time")
