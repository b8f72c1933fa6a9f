/*
 * Holds one option's heading, optional points, bucket id and image address.
 */
package quiz.model

import io.ktor.http.Url

data class Choice(
    val uuid: String,
    val heading: String,
    val points: Int?,
    val bucketId: String?,
    val imageUrl: Url?,
)
