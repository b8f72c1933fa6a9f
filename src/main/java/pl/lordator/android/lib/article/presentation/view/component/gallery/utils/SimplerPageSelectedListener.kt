/*
 * Adapts ViewPager's page-change listener to a single lambda that receives the selected position.
 * Scroll and scroll-state callbacks are ignored.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.utils

import androidx.viewpager.widget.ViewPager

internal class SimplerPageSelectedListener(val onPageSelected: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }

}
