/*
 * Shows a beta-test block only when the beta configuration is enabled. The block is a label, a
 * small gap, and a yellow pill-shaped button whose tap opens the configured feedback URL through
 * BrowserLauncher. The label, button text and URL are read from AppConfigs on each composition.
 */
package support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.theme.fromHex
import com.evrolio.audioplayer.internal.utils.rippleEffect
import config.AppConfigs

@Composable
fun BetaTestLayout() {
    // The early return emits no UI at all, so callers need no check of their own.
    if (AppConfigs.baseConfiguration.betaConfiguration.isEnabled.not()) return

    // The context is read here during composition because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = AppConfigs.baseConfiguration.betaConfiguration.label,
            style = AudioPlayerTheme.typography.betaTestLabel,
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            modifier = Modifier
                .background(color = Color.fromHex("#FFD102"), shape = RoundedCornerShape(32.dp))
                .rippleEffect()
                .padding(horizontal = 10.dp, vertical = 3.dp)
                .clickable {
                    BrowserLauncher.openUrlInCustomTabs(
                        context,
                        AppConfigs.baseConfiguration.betaConfiguration.feedbackUrl
                    )
                },
            text = AppConfigs.baseConfiguration.betaConfiguration.button,
            style = AudioPlayerTheme.typography.betaTestButton,
        )
    }
}
