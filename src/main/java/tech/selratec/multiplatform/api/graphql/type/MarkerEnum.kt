/*
 * Maps the server's marker type strings to constants. safeValueOf maps any unrecognised string,
 * including a wrong case, to UNKNOWN__.
 */
package tech.selratec.multiplatform.api.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Marker Type
 * With/without picture
 */
enum class MarkerEnum(val rawValue: String) {
  WITHOUT_PICTURE(rawValue = "WITHOUT_PICTURE"),
  WITH_PICTURE(rawValue = "WITH_PICTURE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "MarkerEnum",
      listOf(
          "WITHOUT_PICTURE",
          "WITH_PICTURE"
      )
    )

    /**
     * This searches entries in order and falls back to UNKNOWN__ when nothing matches.
     */
    fun safeValueOf(rawValue: String): MarkerEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
