/*
 * Draws a circular, clickable vector icon at a caller-given size in dp, or nothing when no icon is
 * passed. The caller's modifier is applied first, followed by the size, the circular clip, click
 * handling, the ripple modifier and a one-dp circular border, which is transparent by default.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import com.evrolio.audioplayer.internal.utils.rippleEffect

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    onClick: () -> Unit,
    size: Int,
    borderColor: Color = Color.Transparent,
    enabled: Boolean = true,
    tint: Color = if (enabled) AudioPlayerTheme.colors.icon else Color.Transparent,
) {
    // A null icon emits nothing and takes no space. A disabled button with the default tint is
    // still laid out, but its glyph is transparent.
    icon?.let {
        // With a null content description, accessibility services get no label for this icon.
        Icon(
            imageVector = it,
            contentDescription = null,
            modifier =
                modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .clickable(
                        enabled = enabled,
                        onClick = onClick,
                    ).rippleEffect()
                    .border(1.dp, borderColor, CircleShape),
            tint = tint,
        )
    }
}
