/*
 * Pairs one regex query with a callback that is told whether that input matched.
 */
package pl.lordator.android.appcoral.utils

data class ValidationRule(
  val type: RegexQuery,
  val onInputValid: (Boolean) -> Unit
)
