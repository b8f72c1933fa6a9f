/*
 * Holds a native ad's unit, format, structure and existence flag, and starts its slot at the
 * standard native slot; the companion names that slot and two structure values.
 */
package pl.lordator.android.lib.article.presentation.view.component.related.nativeads

import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel

class NativeAdModel(
    var unitId: String? = null,
    var adFormatId: String? = null,
    var structure: String? = null,
    var adExist: Boolean = false
) : BaseAdvertisementModel() {
    override var slot: String? = DEFAULT_NATIVE_SLOT

    companion object {
        const val DEFAULT_NATIVE_SLOT = "nativestd"
        const val STRUCTURE_LIST = "lista"
        const val STRUCTURE_DETAIL = "detal"
    }
}
