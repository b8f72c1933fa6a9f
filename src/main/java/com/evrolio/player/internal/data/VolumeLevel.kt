package com.evrolio.player.internal.data

/**
 * The heard volume: the system music volume times the player's own volume, both from 0 to 1.
 */
internal class VolumeLevel(private var systemVolumeLevel: Float) {

    private var playerVolumeLevel: Float = 1F

    val volumeLevel: Float
        get() = systemVolumeLevel * playerVolumeLevel

    fun setSystemVolumeLevel(volume: Float) {
        systemVolumeLevel = volume
    }

    fun setPlayerVolumeLevel(volume: Float) {
        playerVolumeLevel = volume
    }
}
