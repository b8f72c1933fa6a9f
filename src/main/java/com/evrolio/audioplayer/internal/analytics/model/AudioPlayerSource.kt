/*
 * Lists five playback sources, each with a lowercase text label.
 */
package com.evrolio.audioplayer.internal.analytics.model

enum class AudioPlayerSource(val text: String) {
    MOBILE("mobile"),
    CHROMECAST("chromecast"),
    CAR("car"),
    BLUETOOTH("bluetooth"),
    EXTERNAL("external")
}
