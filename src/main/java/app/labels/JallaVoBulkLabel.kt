/*
 * Key-value pair that Gson maps to and from the JSON names key and value.
 */
package app.labels

import com.google.gson.annotations.SerializedName

data class JallaVoBulkLabel(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
