package pl.lordator.android.lib.article.presentation.view.component.ads

/**
 * The ad back ends, each keyed by the string id that the mapper matches.
 */
enum class AdvertisementSourceProvider(val id: String) {
    GOOGLE(id = "googleAds"),
    XANDR(id = "xandrAds")
}
