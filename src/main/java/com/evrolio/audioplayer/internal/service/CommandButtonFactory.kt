/*
 * Builds the two custom media-session buttons, backward and forward. Each pairs a display name
 * with a session command of the same string and an empty extras Bundle, so whatever handles custom
 * session commands must match on these exact strings.
 */
package com.evrolio.audioplayer.internal.service

import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand
import app.resources.DrawableIds

internal object CommandButtonFactory {
    /**
     * The flag chooses the padded notification drawable over the plain one.
     */
    fun commandBackward(shouldUseIconWithPadding: Boolean): CommandButton = CommandButton.Builder()
        .setDisplayName("BACKWARD")
        .setSessionCommand(SessionCommand("BACKWARD", Bundle()))
        .setIconResId(if (shouldUseIconWithPadding) DrawableIds.audioplayer_ic_backward_notification else DrawableIds.audioplayer_ic_backward)
        .build()

    fun commandForward(shouldUseIconWithPadding: Boolean): CommandButton = CommandButton.Builder()
        .setDisplayName("FORWARD")
        .setSessionCommand(SessionCommand("FORWARD", Bundle()))
        .setIconResId(if (shouldUseIconWithPadding) DrawableIds.audioplayer_ic_forward_notification else DrawableIds.audioplayer_ic_forward)
        .build()
}
