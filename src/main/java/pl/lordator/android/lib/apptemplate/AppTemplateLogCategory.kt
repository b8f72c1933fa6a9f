package pl.lordator.android.lib.apptemplate

import com.evrolio.logger.RingLogCategory

/**
 * Logger categories of the app template, one per area that logs its own steps.
 */
object AppTemplateLogCategory {

    @JvmField
    val APP_START = RingLogCategory.CUSTOM("AppStart")

    @JvmField
    val SPLASH = RingLogCategory.CUSTOM("Splash")

    @JvmField
    val PUSH = RingLogCategory.CUSTOM("Push")

    @JvmField
    val FIREBASE = RingLogCategory.CUSTOM("Firebase")

    @JvmField
    val ANALYTICS = RingLogCategory.CUSTOM("Analytics")

    @JvmField
    val DEEP_LINK = RingLogCategory.CUSTOM("DeepLink")
}
