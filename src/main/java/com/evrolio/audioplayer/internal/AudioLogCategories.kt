/*
 * Defines two custom logger categories, labelled Audio and Analytics, for tagging log output.
 */
package com.evrolio.audioplayer.internal

import com.evrolio.logger.RingLogCategory

internal object AudioLogCategories {

    val AUDIO_LOG_CATEGORY = RingLogCategory.CUSTOM("Audio")
    val ANALYTICS_LOG_CATEGORY = RingLogCategory.CUSTOM("Analytics")
}
