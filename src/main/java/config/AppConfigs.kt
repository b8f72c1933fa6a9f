package config

import audioconfig.BaseConfiguration
import audioconfig.UiConfiguration

/**
 * The configurations the player was set up with; the defaults hold until setup.
 */
object AppConfigs {
    @JvmStatic
    var baseConfiguration: BaseConfiguration = BaseConfiguration()
        internal set

    @JvmStatic
    var uiConfiguration: UiConfiguration = UiConfiguration()
        internal set
}
