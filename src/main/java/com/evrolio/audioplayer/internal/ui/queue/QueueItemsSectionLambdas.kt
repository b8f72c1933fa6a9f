/*
 * Holds item-content lambdas for a lazy list in the queue: an 8 dp gap and the continue-playing
 * section header.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.StringIds

/**
 * Composable lambdas shared by the queue items section.
 */
internal object QueueItemsSectionLambdas {
    /**
     * Each lambda is an object val, created once, so every use gets the same instance on each
     * recomposition.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }

    val continuePlayingHeader: @Composable LazyItemScope.() -> Unit = {
        QueueSectionHeader(StringIds.continue_playing)
    }
}
