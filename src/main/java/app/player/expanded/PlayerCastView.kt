/*
 * Shows a Cast route button in the player only on devices that are not TVs and that have Google
 * Play services available. AndroidView creates a MediaRouteButton once. Its update lambda then
 * runs again whenever the theme colours it captured change. Each run re-tints the chromecast icon
 * according to AudioPlayerService.CAST_PLAYER_WORKING and registers the button with the Cast
 * framework again.
 */
package app.player.expanded

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import theme.AudioPlayerTheme
import app.resources.DrawableIds
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evrolio.audioplayer.internal.service.AudioPlayerService

@Composable
fun PlayerCastView() {
    // Theme colours can only be read inside composition, so they are turned into ARGB ints here
    // and captured by the update lambda.
    val colorMediaRouter = AudioPlayerTheme.colors.primaryTextColor.toArgb()
    val themePrimary = AudioPlayerTheme.colors.primary.toArgb()

    if (isCastAvailable(LocalContext.current)) {
        AndroidView(
            factory = ::createCastButton,
            update = { configureCastButton(colorMediaRouter, themePrimary, it) }
        )
    }
}

private fun createCastButton(context: Context): MediaRouteButton {
    return MediaRouteButton(context)
}

private fun configureCastButton(colorMediaRouter: Int, themePrimary: Int, button: MediaRouteButton) {
    val drawable = ContextCompat.getDrawable(button.context, DrawableIds.audioplayer_ic_chromecast)
    // The icon takes the primary colour while the cast player flag is true and the text colour
    // otherwise. If the drawable lookup returns null, no tint is set and null is passed on.
    drawable?.setTint(if (AudioPlayerService.CAST_PLAYER_WORKING) themePrimary else colorMediaRouter)
    button.setRemoteIndicatorDrawable(drawable)
    // This call runs on every update, not only when the button is created.
    CastButtonFactory.setUpMediaRouteButton(button.rootView.context, button)
}

// Cast is offered only on non-TV devices with Google Play services available
private fun isCastAvailable(context: Context): Boolean {
    // The leanback system feature is the standard marker for TV devices.
    val isTvDevice = context.packageManager.hasSystemFeature("android.software.leanback")

    return !isTvDevice && GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
