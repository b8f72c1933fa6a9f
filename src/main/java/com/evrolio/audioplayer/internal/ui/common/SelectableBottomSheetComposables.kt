/*
 * Holds one composable, content, which emits no UI when called.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.runtime.Composable

internal object SelectableBottomSheetComposables {

    @Composable
    internal fun content() {

    }
}
