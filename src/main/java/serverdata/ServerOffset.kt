/*
 * Gson-mapped server payload carrying one UTC millisecond value under millisUtc.
 */
package serverdata

import com.google.gson.annotations.SerializedName

data class ServerOffset(
    @SerializedName("millisUtc") val millisUtc: Long,
)
