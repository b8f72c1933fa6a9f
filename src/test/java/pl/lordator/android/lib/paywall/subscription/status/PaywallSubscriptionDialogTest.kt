/*
 * Shows the paywall subscription dialog in a Robolectric activity for a given subscription status
 * and account, then checks its message text and which listener callback its positive button fires.
 * Each test builds the dialog through show(). show() passes a LiveData holding the status and an
 * account object, then reads the dialog back as the latest one Robolectric saw shown. Callbacks
 * are recorded as strings in clicks, so a test compares the whole sequence of calls at once.
 */
package pl.lordator.android.lib.paywall.subscription.status

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.piano.model.SubscriptionMeta
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.piano.model.SubscriptionType
import pl.lordator.android.lib.paywall.piano.model.SubscriptionUser

@RunWith(RobolectricTestRunner::class)
class PaywallSubscriptionDialogTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and holds
     * only that test's callbacks, in call order.
     */
    private val clicks = mutableListOf<String>()
    private val listener = object : PaywallSubscriptionStatusDialogListener {
        override fun onBuySubscriptionClicked() { clicks += "buy" }
        override fun onManageSubscriptionClicked() { clicks += "manage" }
        override fun onLoginClicked() { clicks += "login" }
        override fun onDialogDismiss() { clicks += "dismiss" }
    }

    /**
     * A null email means logged out with user id 0; any email means logged in as user 7. The
     * account never has an access token or a valid subscription for any resource.
     */
    private fun account(email: String?) = object : PaywallAccount {
        override fun isLogged() = email != null
        override fun getUserId() = if (email != null) 7L else 0L
        override fun getEmail() = email
        override fun getAccessToken(): String? = null
        override fun getClientId() = "client"
        override fun isSubscriptionValid(resourceId: String) = false
    }

    private fun show(status: SubscriptionStatus, email: String?): AlertDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PaywallSubscriptionDialog(MutableLiveData(status), activity, listener, account(email)).showDialog()
        // The cast expects showDialog to have shown an AlertDialog; the latest shown dialog is the
        // one this call made.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun loggedOutWithoutSubscriptionOffersBuyingAndLogin() {
        val dialog = show(SubscriptionStatus.Inactive, null)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("You have no active subscription"))

        // An AlertDialog button's click is handled through a message on the main looper, so the
        // looper is idled before checking; by then the list must hold "buy" alone, with no dismiss
        // or other callback.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("buy"), clicks)
    }

    @Test
    fun loggedInWithInAppSubscriptionShowsItsOwnerAndOffersManaging() {
        val status = SubscriptionStatus.Active(
            SubscriptionType.InApp("monthly"),
            SubscriptionMeta(subscriptionUser = SubscriptionUser("reader@example.org"))
        )
        val dialog = show(status, "reader@example.org")
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("Subscription bought in the app"))
        assertTrue(message, message.contains("reader@example.org"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("manage"), clicks)
    }
}
