/*
 * Turns raw string lists into entries pairing a flag with light and dark colour ints; the public
 * parser maps each row through the private one, which logs every outcome and returns null for bad
 * rows.
 */
package pl.lordator.android.lib.apptemplate.internal.configuraton.colors

import android.graphics.Color

import androidx.annotation.ColorInt

import com.evrolio.logger.RingLogger

data class ColorConfig(
    val flag: String,
    @ColorInt
    val lightColor: Int,
    @ColorInt
    val darkColor: Int,
) {
    companion object {
        /**
         * A null outer list gives an empty list, and rows that fail are dropped, so the result can
         * be shorter than the input.
         */
        fun parseListToColorConfigList(list: List<List<String>>?): List<ColorConfig> =
            list
                ?.mapNotNull(::parseColorConfig)
                .orEmpty()

        // Expects exactly three entries: flag, light color and dark color
        private fun parseColorConfig(list: List<String>?): ColorConfig? {
            val colorConfig = list
                ?.filterNotNull()
                ?.takeIf { it.size == 3 }
                ?.let { (flag, lightColor, darkColor) ->
                    try {
                        ColorConfig(
                            flag = flag,
                            lightColor = Color.parseColor(lightColor),
                            darkColor = Color.parseColor(darkColor)
                        )
                    } catch (e: RuntimeException) {
                        null
                    }
                }

            if (colorConfig == null) {
                RingLogger.error("Failed to parse color config from list: $list")
            } else {
                RingLogger.debug("Parsed color config: $colorConfig from list: $list")
            }
            return colorConfig
        }
    }
}
