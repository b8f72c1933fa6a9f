package pl.lordator.android.lib.apptemplate.internal.ads

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration

/**
 * Implementations should return fully constructed ad unit paths.
 */
abstract class AdUnitCreator {

    /**
     * Should return fully constructed ad unit path for the ad network that corresponds to supplied
     * `advertisement`.
     *
     * @param advertisement
     * the advertisement to get the ad unit path for
     * @param adsArea
     * the ad area param
     * @param slotName
     * the ad slice meta
     * @param pos
     * the ad slice position
     * @param category
     * the ad slice of content
     */
    abstract fun create(
        advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
        adsArea: String?,
        slotName: String?,
        pos: Int?,
        category: String?,
        clientSpecificData: Map<String, String>? = null,
    ): String
}
