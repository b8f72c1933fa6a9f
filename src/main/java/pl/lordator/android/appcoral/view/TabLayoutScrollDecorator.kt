/*
 * Adds start and end overlays to the tabs container and sets their alpha on every scroll change,
 * so each edge shows a fade as more tabs lie beyond it. The alpha is min(distance, 50) / 50. For
 * example, with tabs 1000 px wide in a 600 px layout scrolled to 380, the start alpha is 1 and the
 * end alpha is 20 / 50 = 0.4.
 */
package pl.lordator.android.appcoral.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.main.AppTemplateTabLayout
import app.resources2.IdResources
import app.resources2.LayoutResources

class TabLayoutScrollDecorator {

    /**
     * Distance in pixels past which a fade reaches full opacity.
     */
    private val scrollThreshold: Float = 50F

    fun decorateTabLayoutContainer(tabsContainer: FrameLayout) {
        val inflater = LayoutInflater.from(tabsContainer.context)
        // Both overlays are attached to the container before the tab layout lookup and the scroll
        // listener.
        inflater.inflate(LayoutResources.tabs_start_view, tabsContainer)
        inflater.inflate(LayoutResources.tabs_end_view, tabsContainer)

        val tabLayout = tabsContainer.findViewById<AppTemplateTabLayout>(R.Ids.tabs)
        // The tree observer reports scrolls anywhere in the hierarchy, so the fades are recomputed
        // from the current state each time.
        tabLayout.viewTreeObserver.addOnScrollChangedListener {
            updateScrollFade(tabLayout, this, tabLayout)
        }
    }

    companion object {
        private fun updateScrollFade(
            tabLayout: AppTemplateTabLayout,
            decorator: TabLayoutScrollDecorator,
            layout: AppTemplateTabLayout
        ) {
            // Tabs whose view is missing count as zero width.
            val totalTabsWidth = (0 until tabLayout.tabCount)
                .map { tabLayout.getTabAt(it)?.view?.measuredWidth ?: 0 }
                .sum()
            val scrollableDistance = totalTabsWidth - tabLayout.width
            decorator.applyFadeAlpha(
                distance = tabLayout.scrollX,
                viewId = IdResources.tabs_start_view,
                layout
            )
            decorator.applyFadeAlpha(
                distance = scrollableDistance - tabLayout.scrollX,
                viewId = IdResources.tabs_end_view,
                layout
            )
        }
    }

    private fun applyFadeAlpha(
        distance: Int,
        @IdRes viewId: Int,
        layout: View
    ) {
        val alpha = if (distance > scrollThreshold) scrollThreshold else distance.toFloat()
        // The overlay is looked up from the root view, and a missing overlay is skipped.
        val view = layout.rootView.findViewById<View>(viewId)
        view?.alpha = (alpha / scrollThreshold)
    }
}
