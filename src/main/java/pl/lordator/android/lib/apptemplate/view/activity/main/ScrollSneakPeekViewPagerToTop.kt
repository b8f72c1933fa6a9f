package pl.lordator.android.lib.apptemplate.view.activity.main

import androidx.viewpager.widget.ViewPager
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment

/**
 * Scrolls the list on the pager's current page to [position]; a page without a sneak peek list
 * is left as it is.
 */
fun scrollToTop(viewPager: ViewPager, position: Int) {
    val adapter = viewPager.adapter ?: return
    val page = adapter.instantiateItem(viewPager, viewPager.currentItem)
    (page as? SneakPeekListFragment)?.recyclerView?.scrollToPosition(position)
}
