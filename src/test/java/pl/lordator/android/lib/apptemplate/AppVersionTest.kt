/*
 * Checks that AppVersion detects an update across starts. AppSettingsProvider is seeded with an
 * older saved version (code 41, name "4.1"). AppVersion then reports the update and sends one
 * APP_UPDATED event through OnetAnalytics carrying the old name. saveActualVersionCode stores the
 * running package's version, so a later check no longer sees an update. The calls follow the
 * splash-then-start order: check, report, save.
 */
package pl.lordator.android.lib.apptemplate

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider

@RunWith(RobolectricTestRunner::class)
class AppVersionTest {

    /**
     * Collects each event it is given, so the test can count the APP_UPDATED events.
     */
    private class RecordingTracker : Tracker() {
        val events = mutableListOf<Event>()
        override fun trackEvent(event: Event) {
            events += event
        }
    }

    /**
     * The splash reports an update against the version stored by the last start, and the start
     * then stores the running version, so the update is seen once.
     */
    @Test
    fun anUpdateAgainstTheStoredVersionIsReportedOnceAndTheRunningVersionIsStored() {
        val application = RuntimeEnvironment.getApplication()
        // A new process: AppVersion keeps its update answer once per process, and an earlier test's app has asked.
        AppVersion::class.java.getDeclaredField("isAppUpdated").apply { isAccessible = true }.set(AppVersion, null)
        // OnetAnalytics reads the launcher activity of the package.
        shadowOf(application.packageManager).addActivityIfNotPresent(ComponentName(application, "app.Launcher"))
        shadowOf(application.packageManager).addIntentFilterForActivity(
            ComponentName(application, "app.Launcher"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        // One provider writes the older version, and a separate instance reads it back below.
        AppSettingsProvider(application).apply {
            saveAppVersionCode(41)
            saveAppVersionName("4.1")
        }
        val settings = AppSettingsProvider(application)
        val tracker = RecordingTracker()
        val analytics = OnetAnalytics(application, AnalyticsConfiguration(true, false, "app", "1.0", false))
            .apply { initialize() }
        analytics.addTracker(tracker)

        // With a version saved, the settings no longer count as a fresh install.
        assertFalse(settings.isFreshInstall)
        // The running version code is expected to differ from the stored 41.
        assertTrue(AppVersion.isApplicationVersionCodeUpdated())
        AppVersion.checkAppVersionNameUpdated(analytics)
        AppVersion.saveActualVersionCode()

        // single() fails on zero events or on several, so this asserts that the update is reported
        // exactly once.
        val updated = tracker.events.single()
        assertEquals("APP_UPDATED", updated.name)
        assertEquals("4.1", updated.parameters["OLD_VERSION"])
        val running = AppVersion.getVersionName(application)
        assertEquals(running, settings.readSavedVersionName())
        // longVersionCode is cut to Int to compare with the stored code, which the settings return
        // as an Int.
        assertEquals(application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toInt(),
            settings.readSavedAppVersionCode())
        // With the running code now stored, the same check reports no update.
        assertFalse(AppVersion.isApplicationVersionCodeUpdated())
    }
}
