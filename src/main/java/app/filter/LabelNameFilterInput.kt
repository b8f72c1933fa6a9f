/*
 * Holds a single required eq string; unlike the other inputs here, it has no default.
 */
package app.filter

data class LabelNameFilterInput(
  val eq: String,
)
