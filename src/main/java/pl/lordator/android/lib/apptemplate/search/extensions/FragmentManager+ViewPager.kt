package pl.lordator.android.lib.apptemplate.search.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

// Looks up the page fragment by the tag a FragmentPagerAdapter gives it
internal fun FragmentManager.findCurrentFragment(view: ViewPager): Fragment? {
    // Returns null until the adapter has added the current page.
    return findFragmentByTag("android:switcher:${view.id}:${view.currentItem}")
}
