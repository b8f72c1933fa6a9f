/*
 * Builds the Ad Manager request for a native ad and always adds a "structure" custom-targeting
 * key.
 */
package pl.lordator.android.lib.article.internal.ads

import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdModel

/**
 * Ad request creator for native ad
 */
internal class NativeDfpAdRequestCreator(nativeAdModel: NativeAdModel) : BaseDfpAdRequestCreator(nativeAdModel) {

    init {
        // A null structure is sent as an empty string, so the key is present either way.
        nativeAdModel.structure?.let { structure ->
            adRequestBuilder.addCustomTargeting(STRUCTURE, structure)
        } ?: adRequestBuilder.addCustomTargeting(STRUCTURE, "")
    }

    companion object {
        private const val STRUCTURE = "structure"
    }
}
