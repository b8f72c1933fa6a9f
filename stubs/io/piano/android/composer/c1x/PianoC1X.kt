// Stand-in for the paywall composer SDK's C1X part (io.piano.android:composer-c1x), which no
// registry here serves.
package io.piano.android.composer.c1x

import android.content.Context
import io.piano.android.composer.Composer

/**
 * Composer set up for a C1X site: the site id is sent with every experience request.
 */
object PianoC1X {

    @JvmStatic
    fun init(context: Context, siteId: String?, aid: String, endpoint: Composer.Endpoint) {
        Composer.init(context, aid, endpoint)
        Composer.getInstance().siteId = siteId
    }
}
