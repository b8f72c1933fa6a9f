// Stand-in for Tealium's lifecycle module (com.tealium:kotlin-lifecycle), which no registry here
// serves: the module's name only; no launch or wake events are made.
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.NamedFactory

val Modules.Lifecycle: ModuleFactory get() = NamedFactory("Lifecycle")
