package app.filter

import optional.Optional2

/**
 * The name needs backticks because in is a Kotlin keyword.
 */
data class WebsitesFilterInput(
    val `in`: Optional2<List<Any>> = Optional2.Absent,
)
