/*
 * Sets up the EvroLioPlayer library by merging player identity settings and Gemius analytics
 * settings into one PlayerConfig, which is passed to EvroLioPlayer.setup.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import android.content.Context

import com.evrolio.player.EvroLioPlayer

import javax.inject.Inject

import org.jetbrains.annotations.NotNull

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration

import playerconfig.GemiusConfig
import playerconfig.PlayerConfig

class EvroLioPlayerConfigurationController @Inject constructor(
    @NotNull private val context: Context,
    @NotNull private val player: AppTemplatePlayerConfiguration.Player,
    @NotNull private val gemius: AppTemplateAnalyticsConfiguration.Gemius,
) {

    // region Basic
    fun initialize() {
        EvroLioPlayer.setup(context, createEvroLioPlayerConfig())
    }

    /**
     * The identity fields come from the player configuration, while analyticsEnabled is taken from
     * the Gemius configuration.
     */
    private fun createEvroLioPlayerConfig(): PlayerConfig = PlayerConfig(
        appId = player.appId,
        appService = player.appService,
        appVersion = player.appVersion,
        gemiusConfig = createEvroLioGemiusConfig(),
        analyticsEnabled = gemius.analyticsEnabled
    )

    private fun createEvroLioGemiusConfig(): GemiusConfig = GemiusConfig(
        initializationRequired = player.isGemiusInitializationRequired,
        allowCookies = gemius.areCookiesAllowed,
        gemiusHost = gemius.host.orEmpty(),
        gemiusPrismId = gemius.streamIdentifier.orEmpty(),
        debug = gemius.isDebugLoggingEnabled
    )
    //endregion
}
