package pl.lordator.android.lib.apptemplate.internal.extensions

import android.content.res.Configuration
import android.view.View

/**
 * Returns whether the View's context is currently in light mode or not.
 */
internal fun View.isLightMode(): Boolean = this.context.resources.configuration.uiMode and
    /**
     * Any value other than UI_MODE_NIGHT_YES, including undefined, counts as light.
     */
    Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
