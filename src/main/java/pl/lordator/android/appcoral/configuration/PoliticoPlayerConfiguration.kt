/*
 * Supplies the template's player settings by reading the app name, the player description URL and
 * the Gemius SDK initialization flag from AppConfig, with a fixed literal as the third argument.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration.Player

class PoliticoPlayerConfiguration : AppTemplatePlayerConfiguration {
    override fun createPlayer() =
        Player(
            AppConfig.read<String>(BuildConfigInterface.APP_NAME),
            AppConfig.read<String>(BuildConfigInterface.PLAYER_DESCRIPTION_URL),
            "17.2.4",
            AppConfig.read<Boolean>(BuildConfigInterface.PLAYER_SHOULD_INITIALIZE_GEMIUS_SDK)
        )
}
