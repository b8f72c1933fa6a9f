/*
 * Builds an ErrorView from an attribute set carrying a message and a retry label, checks that both
 * texts reach their TextViews, and checks that the retry button calls back only once a callback is
 * set.
 */
package pl.lordator.android.lib.errorview

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorViewTest {

    @Test
    fun showsItsTextsAndHandsRetryClicksToTheCallback() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.message, "No connection")
            .addAttribute(R.attr.text_retry_button, "Try again")
            .build()
        val errorView = ErrorView(RuntimeEnvironment.getApplication(), attrs)
        val retryButton = errorView.requireViewById<TextView>(R.id.retry_button)
        assertEquals("No connection", errorView.requireViewById<TextView>(R.id.message).text.toString())
        assertEquals("Try again", retryButton.text.toString())

        var clicks = 0
        // This click comes before any callback is set, so it must neither throw nor count, which
        // is why exactly one click is expected.
        retryButton.performClick()
        errorView.setRetryButtonCallback { clicks++ }
        retryButton.performClick()
        assertEquals(1, clicks)
    }
}
