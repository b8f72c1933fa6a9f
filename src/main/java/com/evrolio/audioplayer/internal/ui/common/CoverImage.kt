/*
 * Shows a rounded cover image loaded from a URL with Coil, sizing and scaling it by the type
 * string. Every load state (loading, failure, null URL) shows the same placeholder drawable, and
 * coverAspectRatio supplies the frame shape.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
internal fun CoverImage(modifier: Modifier = Modifier, url: String?, type: String? = "podcast", cornerRadius: Float = 10f) {
    AsyncImage(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .aspectRatio(coverAspectRatio(type)),
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .build(),
        placeholder = painterResource(DrawableIds.audioplayer_cover_placeholder),
        error = painterResource(DrawableIds.audioplayer_cover_placeholder),
        fallback = painterResource(DrawableIds.audioplayer_cover_placeholder),
        contentDescription = null,
        contentScale = if (type == "podcast" || type == "radio") ContentScale.Fit else ContentScale.Crop,
    )
}

/**
 * The ratio is width over height. "tts" gives 44/32 = 1.375, a landscape frame; anything else,
 * null included, is square.
 */
private fun coverAspectRatio(type: String?) = if (type == "tts") 44f / 32f else 1f
