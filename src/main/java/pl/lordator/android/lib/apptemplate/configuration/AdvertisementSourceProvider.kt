/*
 * Lists the ad sources, each paired with the string id that the mapper matches against.
 */
package pl.lordator.android.lib.apptemplate.configuration

enum class AdvertisementSourceProvider(val id: String) {
    GOOGLE("googleAds"),
    XANDR("xandrAds")
}
