/*
 * Holds process-wide analytics identity: package name, the token's aud value, a persisted device
 * id, a platform label, the OS API level and a per-process session id. init fills these once,
 * reading the token from the manifest through AccessTokenValidator. It also starts a coroutine on
 * the caller's scope that sets lastTimestamp from IxrilioApi. Later calls return at once, and the
 * nullable fields stay null until init has run.
 */
package com.ixrilio.android.player.internal.analytics

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import com.ixrilio.android.player.internal.accessToken.AccessTokenValidator
import com.ixrilio.android.player.internal.network.IxrilioApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

internal object Analytics2 {
    const val sdkVersion = "2.2.2"
    const val placeholder = ""
    const val libraryVersion = "1.2.0"

    var deviceId: String? = null
        private set

    /**
     * Despite its name, this holds what parseTokenPayload returns, which is the aud field of the
     * decoded payload, not the raw token.
     */
    var accessToken: String? = null
        private set

    var packageName: String? = null
        private set

    private var initialized = false

    val osVersion: String = Build.VERSION.SDK_INT.toString()

    val platform: String?
        get() = platformName

    private var platformName: String? = null

    val sessionId = UUID.randomUUID().toString()

    var lastTimestamp: Long? = null
        private set

    /**
     * If either token call throws InvalidAccessTokenException, initialized stays false and
     * packageName is already set, so a later call retries from the start.
     */
    fun init(context: Context, externalScope: CoroutineScope) {
        if (initialized) return

        packageName = context.packageName
        val rawToken = AccessTokenValidator.getAccessTokenFromManifest(context)
        accessToken = AccessTokenValidator.parseTokenPayload(rawToken)
        deviceId = DeviceIdProvider.getDeviceId(context)
        platformName = resolvePlatform(context)

        // The launch is not awaited, so lastTimestamp can still be null right after init returns.
        externalScope.launch {
            lastTimestamp = IxrilioApi.fetchTimeOffset()
        }
        initialized = true
    }

    private fun resolvePlatform(context: Context): String {
        val basePlatform = if (isTvDevice(context)) "androidTv" else "android"
        return try {
            // Loading succeeds only when the React Native package is on the classpath; a TV device
            // with it yields "rn-androidTv", and any exception falls back to the base name.
            Class.forName("com.flowplayerrnsdk.IxrilioRnSdkPackage")
            "rn-$basePlatform"
        } catch (e: Exception) {
            basePlatform
        }
    }

    private fun isTvDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
    }

}
