/*
 * Pairs a code with a name, and copies or equality use both.
 */
package app.news

data class Role(
  val code: String,
  val name: String
)
