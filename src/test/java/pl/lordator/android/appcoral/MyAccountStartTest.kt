package pl.lordator.android.appcoral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.resources2.IdResources
import com.jallavo.sdk.JallaVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import pl.lordator.android.appcoral.AccountSteps.EMAIL
import pl.lordator.android.appcoral.AccountSteps.PASSWORD
import pl.lordator.android.appcoral.configuration.BuildConfigReader
import pl.lordator.android.appcoral.configuration.push.PushReceiver
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity
import pl.lordator.android.appcoral.view.activity.my_account.delete_account.DeleteAccountActivity
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity

/**
 * The bottom bar's "My account" in the started app: logged out, turning on alerts for readers with
 * an account asks to log in, which logs in against the account service stand-in; logged in it shows
 * the reader's part with the alert choices the service keeps; an alert turned on there subscribes the
 * device to its label at the push provider and is kept with the account; and its delete account button
 * opens the deletion screen, whose button writes to the contact address.
 */
@RunWith(AppStarter.Host::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication::class)
class MyAccountStartTest {

    @Test
    fun myAccountLogsInChangesAnAlertAndItsDeleteAccountWritesToTheContact() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            // Firebase hands the app's messaging service a token: the push SDK registers the device as a subscriber.
            Robolectric.buildService(PushReceiver::class.java).create().get().onNewToken("fcm-token-1")
            val project = BuildConfigReader.get<String>(BuildConfigInterface.PUSH_PUSH_GO_PROJECT_ID)!!
            AccountSteps.until("the push subscriber") { JallaVo.getInstance().subscriberId in servers.push.tokens(project) }
            AccountSteps.click(started, started.screen()!!.findViewById(IdResources.bottom_menu_my_account))
            val accountScreen = started.shown!!
            val account = started.screen() as MyAccountActivity
            assertEquals(View.VISIBLE, account.findViewById<View>(IdResources.user_not_logged_container).visibility)

            // The weekly alerts are for readers with an account: turning them on asks to log in first.
            val weekly = account.window.decorView.findViewWithTag<SwitchCompat>("weekly")
            weekly.isPressed = true
            weekly.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            AccountSteps.click(started, dialog.findViewById(IdResources.login_button))
            assertTrue(started.screen().toString(), started.screen() is LoginActivity)
            AccountSteps.logIn(started, PASSWORD)
            AccountSteps.backTo(started, accountScreen)
            assertEquals(View.VISIBLE, account.findViewById<View>(IdResources.user_logged_container).visibility)
            assertEquals(View.GONE, account.findViewById<View>(IdResources.user_not_logged_container).visibility)
            // The reader's alert choices come from the service, with the weekly ones asked for before logging in.
            val switches = listOf("breaking", "briefing", "weekly").map { account.window.decorView.findViewWithTag<SwitchCompat>(it) }
            AccountSteps.until("the alert choices") { switches.map { it.isChecked } == listOf(true, false, true) }
            // Turning on the daily briefing: the push provider's label for the device, then the account's choice.
            switches[1].isPressed = true
            switches[1].performClick()
            val subscriber = JallaVo.getInstance().subscriberId
            AccountSteps.until("the briefing alert at the push provider and the account service") {
                servers.push.labels(project, subscriber).any { it.second == "briefing" } && servers.account.categories(EMAIL)["briefing"] == true
            }

            AccountSteps.click(started, account.findViewById(IdResources.delete_account_button))
            val deletion = started.screen() as DeleteAccountActivity
            val message = deletion.findViewById<TextView>(R.id.message_text).text.toString()
            assertTrue(message, "privacy@example.com" in message && EMAIL in message)
            deletion.findViewById<View>(R.id.email_button).performClick()
            val mail = shadowOf(deletion).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, mail.action)
            assertEquals("mailto:privacy@example.com", mail.data.toString().substringBefore('?'))
        }
    }
}
