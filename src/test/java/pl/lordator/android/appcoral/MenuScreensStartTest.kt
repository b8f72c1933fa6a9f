package pl.lordator.android.appcoral

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.jallavo.sdk.JallaVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pl.lordator.android.appcoral.internal.OneTrustGdprSettingsActivity
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.search.SearchActivity
import pl.lordator.android.lib.apptemplate.view.activity.AboutActivity
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity
import pl.lordator.android.lib.apptemplate.view.activity.PushOnboardingActivity
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity

/**
 * The settings and information screens the started app opens: push onboarding on a fresh install
 * whose notifications are off; and from the menu, push settings, the consent settings (the consent
 * SDK stand-in reports that GDPR applies), about, the search screen, and "My subscription", the paywall's paid screen.
 */
@RunWith(AppStarter.Host::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication::class)
class MenuScreensStartTest {

    @Test
    fun aFreshInstallWithNotificationsOffAsksForThemAndTurnsThemOn() {
        AppStarter.StandIns().use { servers ->
            // The settings first: the Application is created when it is first asked for.
            servers.pointApp()
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
            val started = AppStarter.start(servers)
            // The splash starts the main screen with the onboarding over it.
            val onboarding = started.activities.filterIsInstance<PushOnboardingActivity>().single()
            assertTrue(started.activities.toString(), started.activities.any { it is MainActivity })

            shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
            onboarding.findViewById<View>(R.Ids.push_turn_on_button).performClick()

            assertTrue(onboarding.isFinishing)
            assertTrue(JallaVo.getInstance().isSubscribed())
        }
    }

    @Test
    fun theMenuOpensPushSettingsConsentSettingsAboutAndSearch() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val main = started.shown!!

            AccountSteps.menuItem(started, "Notifications")
            val push = started.screen() as PushSettingsActivity
            val switch = push.findViewById<SwitchCompat>(R.Ids.push_switch)
            val before = switch.isChecked
            assertEquals(before, JallaVo.getInstance().isSubscribed())
            switch.performClick()
            assertEquals(!before, JallaVo.getInstance().isSubscribed())

            AccountSteps.backTo(started, main)
            AccountSteps.menuItem(started, "Privacy settings")
            assertTrue(started.activities.toString(), started.activities.last() is OneTrustGdprSettingsActivity)
            // The SDK's preference center was shown and closed, and the screen with it.
            assertTrue(started.activities.last().isFinishing)

            AccountSteps.backTo(started, main)
            AccountSteps.menuItem(started, "About")
            assertTrue(started.screen().toString(), started.screen() is AboutActivity)

            AccountSteps.backTo(started, main)
            main.get().findViewById<View>(R.Ids.toolbar_navigation_button).performClick()
            AccountSteps.click(started, main.get().findViewById(R.Ids.search_button))
            assertTrue(started.screen().toString(), started.screen() is SearchActivity)
        }
    }

    @Test
    fun mySubscriptionOpensThePaidScreenWithThePaywallsOffer() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)

            AccountSteps.menuItem(started, "My subscription")
            // The paid screen asks the paywall stand-in's composer for its landing page, behind the paywall (the
            // paywall's tag): a reader without access gets the premium offer, shown in the screen's dialog.
            val paid = started.activities.filterIsInstance<PaidActivity>().single()
            AccountSteps.until("the offer") { PaywallFromStartTest.offer(paid) != null }
            val url = shadowOf(PaywallFromStartTest.offer(paid)).lastLoadedUrl
            assertTrue(url, url.startsWith(servers.paywall.baseUrl + "offer/OTPREMIUM"))
            // The answer holds no full-screen page, so the screen opens its content: the default one closes it.
            assertTrue(paid.isFinishing)
        }
    }
}
