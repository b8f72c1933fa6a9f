// Stand-in for Media3's Cast session listener (androidx.media3:media3-cast); see CastPlayer.kt.
package androidx.media3.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
