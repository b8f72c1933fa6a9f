@file:JvmName("InsetUtilsKt")

package pl.lordator.android.lib.article.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Extension functions for handling view insets.
 * */

/**
 * Subscribes to WindowInsetsCompat and updates receiver top padding to include top system bar space.
 * Only top padding is changed.
 * */
fun View?.applyTopInsetPadding() {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it, ::onTopInsetPaddingApplied)
    }
}

/**
 * Overwrites left, right and bottom padding with 0, not just the top.
 */
private fun onTopInsetPaddingApplied(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    v.setPadding(0, systemBars.top, 0, 0)
    // Insets are returned unconsumed, so child views still receive them.
    return insets
}

/**
 * Subscribes to WindowInsetsCompat and translates receiver up by the IME space when system bars
 * are visible, otherwise by the bottom system bar space.
 * */
fun View?.applyBottomInsetMargin() {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it, ::onBottomInsetMarginApplied)
    }
}

private fun onBottomInsetMarginApplied(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // While system bars are visible, only the keyboard height counts, which is 0 when it is
    // hidden. A negative translation moves the view up.
    val windowInset = if (insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    } else insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    view.translationY = -windowInset.toFloat()
    return insets
}

/**
 * Subscribes to WindowInsetsCompat and updates receiver bottom padding to include bottom system bar
 * or IME space.
 * */
fun View?.applyBottomInsetPadding(handleKeyboard: Boolean = false) {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it) { v: View, insets: WindowInsetsCompat ->
            onBottomInsetPaddingApplied(handleKeyboard, v, insets)
        }
    }
}

private fun onBottomInsetPaddingApplied(
    handleKeyboard: Boolean,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {

    // Without handleKeyboard, the keyboard is ignored. Only navigation bars count, not the status
    // bar.
    val bottomPadding = if (handleKeyboard && insets.isVisible(WindowInsetsCompat.Type.ime())) {
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    } else insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    v.setPadding(0, 0, 0, bottomPadding)
    return insets
}

/**
 * Subscribes to WindowInsetsCompat and updates receiver margins to include top system bar space.
 * Only top margin is changed.
 * */
fun View?.applyTopInsetMargin(layoutParams: ViewGroup.MarginLayoutParams) {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it) { v: View, insets: WindowInsetsCompat ->
            val params = layoutParams.apply {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            }
            v.layoutParams = params
            insets
        }
    }
}

/**
 * Draws background for transparent status bar, matching specified [height].
 * */
fun AppCompatActivity.drawStatusBackground(height: Int, @ColorRes color: Int) {
    // A zero or negative height adds nothing.
    if (height <= 0) return //cant work with below 0
    // Each call adds another view on top of the decor view's content.
    val windowDecor: View = window.decorView
    val statusBar = View(this)
    val statusBarParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
    )
    statusBar.setBackgroundColor(ContextCompat.getColor(this, color))
    statusBar.layoutParams = statusBarParams
    (windowDecor as ViewGroup).addView(statusBar)
}

/**
 * Subscribes to WindowInsetsCompat and updates receiver top margin to include top system bar space.
 * */
fun View?.updateTopInsetMargin() {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it, ::onTopInsetMarginUpdated)
    }
}

private fun onTopInsetMarginUpdated(
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Throws ClassCastException if the view's layout params are not MarginLayoutParams.
    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = systemBarsInsets.top
    }
    return insets
}

/**
 * Sets status bar background color [color], with a height matching the device's status bar size.
 * */
fun AppCompatActivity.setStatusBarBackgroundColor(@ColorRes color: Int) {
    val decorView = this.window.decorView
    // Reading insets is deferred until the first pre-draw, because rootWindowInsets is null before
    // the decor view is attached.
    decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw() = true.also {
            // The listener removes itself, so it runs once. Returning true lets the frame draw.
            decorView.viewTreeObserver.removeOnPreDrawListener(this)
            val windowInsets = decorView.rootWindowInsets
            // Below API 30 the height stays 0, so drawStatusBackground draws nothing.
            val statusBarHeight = if (windowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsets.getInsets(WindowInsets.Type.statusBars()).top
            } else 0
            drawStatusBackground(statusBarHeight, color)
        }
    })
}
