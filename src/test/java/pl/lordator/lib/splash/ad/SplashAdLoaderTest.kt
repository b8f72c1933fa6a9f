/*
 * Loads a splash ad from a local ad server through AdItemLoader and checks which listener
 * callbacks it reports. load() points AdUrlBuilder at the server, starts the download for the
 * "splash" slot, and polls until the listener holds an item or has seen an empty campaign. The
 * server is stopped after each test.
 */
package pl.lordator.lib.splash.ad

import android.graphics.Bitmap
import android.os.Looper
import adserver.AdServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.lib.splash.ad.internal.bean.AdItem
import pl.lordator.lib.splash.ad.internal.network.AdUrlBuilder
import pl.lordator.lib.splash.ad.internal.widget.AdItemLoader
import pl.lordator.lib.splash.ad.internal.widget.AdItemsDownloaderListener
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashAdLoaderTest {

    private var server: AdServer? = null

    @After
    fun stopAdServer() {
        server?.stop()
    }

    private class Listener : AdItemsDownloaderListener {
        var item: AdItem? = null
        var bitmap: Bitmap? = null
        var empty = 0
        var failures = 0
        override fun onSuccess(adItem: AdItem, bitmap: Bitmap) {
            item = adItem
            this.bitmap = bitmap
        }

        override fun onFail(e: Exception) {
            failures++
        }

        override fun onEmptyCampaign() {
            empty++
        }
    }

    private fun load(withAd: Boolean): Listener {
        server = AdServer(0, withAd).start()
        // The address is set on the class, so it applies to every builder made after this call,
        // including the one below.
        AdUrlBuilder.setServerUrl(server!!.adUrl)
        val context = RuntimeEnvironment.getApplication()
        val listener = Listener()
        val builder = AdUrlBuilder("site", "splash area", "1.0", context)
        builder.setSlot("splash")
        AdItemLoader(context).apply {
            setAdItemsDownloaderInterface(listener)
            download(builder.build())
        }
        waitFor { listener.item != null || listener.empty > 0 }
        return listener
    }

    /**
     * Polls for up to ten seconds of real time, running the main looper's pending tasks between
     * checks so results posted there arrive; the sleep gives background threads time to work.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun emptyCampaignIsReportedAsEmpty() {
        val listener = load(withAd = false)

        // With no ad, the test expects both callbacks: one empty campaign and, after it, exactly
        // one failure.
        waitFor { listener.failures == 1 }
        assertEquals(1, listener.empty)
    }
}
