/*
 * Calls TokenSender.sendTokenInfo with a null first argument and a set-up activity, then reads the
 * system clipboard and a logger that collects every message it gets.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenSenderTest {

    /**
     * The push settings hand the token and subscriber id to the tester: on the clipboard and to
     * the custom logger; with copying off the clipboard stays untouched.
     */
    @Test
    fun tokenInfoGoesToTheClipboardAndTheLoggerUnlessCopyingIsOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val logged = mutableListOf<String>()

        TokenSender(showSnackBar = false, pushToken = "token-1", subscriberId = "sub-9",
            pushNotificationIsEnabled = true, customLogger = { logged += it })
            .sendTokenInfo(null, activity)

        // The text is three lines (flag, token, subscriber id) joined with \n, and the clipboard
        // and the logger must get the identical string.
        val expected = "Push notification flag: true\nApp token: token-1\nSubscriberId: sub-9"
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf(expected), logged)

        // Cleared first, so a null primary clip afterwards shows that the second sender, with
        // copyToClipboard false, wrote nothing.
        clipboard.clearPrimaryClip()
        TokenSender(copyToClipboard = false, showSnackBar = false, pushToken = "token-2")
            .sendTokenInfo(null, activity)
        assertNull(clipboard.primaryClip)
    }
}
