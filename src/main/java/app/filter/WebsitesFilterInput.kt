/*
 * Filter input whose in list is left out of the request unless a value is set.
 */
package app.filter

import com.apollographql.apollo.api.Optional

data class WebsitesFilterInput(
    val `in`: Optional<List<Any>?> = Optional.Absent,
)
