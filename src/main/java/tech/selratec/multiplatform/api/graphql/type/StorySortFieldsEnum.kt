/*
 * Maps the server's story sort field strings to constants. type lists the seven known values, and
 * safeValueOf returns UNKNOWN__ for any other raw string.
 */
package tech.selratec.multiplatform.api.graphql.type

import com.apollographql.apollo.api.EnumType

enum class StorySortFieldsEnum(val rawValue: String) {
  CREATION_TIME(rawValue = "CREATION_TIME"),
  ID(rawValue = "ID"),
  MODIFICATION_TIME(rawValue = "MODIFICATION_TIME"),
  ORDINAL_NUMBER(rawValue = "ORDINAL_NUMBER"),
  SCORE(rawValue = "SCORE"),
  TITLE(rawValue = "TITLE"),
  TITLE_SLUG(rawValue = "TITLE_SLUG"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "StorySortFieldsEnum",
      listOf(
          "CREATION_TIME",
          "ID",
          "MODIFICATION_TIME",
          "ORDINAL_NUMBER",
          "SCORE",
          "TITLE",
          "TITLE_SLUG"
      )
    )

    /**
     * The match is exact, so "title_slug" or an added server field becomes UNKNOWN__ and does not
     * throw.
     */
    fun safeValueOf(rawValue: String): StorySortFieldsEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
