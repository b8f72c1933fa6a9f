package com.evrolio.audioplayer.internal.data

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

/**
 * It is a simple factory that creates a factory that creates [ResolvableMediaSource]
 */
@OptIn(UnstableApi::class)
internal class ResolvableMediaSourceFactory(private val context: Context) {
    /**
     * Each call builds a new resolving factory over a fresh DefaultMediaSourceFactory.
     */
    fun create() = ResolvableMediaSource.ResolvingMediaSourceFactory(DefaultMediaSourceFactory(context))
}
