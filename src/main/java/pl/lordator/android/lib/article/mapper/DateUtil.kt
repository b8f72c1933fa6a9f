package pl.lordator.android.lib.article.mapper

import android.content.Context
import android.text.format.DateUtils

internal object DateUtil {

    /**
     * "5 minutes ago" and the like, in the device's language.
     */
    @JvmStatic
    fun getRelativeTimeSpanString(context: Context, time: Long, now: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS)
}
