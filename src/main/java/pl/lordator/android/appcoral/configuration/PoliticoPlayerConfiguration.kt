package pl.lordator.android.appcoral.configuration

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration

class PoliticoPlayerConfiguration : AppTemplatePlayerConfiguration {
    override fun createPlayer() =
        Player(
            name = AppConfig.read<String>(BuildConfigInterface.APP_NAME),
            descriptionUrl = AppConfig.read<String>(BuildConfigInterface.PLAYER_DESCRIPTION_URL),
            apiVersion = "17.2.4",
            shouldInitialPlayerInitializeGemiusSdk = AppConfig.read<Boolean>(BuildConfigInterface.PLAYER_SHOULD_INITIALIZE_GEMIUS_SDK)
        )
}
