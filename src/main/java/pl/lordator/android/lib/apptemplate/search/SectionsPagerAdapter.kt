/*
 * Builds the search tabs: one tab, or two when the two-tab setting is on. Each tab is a new
 * SearchListFragment whose sort type is chosen by position.
 */
package pl.lordator.android.lib.apptemplate.search

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import pl.lordator.android.lib.apptemplate.R

import tech.selratec.multiplatform.api.internal.model.search.SearchSortType

private const val SINGLE_TAB = 1
private const val TWO_TABS = 2
/**
 * Indexed by tab position, in parallel with TAB_SORT_TYPES: position 0 is the hit title with
 * SCORE, position 1 the date title with DATE.
 */
internal val TAB_TITLES = arrayOf(
    R.string.search_tab_hit,
    R.string.search_tab_date
)
internal val TAB_SORT_TYPES = arrayOf(
    SearchSortType.SCORE,
    SearchSortType.DATE
)

class SectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val isSearchTwoTabsEnabled: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = if (isSearchTwoTabsEnabled) TWO_TABS else SINGLE_TAB

    override fun getItem(position: Int): SearchListFragment =
        SearchListFragment().apply {
            // In two-tab mode, position 0 sorts by SCORE and position 1 by DATE. The single tab
            // always sorts by DATE.
            sortType = if (isSearchTwoTabsEnabled)
                TAB_SORT_TYPES[position]
            else
                SearchSortType.DATE
        }

    override fun getPageTitle(position: Int): String = context.resources.getString(TAB_TITLES[position])
}
