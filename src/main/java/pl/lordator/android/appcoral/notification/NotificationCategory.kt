package pl.lordator.android.appcoral.notification

import com.google.gson.annotations.SerializedName

/**
 * One alert category of the account and whether the user receives it.
 */
data class NotificationCategory(
    @SerializedName("codename")
    val codename: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
