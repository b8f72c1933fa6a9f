/*
 * Pairs a code with a name, and equality compares both values.
 */
package app.news

data class Flag(
  val code: String,
  val name: String
)
