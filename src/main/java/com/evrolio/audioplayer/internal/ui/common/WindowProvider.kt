/*
 * Finds platform windows from the current composition's view: either the window of the hosting
 * activity or the window of an enclosing dialog.
 */
package com.evrolio.audioplayer.internal.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

@Composable
fun getActivityWindow(): Window? = LocalView.current.context.findWindow()

private fun Context.findWindow(): Window? {
    // Follows baseContext through nested ContextWrappers until it reaches an Activity. It returns
    // null for any other kind of context.
    tailrec fun Context.findActivity(): Activity? =
        when (this) {
            is Activity -> this
            is ContextWrapper -> this.baseContext.findActivity()
            else -> null
        }
    return findActivity()?.window
}

@Composable
fun getDialogWindow(): Window? {
    val view = LocalView.current
    // This returns null unless the view's direct parent implements DialogWindowProvider.
    return (view.parent as? DialogWindowProvider)?.window
}
