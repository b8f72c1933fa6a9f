/*
 * Thin wrapper over android.util.Log. Debug, info and verbose messages are written only when
 * BuildConfig.DEBUG is true, while warnings and errors are always logged.
 */
package app.media

import android.util.Log

object Logger {

    fun debug(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.i(tag, message)
    }

    fun verbose(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.v(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
