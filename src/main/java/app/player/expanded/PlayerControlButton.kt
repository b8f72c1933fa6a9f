/*
 * Draws one player control as a Compose IconButton whose icon and accessibility label are looked
 * up from resource ids. The isClickable flag only changes the button's look, wrapping the icon in
 * a faint circular background with padding. It does not affect whether the button reacts, since
 * onClick is always passed to IconButton.
 */
package app.player.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.theme.NEUTRAL_100

/**
 * iconForType must be a drawable resource id and a11yButtonLabel a string resource id. The icon
 * tint defaults to the theme icon colour.
 */
@Composable
fun PlayerControlButton(
    modifier: Modifier,
    iconForType: Int,
    a11yButtonLabel: Int,
    tintColor: Color = AudioPlayerTheme.colors.icon,
    isClickable: Boolean = false,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Box(modifier = Modifier.withRoundedBackground(isClickable)) {
            Icon(
                painter = painterResource(id = iconForType),
                contentDescription = stringResource(a11yButtonLabel),
                tint = tintColor
            )
        }
    }
}

@Composable
private fun Modifier.withRoundedBackground(isClickable: Boolean): Modifier {
    // The background is applied before the padding, so the circle also covers the 10dp around the
    // icon. It uses NEUTRAL_100 at 10% alpha.
    return if (isClickable) {
        background(NEUTRAL_100.copy(alpha = 0.1f), CircleShape).padding(10.dp)
    } else {
        // Returns the receiver unchanged, so a non-clickable button gets no background and no
        // padding.
        this
    }
}
