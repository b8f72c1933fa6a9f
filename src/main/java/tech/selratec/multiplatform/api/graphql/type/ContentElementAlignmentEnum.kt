/*
 * Maps the server's alignment strings to Kotlin constants. type lists the known raw values, and
 * safeValueOf turns any other string into UNKNOWN__.
 */
package tech.selratec.multiplatform.api.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Alignment of an element in the content.
 */
enum class ContentElementAlignmentEnum(val rawValue: String) {
  CENTER(rawValue = "CENTER"),
  LEFT(rawValue = "LEFT"),
  RIGHT(rawValue = "RIGHT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "ContentElementAlignmentEnum",
      listOf(
          "CENTER",
          "LEFT",
          "RIGHT"
      )
    )

    /**
     * The lookup is a linear, case-sensitive match on rawValue, so "center" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ContentElementAlignmentEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
