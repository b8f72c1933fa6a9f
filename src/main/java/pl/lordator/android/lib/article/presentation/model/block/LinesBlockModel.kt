/*
 * Block holding a list of text lines under a caller-chosen type; the Builder takes the type up
 * front and the optional lines, which stay null unless set.
 */
package pl.lordator.android.lib.article.presentation.model.block

class LinesBlockModel private constructor(override val type: Int,
                      val lines: List<String>? = null) : BlockModel() {

    class Builder(private val type: Int) {
        private var lines: List<String>? = null

        fun lines(lines: List<String>?): Builder {
            this.lines = lines
            return this
        }

        fun build(): LinesBlockModel {
            return LinesBlockModel(type, this.lines)
        }
    }

    companion object {
        fun builder(type: Int): Builder {
            return Builder(type)
        }
    }
}
