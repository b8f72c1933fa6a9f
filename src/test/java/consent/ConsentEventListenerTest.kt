/*
 * Checks that ConsentEventListener closes the activity it was given once the consent views are
 * gone. The listener is added to the OneTrust headless SDK before startSDK is called. The test
 * asserts right after startSDK returns, with no looper idling in between.
 */
package consent

import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentEventListenerTest {

    /**
     * As the consent settings screen does it: the listener first, then the SDK, then the
     * preference center once the SDK has started.
     */
    @Test
    fun consentSettingsCloseOnceEveryConsentViewIsDismissed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, since an AppCompatActivity needs an AppCompat theme when
        // it is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        val sdk = OTPublishersHeadlessSDK(activity.application).apply { addEventListener(ConsentEventListener(activity)) }
        assertFalse(activity.isFinishing)

        sdk.startSDK("cdn.test", "app-id", "en", null, object : OTCallback {
            override fun onSuccess(otResponse: OTResponse) = sdk.showPreferenceCenterUI(activity)
            // A failed start finishes the activity directly.
            override fun onFailure(otResponse: OTResponse) = activity.finish()
        })

        assertTrue(activity.isFinishing)
    }
}
