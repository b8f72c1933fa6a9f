/*
 * Feeds the pager exactly one page, a new NewsListFromTagFragment with an empty title; only the
 * current fragment is resumed.
 */
package pl.lordator.android.lib.apptemplate.tag

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NewsListFromTagPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
	override fun getItem(position: Int) = NewsListFromTagFragment()

	override fun getPageTitle(position: Int) = ""

	override fun getCount() = 1
}
