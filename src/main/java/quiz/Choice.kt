/*
 * Holds a choice's heading plus optional points, bucket id and image URL.
 */
package quiz

import io.ktor.http.Url

data class Choice(
    private val uuid: String,
    val heading: String,
    val points: Int?,
    val bucketId: String?,
    val imageUrl: Url?
)
