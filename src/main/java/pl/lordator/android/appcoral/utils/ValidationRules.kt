/*
 * Collects regex rules into a list and then checks them together. Each rule's callback receives
 * its own result, and onInputsValid fires only when every rule passes.
 */
package pl.lordator.android.appcoral.utils

import java.util.regex.Pattern

/**
 * Pattern.matches requires the whole input to match, not just a part of it.
 */
private infix fun CharSequence.matchesRegex(regex: String) =
  Pattern.matches(regex, this.toString())

fun MutableList<ValidationRule>.newRule(type: RegexQuery, completion: (Boolean) -> Unit) =
  add(ValidationRule(type, completion))

fun MutableList<ValidationRule>.regex(input: String, regex: String, completion: (Boolean) -> Unit) =
  newRule(RegexQuery.Regex(input, regex), completion)

fun List<ValidationRule>.validateFields(onInputsValid: () -> Unit) {
  // map evaluates every rule rather than stopping at the first failure, so each field's callback
  // always fires.
  map {
    // RegexQuery.Regex is the only branch handled in this when.
    when (val t = it.type) {
      is RegexQuery.Regex ->
        t.input
          .matchesRegex(t.regex)
          .also { valid -> it.onInputValid(valid) }
    }
  }.toList()
    .all { it }
    .also { if (it) onInputsValid() }
}
