/*
 * Converts between dp and pixels using system display density and truncates toward zero. At
 * density 2.75, 10.dpToPx() is 27 and 10.pxToDp() is 3.
 */
package pl.lordator.android.lib.apptemplate.internal.util

import android.content.res.Resources

internal fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

internal fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
