/*
 * Turns a color resource into a lowercase hex string by dropping the alpha byte, for example
 * 0xFF111A61 becomes "ff111a61" and then "111a61".
 */
package pl.lordator.android.appcoral.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun Context.hexColor(@ColorRes colorResource: Int): String =
  Integer
    .toHexString(ContextCompat.getColor(this, colorResource))
    .substring(2)
    .let { "#$it" } // e.g result = #111a61
