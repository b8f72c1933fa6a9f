/*
 * Both entry points draw the same centred "Powered by" row and differ only in the logo drawable
 * they pass to it. The row draws nothing unless the item is TTS and the UI configuration's logo
 * flag is set. That flag is read from AppConfigs, so before setup it follows the default
 * configuration.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.StringIds
import config.AppConfigs
import theme.AudioPlayerTheme

/**
 * "Powered by" and the ElevenLabs logo under a TTS item, when the app turns the logo on.
 */
@Composable
internal fun ElevenLabsCollapsedView(isTts: Boolean) {
    PoweredBy(isTts, DrawableIds.audioplayer_ic_11_labs_small)
}

@Composable
internal fun ElevenLabsExpandedView(isTts: Boolean) {
    PoweredBy(isTts, DrawableIds.audioplayer_ic_11_labs)
}

@Composable
private fun PoweredBy(isTts: Boolean, logo: Int) {
    // Returning early emits nothing at all, so the row takes up no space.
    if (!isTts || !AppConfigs.uiConfiguration.is11LabsLogoVisible) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(StringIds.powered_by), color = AudioPlayerTheme.colors.poweredByText)
        // The logo has no content description, so screen readers read only the text.
        Image(painter = painterResource(logo), contentDescription = null, modifier = Modifier.padding(start = 4.dp))
    }
}
