/*
 * Event reporting whether fullscreen is now on, with creation timestamp.
 */
package events

class FullscreenChanged(val isFullscreen: Boolean) : PlayerEvent(System.currentTimeMillis())
