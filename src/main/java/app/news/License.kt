/*
 * Pairs an id with a name, and equality compares both values.
 */
package app.news

data class License(
  val id: String,
  val name: String
)
