/*
 * Counts a view as light unless its night-mode bits equal night-yes, so an undefined night mode
 * counts as light.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

import android.content.res.Configuration
import android.view.View

internal fun View.isLightMode(): Boolean {
    return context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
