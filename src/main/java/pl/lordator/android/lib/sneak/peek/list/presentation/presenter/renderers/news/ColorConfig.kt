package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.evrolio.logger.RingLogger

/**
 * Configuration for implementing flag colors in list items. Light and dark colors will be
 * applied to the view based on the current system theme setting.
 *
 * @param flag string matching one of the flags of the particular list item.
 * @param lightColor color that will be applied in case of light mode.
 * @param darkColor color that will be applied in case of dark mode.
 */
public data class ColorConfig(
    val flag: String,
    @ColorInt val lightColor: Int,
    @ColorInt val darkColor: Int
) {
    @ColorInt
    internal fun getColorByUiMode(view: View): Int {
        return if (view.isLightMode()) {
            lightColor
        } else {
            darkColor
        }
    }

    public companion object {
        @Suppress("TooGenericExceptionCaught")
        public fun parseListToColorConfigList(list: List<List<String?>>?): List<ColorConfig> {
            fun parseColorConfigFromList(list: List<String?>?): ColorConfig? {
                // Nulls are dropped before the size check, so a list such as flag, null, light,
                // dark still parses. Exactly three entries are needed: flag, light colour and dark
                // colour.
                val colorConfig: ColorConfig? = list?.filterNotNull()?.takeIf { it.size == 3 }
                    ?.let {
                        // Color.parseColor throws on an unknown colour format; that entry is
                        // logged and skipped instead of failing the whole list.
                        try {
                            ColorConfig(
                                flag = it[0],
                                lightColor = Color.parseColor(it[1]),
                                darkColor = Color.parseColor(it[2]),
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
            // Null input gives an empty list. Invalid entries are dropped and valid ones keep
            // their order.
            return list?.mapNotNull { parseColorConfigFromList(it) } ?: emptyList()
        }
    }
}
