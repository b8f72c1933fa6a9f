package com.evrolio.player

import com.evrolio.logger.RingLogCategory

/**
 * Constants shared by the video player's classes.
 */
object PlayerConstants {

    val PLAYER_LOG_CATEGORY = RingLogCategory.CUSTOM("Video Player")
}
