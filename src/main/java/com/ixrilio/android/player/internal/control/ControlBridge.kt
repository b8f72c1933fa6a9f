/*
 * Receives control calls from page JavaScript in a WebView and forwards the recognised ones to a
 * Kotlin listener as typed commands.
 */
package com.ixrilio.android.player.internal.control

import android.webkit.JavascriptInterface
import com.ixrilio.android.player.internal.control.ControlEvents.ControlCommand
import com.ixrilio.android.player.internal.control.ControlEvents.ControlCommand.ControlType
import app.media.Logger

internal class ControlBridge(private val listener: ControlListener) {
    internal interface ControlListener {
        fun onControlEvent(event: ControlCommand)
    }

    /**
     * The JavascriptInterface annotation exposes this to page scripts, and WebView calls it on a
     * background thread.
     */
    @JavascriptInterface
    fun onControlEvent(event: String, arg1: String?, arg2: String?, arg3: String?) {
        Logger.verbose(
            ControlBridge::class.java.simpleName,
            "ControlEvent: $event " + "value: $arg1"
        )

        // An unknown event string yields null and is ignored. Only arg1 is passed on; arg2 and
        // arg3 are not used.
        ControlType.fromValue(event)?.let { listener.onControlEvent(ControlCommand(it, arg1)) }
    }
}
