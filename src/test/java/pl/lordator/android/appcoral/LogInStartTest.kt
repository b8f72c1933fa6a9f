package pl.lordator.android.appcoral

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.resources2.IdResources
import app.resources2.StringResources
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import pl.lordator.android.appcoral.AccountSteps.EMAIL
import pl.lordator.android.appcoral.AccountSteps.PASSWORD
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkErrorActivity
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkSentActivity
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivity
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivityDone
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity

/**
 * Logging in from the started app's menu ("Log in") against the account service stand-in: with a
 * wrong password, then the right one, and out again ("Log out"); and the login screen's password reset and magic link, the
 * link mailed by the service opened as the app's launcher would receive it (altered for another device, it shows the
 * error screen; as mailed, it logs in and opens the tab it was asked on, or the article whose save dialog asked for it).
 */
@RunWith(AppStarter.Host::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication::class)
class LogInStartTest {

    @Test
    fun aWrongPasswordShowsTheErrorTheRightOneLogsInAndTheMenuLogsOut() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val main = started.shown!!
            AccountSteps.menuItem(started, "Log in")
            val login = started.screen() as LoginActivity

            AccountSteps.logIn(started, "not-the-password")
            val error = login.findViewById<TextView>(IdResources.login_error_view)
            assertEquals(login.getString(StringResources.account_password_email_error), error.text.toString())
            assertEquals(false, login.isFinishing)

            AccountSteps.logIn(started, PASSWORD)
            assertTrue(login.isFinishing)
            AccountSteps.backTo(started, main)
            val menu = AppStarter.texts(main.get().findViewById(R.Ids.navigation_recycler_view))
            assertTrue(menu.toString(), EMAIL in menu && "Log out" in menu && "Log in" !in menu)

            // The menu's "Log out": the app forgets the reader, and the menu offers logging in again.
            AccountSteps.menuItem(started, "Log out")
            val loggedOut = AppStarter.texts(main.get().findViewById(R.Ids.navigation_recycler_view))
            assertTrue(loggedOut.toString(), "Log in" in loggedOut && EMAIL !in loggedOut && "Log out" !in loggedOut)
        }
    }

    @Test
    fun resetPasswordAndTheMagicLinkMailedToTheReader() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            started.screen()!!.findViewById<TabLayout>(R.Ids.tabs).getTabAt(1)!!.select()
            AccountSteps.menuItem(started, "Log in")
            val loginScreen = started.shown!!
            val login = started.screen() as LoginActivity
            AccountSteps.type(login.findViewById(IdResources.email_edit_text), EMAIL)

            AccountSteps.click(started, login.findViewById(IdResources.forgot_password_button))
            val reset = started.screen() as ResetPasswordActivity
            // An address the service doesn't know gets the screen's error.
            AccountSteps.type(reset.findViewById(IdResources.email_edit_text), "nobody@example.com")
            reset.findViewById<View>(IdResources.continue_button).performClick()
            AccountSteps.until("the reset error") { reset.findViewById<View>(IdResources.login_error_view).visibility == View.VISIBLE }
            AccountSteps.type(reset.findViewById(IdResources.email_edit_text), EMAIL)
            reset.findViewById<View>(IdResources.continue_button).performClick()
            AccountSteps.awaitScreen(started)
            assertTrue(started.screen().toString(), started.screen() is ResetPasswordActivityDone)
            assertTrue(servers.account.outbox(EMAIL).single().contains("/reset-password?"))

            AccountSteps.backTo(started, loginScreen)
            login.findViewById<View>(IdResources.login_with_magic_link).performClick()
            AccountSteps.awaitScreen(started)
            assertTrue(started.screen().toString(), started.screen() is MagicLinkSentActivity)
            val link = servers.account.outbox(EMAIL).last()

            // The link opened on another device (another applicationId) shows the error screen of that case.
            val error = open(started, link.replace(Regex("applicationId=[^&]+"), "applicationId=another"))
            assertTrue(error.toString(), error is MagicLinkErrorActivity)
            Views.text(error.window.decorView, error.getString(StringResources.magic_link_error_other_device_title))

            // The mailed link logs in and opens its route, the tab the reader asked on.
            assertTrue(link, link.contains("applicationRoute=show_category%3Dpolitics"))
            val main = open(started, link) as MainActivity
            AccountSteps.until("the menu to show the reader") {
                EMAIL in AppStarter.texts(main.findViewById(R.Ids.navigation_recycler_view))
            }
            assertEquals(1, main.findViewById<ViewPager>(R.Ids.view_pager).currentItem)
            assertTrue(started.activities.toString(), started.activities.last() === main)

            // Logged out, the link asked for from an article's save dialog logs in and opens that article.
            AccountSteps.menuItem(started, "Log out")
            main.findViewById<TabLayout>(R.Ids.tabs).getTabAt(0)!!.select()
            AccountSteps.click(started, AccountSteps.rowOf(Views.text(main.findViewById(R.Ids.view_pager), STORY)))
            assertTrue(shadowOf(started.screen() as DetailActivity).clickMenuItem(R.Ids.action_bookmark))
            AccountSteps.click(started, ShadowDialog.getLatestDialog().findViewById(IdResources.login_button))
            val fromArticle = started.screen() as LoginActivity
            AccountSteps.type(fromArticle.findViewById(IdResources.email_edit_text), EMAIL)
            fromArticle.findViewById<View>(IdResources.login_with_magic_link).performClick()
            AccountSteps.awaitScreen(started)
            val articleLink = servers.account.outbox(EMAIL).last()
            assertTrue(articleLink, articleLink.contains("uuid%3D$STORY_ID"))
            open(started, articleLink)
            AccountSteps.until("the article of the link") {
                AppStarter.follow(started, 500)
                started.screen().let { it is DetailActivity && STORY in AppStarter.texts(it.window.decorView) }
            }
        }
    }

    private companion object {
        /** A story of the stand-in's first magazine (content.json), and its id. */
        const val STORY = "Parliament passes the budget after an all-night session"
        const val STORY_ID = "5d3e9b70-0000-4000-8000-000000000001"
    }

    /** The reader opens the link: Android hands it to the app's launcher; returns the screen it leads to. */
    private fun open(started: AppStarter.Started, link: String): Activity {
        val before = started.activities.size
        started.application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(started.application, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AccountSteps.until("the screens over the launcher") {
            AppStarter.follow(started, 1_000)
            started.activities.drop(before).any { it is MainActivity }
        }
        return started.screen()!!
    }
}
