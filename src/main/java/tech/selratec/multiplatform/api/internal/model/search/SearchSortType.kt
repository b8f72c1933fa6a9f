/*
 * Sort modes, each holding field^weight boost strings for search queries.
 */
package tech.selratec.multiplatform.api.internal.model.search

enum class SearchSortType(internal val boostParams: List<String>) {
    SCORE(listOf("title^15", "lead^5")),
    DATE(listOf("title^1", "lead^1", "content^1"))
}
