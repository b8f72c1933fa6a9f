/*
 * Maps an id to an ad source, falling back to GOOGLE when nothing matches, null included.
 */
package pl.lordator.android.lib.apptemplate.configuration

object AdvertisementSourceProviderMapper {

    fun fromId(id: String?): AdvertisementSourceProvider {
        val result = AdvertisementSourceProvider.entries.firstOrNull { it.id == id }
        return result ?: AdvertisementSourceProvider.GOOGLE
    }

}
