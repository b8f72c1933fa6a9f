/*
 * Defines a neutral grey scale running from white to black, plus two translucent black shadow
 * tones. Each value is parsed through fromHex when the file's top-level properties are first
 * initialized.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val NEUTRAL_10: Color = Color.fromHex("#FFFFFF") //White
val NEUTRAL_20: Color = Color.fromHex("#F9F9F9")
val NEUTRAL_30: Color = Color.fromHex("#EDEDED")
private val neutral40: Color = Color.fromHex("#E0E0E0")
val NEUTRAL_50: Color = Color.fromHex("#C2C2C2")
val NEUTRAL_60: Color = Color.fromHex("#9E9E9E")
/**
 * Color.copy takes alpha as its first argument, so this is black at 30% opacity.
 */
private val shadowStrong: Color = Color.fromHex("#000000").copy(0.3f)
private val neutral70: Color = Color.fromHex("#757575")
val NEUTRAL_80: Color = Color.fromHex("#616161")
val NEUTRAL_90: Color = Color.fromHex("#383838")
/**
 * Black at 15% opacity, a lighter counterpart of shadowStrong.
 */
private val shadowSubtle: Color = Color.fromHex("#000000").copy(0.15f)
val NEUTRAL_100: Color = Color.fromHex("#000000") //Black
