// Stand-in for the bug-report SDK (com.jalvibex.library.Jalvibex), which no registry serves: no
// report service and no shake, screenshot or video capture here; once launched, it writes the
// logs it is handed to Logcat.
package com.jalvibex.library

import android.app.Application
import android.util.Log
import com.jalvibex.library.events.JalvibexLogLevel

object Jalvibex {

    private var token: String? = null

    fun launch(application: Application, token: String, options: HashMap<String, Any>) {
        this.token = token
        Log.i("Jalvibex", "launched for ${application.packageName} with $options")
    }

    fun log(message: String, level: JalvibexLogLevel) {
        if (token == null) return
        when (level) {
            JalvibexLogLevel.Debug -> Log.d("Jalvibex", message)
            JalvibexLogLevel.Info -> Log.i("Jalvibex", message)
            JalvibexLogLevel.Warning -> Log.w("Jalvibex", message)
            JalvibexLogLevel.Error -> Log.e("Jalvibex", message)
        }
    }
}
