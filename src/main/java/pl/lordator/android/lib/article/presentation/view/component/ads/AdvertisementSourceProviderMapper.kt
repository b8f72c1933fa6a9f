package pl.lordator.android.lib.article.presentation.view.component.ads

/**
 * Maps an id to its provider. A null or unknown id yields GOOGLE, so the lookup never fails.
 */
internal object AdvertisementSourceProviderMapper {
    fun fromId(id: String?): AdvertisementSourceProvider {
        return AdvertisementSourceProvider.entries
            .find { it.id == id } ?: AdvertisementSourceProvider.GOOGLE
    }
}
