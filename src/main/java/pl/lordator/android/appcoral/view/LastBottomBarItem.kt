/*
 * Immutable description of the last bottom bar entry: a label, a content URL and a resource URL.
 * fromAppConfig reads the three values from AppConfig and casts each to String, so a missing or
 * non-string value throws at creation.
 */
package pl.lordator.android.appcoral.view

import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig

data class LastBottomBarItem(val label: String, val contentUrl: String, val resourceUrl: String) {
    companion object {
        fun fromAppConfig(config: AppConfig): LastBottomBarItem =
            LastBottomBarItem(
                config.read(BuildConfigInterface.LAST_BOTTOM_BAR_ELEMENT_LABEL) as String,
                config.read(BuildConfigInterface.LAST_BOTTOM_BAR_ELEMENT_CONTENT_URL) as String,
                config.read(BuildConfigInterface.LAST_BOTTOM_BAR_ELEMENT_RESOURCE_URL) as String
            )
    }
}
