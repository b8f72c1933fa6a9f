/*
 * Immutable image reference with pixel size, created only through its Builder, where url, width
 * and height default to null and zero until set. aspectRatio and isInvalid derive from these
 * values.
 */
package pl.lordator.android.lib.article.presentation.model.block

import android.text.TextUtils
import pl.lordator.android.lib.article.presentation.model.Model

class ImageModel private constructor(val url: String?,
                                     val width: Int, val height: Int) : Model {

    val aspectRatio: Float
        get() = width.toFloat() / height

    val isInvalid: Boolean
        get() = TextUtils.isEmpty(url)

    class Builder {

        private var url: String? = null
        private var width: Int = 0
        private var height: Int = 0

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun build(): ImageModel {
            return ImageModel(url, width, height)
        }
    }

    companion object {

        fun builder(): Builder {
            return Builder()
        }
    }
}
