/*
 * Holds an audio item's id, title, optional series and image URL, and media type.
 */
package com.evrolio.audioplayer.internal

internal data class AudioMeta(
    val id: String,
    val title: String,
    val series: String?,
    val imageUrl: String?,
    val mediaType: String
)
