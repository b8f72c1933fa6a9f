@file:JvmName("NumberExtensionsKt")

package pl.lordator.android.lib.article.util

import android.content.res.Resources

/**returns integer value, where the receiver value in dp is converted to px*/
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**returns integer value, where the receiver value in px is converted to dp*/
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**returns integer value, where the receiver value in dp is converted to px*/
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**returns integer value, where the receiver value in px is converted to dp*/
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
