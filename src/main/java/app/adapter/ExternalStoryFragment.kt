/*
 * Holds an external-story fragment's externalStoryId, and equality, hashing and the string form
 * all depend on that one field alone.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

class CollectionItemExternalStoryFragment(
    val externalStoryId: String,
): Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as CollectionItemExternalStoryFragment

        if (externalStoryId != other.externalStoryId) return false

        return true
    }

    override fun hashCode(): Int {
        return externalStoryId.hashCode()
    }

    override fun toString(): String {
        return "CollectionItemExternalStoryFragment(externalStoryId=$externalStoryId)"
    }
}
