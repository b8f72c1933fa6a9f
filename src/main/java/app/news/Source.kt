/*
 * Describes one entry in an Image's sources, and imageUrl defaults to null when omitted.
 */
package app.news

data class Source(
  val id: String,
  val name: String,
  val imageUrl: String? = null
)
