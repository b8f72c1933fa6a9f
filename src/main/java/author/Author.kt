package author

import app.news.Image
import domainmapping.Entity

/**
 * Core domain model for Author entity.
 */
data class Author(
    override val id: String?,
    val name: String,
    val image: Image?,
    val url: String?,
    val tagline: String?,
) : Entity
