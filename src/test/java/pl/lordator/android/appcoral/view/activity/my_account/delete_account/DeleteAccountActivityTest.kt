package pl.lordator.android.appcoral.view.activity.my_account.delete_account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.appcoral.R
import pl.lordator.android.appcoral.configuration.ApiKeyUpdateListener
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.RemoteConfigReader
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    /**
     * The deletion screen names the contact address (the ACCOUNT_DELETION_CONTACT_EMAIL setting)
     * and the reader's address, and its e-mail button opens a mail to the contact.
     */
    @Test
    fun theScreenNamesBothAddressesAndItsButtonWritesToTheContact() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        AppConfig.initialize(RemoteConfigReader(app, object : ApiKeyUpdateListener { override fun onApiKeyUpdated() {} }), RemoteConfigNotifier {})
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        DeleteAccountActivity.start(host, "reader@example.com")
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val message = screen.findViewById<TextView>(R.id.message_text).text.toString()
        assertEquals(true, "privacy@example.com" in message && "reader@example.com" in message && "MAIL@" !in message)
        screen.findViewById<TextView>(R.id.email_button).performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:privacy@example.com", mail.data.toString().substringBefore('?'))
    }
}
