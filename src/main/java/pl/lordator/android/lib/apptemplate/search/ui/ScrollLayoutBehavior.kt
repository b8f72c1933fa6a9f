/*
 * Sets up an AppBarLayout behavior that calls hideKeyboard on the coordinator each time a nested
 * scroll may start, then leaves the scroll decision entirely to FixAppBarLayoutBehavior.
 */
package pl.lordator.android.lib.apptemplate.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import pl.lordator.android.lib.apptemplate.search.extensions.hideKeyboard
import pl.lordator.android.lib.apptemplate.widget.FixAppBarLayoutBehavior

class ScrollLayoutBehavior(context: Context, attrs: AttributeSet) : FixAppBarLayoutBehavior(context, attrs) {

	override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout,
									 directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
		// This runs before the super call, so it happens even when the scroll is then refused.
		parent.hideKeyboard()
		return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
	}
}
