/*
 * Heading text with a level, an optional custom font and a caller-set type.
 */
package pl.lordator.android.lib.article.presentation.model.block

class HeadingTextBlockModel : BlockModel() {
  var text: String? = null
  var level: Int = 0
  override var type: Int = 0
  var customFont: String? = null
}
