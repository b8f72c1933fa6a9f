package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * User access details.
 */
@JsonClass(generateAdapter = true)
data class Access(
    /**
     * access id
     */
    @Json(name = "access_id")
    val accessId: String? = null,
    /**
     * parent access id
     */
    @Json(name = "parent_access_id")
    val parentAccessId: String? = null,
    /**
     * access granted (true/false)
     */
    val granted: Boolean? = null,
    /**
     * user
     */
    val user: User? = null,
    /**
     * resource
     */
    val resource: Resource,
    /**
     * expire date
     */
    @Json(name = "expire_date")
    val expireDate: Date? = null,
    /**
     * start date
     */
    @Json(name = "start_date")
    val startDate: Date? = null,
    /**
     * identifies if user access can be revoked
     */
    @Json(name = "can_revoke_access")
    val canRevokeAccess: Boolean? = null,
    /**
     * term
     */
    val term: Term? = null,
)
