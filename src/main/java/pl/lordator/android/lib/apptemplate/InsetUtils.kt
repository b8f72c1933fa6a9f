/*
 * Extension functions that register a window-insets listener on a view, so that its padding or top
 * margin follows the system bars and, optionally, the keyboard. Each call replaces any listener
 * already set on that view, and a null receiver is ignored.
 */
package pl.lordator.android.lib.apptemplate

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View?.applyTopInsetPadding() {
    if (this == null) return
    // All four sides are set, so the left, right and bottom padding become zero.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.setPadding(
            0,
            insets
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .top,
            0,
            0,
        )
        insets
    }
}

fun View?.applyTopInsetMargin(layoutParams: ViewGroup.MarginLayoutParams) {
    if (this == null) return
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.layoutParams = layoutParams
        insets
    }
}

fun View?.applyBottomInsetPadding(handleKeyboard: Boolean = false) {
    if (this == null) return
    // With handleKeyboard and a visible keyboard, the keyboard inset replaces the system-bar
    // inset. For example, an 800 px keyboard over a 48 px navigation bar gives 800 px of bottom
    // padding.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.setPadding(
            0,
            0,
            0,
            if (handleKeyboard && insets.isVisible(WindowInsetsCompat.Type.ime())) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }

        )
        insets
    }
}
