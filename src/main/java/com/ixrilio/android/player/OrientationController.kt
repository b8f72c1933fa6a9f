/*
 * Owns an IxrilioView and an orientation sensor, and turns device rotation into fullscreen changes
 * on the view's player. createView sizes the view, subscribes to the sensor and applies the
 * current rotation at once. From then on each rotation callback switches fullscreen, but only
 * while forceFullscreenOnLandscape is true. enableOrientation and disableOrientation pass straight
 * through to the sensor.
 */
package com.ixrilio.android.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import orientation.OrientationHost
import screen.OrientationSensor

class OrientationController(context: Context) : OrientationHost, OrientationSensor.Listener {

    private val ixrilioView = IxrilioView(context)
    private val orientationSensor = OrientationSensor(context)
    /**
     * Starts true, so rotation drives fullscreen until setForceFullscreenOnLandscape(false) is
     * called.
     */
    private var forceFullscreenOnLandscape: Boolean = true
    override val player: Ixrilio
        get() = ixrilioView.ixrilio

    override val playerView: IxrilioView
        get() = ixrilioView

    override fun setForceFullscreenOnLandscape(forceFullscreenOnLandscape: Boolean) {
        this.forceFullscreenOnLandscape = forceFullscreenOnLandscape
    }

    override fun onRotationChanged(newRotation: Int) {
        if (forceFullscreenOnLandscape) {
            // Switch to fullscreen depending on the orientation
            when (newRotation) {
                Surface.ROTATION_0 -> player.setFullscreen(
                    isFullscreen = false,
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                )

                Surface.ROTATION_90 -> player.setFullscreen(
                    isFullscreen = true,
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                )

                Surface.ROTATION_270 -> player.setFullscreen(
                    isFullscreen = true,
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                )
            }
        }
    }

    /**
     * Reads the current rotation from the sensor and runs it through the same mapping as a sensor
     * callback.
     */
    fun syncRotation() {
        onRotationChanged(OrientationSensor.rotation(ixrilioView.context))
    }

    companion object {
        /**
         * Only invokes the factory and returns its result.
         */
        fun <T : Any> create(factory: () -> T): T {
            return factory()
        }
    }

    fun createView(): View {
        ixrilioView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientationSensor.addListener(this)
        // Applies the initial rotation without waiting for the first sensor event.
        syncRotation()

        return ixrilioView
    }

    fun disableOrientation() {
        orientationSensor.disable()
    }

    fun enableOrientation() {
        orientationSensor.enable()
    }
}
