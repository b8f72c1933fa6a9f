/*
 * Holds two fixed composable item lambdas for a lazy queue list: an 8 dp spacer and a section
 * header titled continue_playing.
 */
package com.evrolio.audioplayer.internal.ui.queue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.StringIds

internal object QueueItemsSectionSingletons {
    /**
     * As properties of an object, these lambdas are the same instances on every recomposition.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        QueueSectionHeader(title = PlayerStrings.continue_playing)
    }
}
