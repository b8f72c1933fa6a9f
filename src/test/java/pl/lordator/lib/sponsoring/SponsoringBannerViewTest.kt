/*
 * Shows sponsoring banners in a Robolectric activity against a local ad server and checks that an
 * ad fetched while one banner is on screen is what the next banner shows. Before each test the
 * server is started with an ad and AdUrlBuilder is pointed at it; after the test it is stopped.
 * The Listener counts ready and failure callbacks. waitFor polls a condition while letting both
 * the main looper and background threads advance.
 */
package pl.lordator.lib.sponsoring

import android.app.Activity
import android.os.Looper
import adserver.AdServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder
import pl.lordator.lib.sponsoring.internal.widget.AdItemLoader
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SponsoringBannerViewTest {

    private lateinit var server: AdServer

    @Before
    fun startAdServer() {
        server = AdServer(0, true).start()
        AdUrlBuilder.setServerUrl(server.adUrl)
    }

    @After
    fun stopAdServer() {
        server.stop()
    }

    private class Listener : AdViewListener {
        var ready = 0
        var failures = 0
        override fun onReadyToDisplay(brandingBackgroundColor: String?) {
            ready++
        }

        override fun onLoadFail(e: Exception) {
            failures++
        }

        override fun onAdClick(url: String?) {}
    }

    /**
     * Each call makes a fresh banner the activity's whole content, so the second call replaces the
     * first banner.
     */
    private fun showBanner(activity: Activity, listener: Listener): SponsoringBannerView {
        val banner = SponsoringBannerView(activity)
        banner.setAdViewListener(listener)
        banner.initialize(AdUrlBuilder("site", "area", "1.0", activity))
        activity.setContentView(banner)
        // Robolectric's window manager doesn't report the window as shown to views added later.
        activity.window.decorView.dispatchWindowVisibilityChanged(android.view.View.VISIBLE)
        return banner
    }

    /**
     * idleFor moves the paused main looper's clock on by 100 ms and runs what falls due, so
     * delayed posts fire; the label names what was awaited when the ten seconds of real time run
     * out.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun bannerShowsTheAdThatWasFetchedWhileTheFirstBannerWasOnScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = Listener()
        showBanner(activity, first)

        // Nothing is cached yet: the first banner fails, and once on screen it fetches the next ad.
        waitFor("the ad request") { server.requests.any { it.startsWith(AdServer.AD_PATH + "?site=site&area=area") } }
        waitFor("the first banner's failure") { first.failures > 0 }
        // Built from the same arguments as the banner's own builder, giving the URL whose cache
        // entry is awaited.
        val adUrl = AdUrlBuilder("site", "area", "1.0", activity).build()
        waitFor("the cached ad") { AdItemLoader.getInstance(activity.applicationContext, Any()).hasInCache(adUrl) }

        val second = Listener()
        val banner = showBanner(activity, second)

        waitFor("the banner") { second.ready == 1 }
        assertEquals(0, second.failures)
        // The second banner is expected to have requested BANNER_PATH and, later, the tracking
        // pixel.
        assertTrue(server.requests.contains(AdServer.BANNER_PATH))
        waitFor("the tracking pixel") { server.requests.contains(AdServer.TRACK_PATH + "?pixel=1") }
        // Width is fixed at 640 and height allowed up to 1000, yet the banner is expected to
        // settle on 100, so its height comes from its own measuring, not from the bound.
        banner.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.AT_MOST),
        )
        assertEquals(640, banner.measuredWidth)
        assertEquals(100, banner.measuredHeight)
    }
}
