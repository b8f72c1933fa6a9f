package pl.lordator.android.lib.apptemplate.view.fragment.news

import com.annimon.stream.Optional
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * Model of a native advertisement item in the list; the scroll listener picks it out by its title's
 * hash, and the native ad provider keeps whether its ad loaded.
 */
class NativeAdModel : BaseSneakPeekModel() {

    var position: Int? = null
    var clientSpecificData: Map<String, String>? = null
    var personalizeAds: Boolean? = null
    var adExists: Boolean = false

    init {
        title = NATIVE_ADVERTISEMENT_TITLE
    }

    fun doesAdExists(): Optional<Boolean> = Optional.of(adExists)

    companion object {
        private const val NATIVE_ADVERTISEMENT_TITLE = "native advertisement*%$@!"

        @JvmField
        val NATIVE_ADVERTISEMENT_TITLE_HASH_CODE = NATIVE_ADVERTISEMENT_TITLE.hashCode()
    }
}
