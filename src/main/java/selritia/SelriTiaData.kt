/*
 * A serializable pair of id and title, kept under a DTO serial name, with value equality on both
 * fields.
 */
package selritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.story.dto.extension.selritia.SelriTiaDataDTO")
internal class SelriTiaData(
    val id: String,
    val title: String
) {

    /**
     * Compares id and title; since the class is final, the is check limits equality to this exact
     * type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaData) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Folds the title hash into the id hash with multiplier 31, matching equals on the same two
     * fields.
     */
    override fun hashCode(): Int {
        var h = id.hashCode()
        h = h * 31 + title.hashCode()
        return h
    }

    /**
     * Prints the DTO name with both fields.
     */
    override fun toString(): String =
        "SelriTiaDataDTO(id=$id, title=$title)"
}
