/*
 * Configures the Cast framework. Reconnection and resuming a saved session are on, and launching
 * relaunches a receiver that is already running. The Cast media session and its default
 * notification are both turned off, and ending a session also stops the receiver application.
 */
package com.evrolio.audioplayer.internal.provider

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptionsProvider : OptionsProvider {

    @OptIn(UnstableApi::class)
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setEnableReconnectionService(true)
            .setResumeSavedSession(true)
            .setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")
            .setLaunchOptions(
                LaunchOptions.Builder()
                    .setRelaunchIfRunning(true)
                    .setAndroidReceiverCompatible(true)
                    .build()
            )
            .setCastMediaOptions(
                CastMediaOptions.Builder()
                    .setMediaSessionEnabled(false)
                    .setNotificationOptions(null)   // disable default cast notification
                    .build()
            )
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    /**
     * Returning null registers no extra session providers.
     */
    override fun getAdditionalSessionProviders(context: Context): Nothing? = null
}
