/*
 * Models a user identity that carries a list of external items. The type and id are passed to
 * UserIdentity, and the items map to the JSON name "profile".
 */
package io.piano.android.cxense.model

import annotations.SerializerFor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SerializerFor
internal class UserExternalData(
    type: String,
    id: String,
    @Json(name = "profile")
    val items: List<ExternalItem>,
) : UserIdentity(type, id) {

    /**
     * Holds an identity and an item list in private mutable properties, and data class equality
     * compares both.
     */
    data class Builder(
        private var identity: UserIdentity,
        private var externalItems: List<ExternalItem>,
    )

    @Suppress("MagicNumber")
    private companion object {
        private const val MAX_PROFILE_ITEMS = 40
    }
}
