/*
 * Gson-mapped label entry whose JSON names match its property names; only enabled and
 * isSynchronized are var, so they can change after deserialization.
 */
package app.labels

import com.google.gson.annotations.SerializedName

data class JallaVoBulkLabelItem(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("loginRequired")
    val loginRequired: Boolean,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("isSynchronized")
    var isSynchronized: Boolean
)
