/*
 * Builds a regex that accepts any input of at least charCount characters, for example 8 gives
 * "^.{8,}$".
 */
package pl.lordator.android.appcoral.utils

object PasswordRegex {
  fun password(charCount: Int): String =
    "^.{$charCount,}$"
}
