// Stand-in for Tealium's collect dispatcher (com.tealium:kotlin-collect-dispatcher), which no
// registry here serves: the dispatcher's name and its profile setting; no collect server.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.NamedFactory
import com.tealium.core.TealiumConfig

val Dispatchers.Collect: DispatcherFactory get() = NamedFactory("Collect")

var TealiumConfig.overrideCollectProfile: String?
    get() = options["override_collect_profile"] as? String
    set(value) {
        options["override_collect_profile"] = value
    }
