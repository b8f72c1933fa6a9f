/*
 * Implements AppTemplateConfig by reading each setting from AppConfig on every call, so answers
 * follow its cache and remote config rather than being stored here.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig
import pl.lordator.android.lib.apptemplate.model.KillSwitchModel

class LicenseAdapter : AppTemplateConfig {
    /**
     * The version code is read as Number and converted with toLong, so either an Int or a Long
     * config value works.
     */
    override fun getKillSwitchModel(): KillSwitchModel =
        KillSwitchModel.builder()
            .isOn(AppConfig.read(BuildConfigInterface.KILL_SWITCH_ON))
            .isHardOptionOn(AppConfig.read(BuildConfigInterface.KILL_SWITCH_HARD_OPTION))
            .message(AppConfig.read(BuildConfigInterface.KILL_SWITCH_MESSAGE))
            .version(AppConfig.read<Number>(BuildConfigInterface.KILL_SWITCH_VERSION_CODE).toLong())
            .build()

    override fun isMagazineListAvailable(): Boolean =
        AppConfig.read(BuildConfigInterface.MAGAZINE_LIST_AVAILABLE)

    override fun isForumDisabled(): Boolean =
        AppConfig.read(BuildConfigInterface.FORUM_COMMENTS_DISABLED)

    /**
     * Matches the category by exact string equality against the configured list.
     */
    override fun isPremiumAlwaysLockCategory(categoryToLock: String): Boolean =
        AppConfig.read<List<String>>(BuildConfigInterface.PREMIUM_ALWAYS_LOCK_CATEGORIES)
            .contains(categoryToLock)

    override fun isAudioPlayerPremiumLock(): Boolean =
        AppConfig.read(BuildConfigInterface.PREMIUM_LOCK_AUDIO_PLAYER)
}
