/*
 * Holds a shared composable lambda that reads the overlay view provider from
 * ComposableHolder.shared.
 */
package app.player.expanded

import androidx.compose.runtime.Composable
import core.ComposableHolder

internal object PlayerComposableSingletons {
    val `lambda$697779061`: @Composable () -> Unit = {
        ComposableHolder.shared.overlayViewProvider
    }
}
