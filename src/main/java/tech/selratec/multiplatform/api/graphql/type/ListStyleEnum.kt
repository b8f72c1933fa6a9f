/*
 * Maps the server's list style strings to Kotlin constants. safeValueOf reads strings into these
 * constants, and any value the client does not know becomes UNKNOWN__ instead of throwing.
 */
package tech.selratec.multiplatform.api.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Determines how the list should be styled.
 */
enum class ListStyleEnum(val rawValue: String) {
  CIRCLE(rawValue = "CIRCLE"),
  DISK(rawValue = "DISK"),
  LOWERCASE_LETTERS(rawValue = "LOWERCASE_LETTERS"),
  LOWERCASE_ROMAN(rawValue = "LOWERCASE_ROMAN"),
  NONE(rawValue = "NONE"),
  NUMBERS(rawValue = "NUMBERS"),
  SQUARE(rawValue = "SQUARE"),
  UPPERCASE_LETTERS(rawValue = "UPPERCASE_LETTERS"),
  UPPERCASE_ROMAN(rawValue = "UPPERCASE_ROMAN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * This lists all nine real values and leaves out UNKNOWN__, which only exists on the client
     * side.
     */
    val type: EnumType = EnumType(
      "ListStyleEnum",
      listOf(
          "CIRCLE",
          "DISK",
          "LOWERCASE_LETTERS",
          "LOWERCASE_ROMAN",
          "NONE",
          "NUMBERS",
          "SQUARE",
          "UPPERCASE_LETTERS",
          "UPPERCASE_ROMAN"
      )
    )

    /**
     * The match is exact and case-sensitive, so "disk" or an added server value both give
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ListStyleEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
