/*
 * Callback that receives a new volume as a Float.
 */
package app.player2

internal interface VolumeListener {

    fun onVolumeChange(volume: Float)

}
