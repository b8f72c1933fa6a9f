package com.evrolio.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class with metadata necessary to play video.
 */
@Parcelize
data class EvroLioPlayerMetadata(
    /** Whether the video should be played automatically */
    val shouldAutoplay: Boolean,

    /** Video will be started in muted mode only when this param equals to true */
    val shouldStartMuted: Boolean,

    /** Whether this player represents main content piece for host screen. */
    val isMainContentPiece: Boolean,
) : Parcelable
