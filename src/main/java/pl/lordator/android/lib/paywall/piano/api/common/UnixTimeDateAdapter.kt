package pl.lordator.android.lib.paywall.piano.api.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * A Moshi JSON converter between date and its UNIX time (**seconds**) representation.
 */
class UnixTimeDateAdapter {
    /**
     * The JSON holds seconds, so 1700000000 becomes 1700000000000 ms.
     */
    @FromJson
    fun fromJson(time: Long): Date = Date(time * 1000)

    /**
     * Integer division drops the sub-second part, so 1999 ms writes 1.
     */
    @ToJson
    fun toJson(date: Date): Long = date.time / 1000
}
