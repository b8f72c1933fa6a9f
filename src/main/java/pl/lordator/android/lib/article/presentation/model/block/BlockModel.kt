/*
 * Base for article blocks. Each block reports an integer type taken from the Type constants, which
 * callers can use to choose how to handle it.
 */
package pl.lordator.android.lib.article.presentation.model.block

import pl.lordator.android.lib.article.presentation.model.Model

abstract class BlockModel : Model {

  abstract val type: Int

  /**
   * Source retention drops this annotation at compile time. The codes are plain Ints, listed out
   * of order and with gaps in the numbering.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class Type {
    companion object {
      const val PARAGRAPH = 6
      const val FIRST_PARAGRAPH = 5
      const val HEADING = 2
      const val ANSWER = 4
      const val QUESTION = 3
      const val IMAGE = 10
      const val VIDEO_MVP = 8
      const val EMBEDDED_APPLICATION = 15
      const val WEBVIEW = 16
      const val UNORDERED_LIST = 12
      const val ORDERED_LIST = 13
      const val PREFORMATTED = 14
      const val GALLERY_HEADER = 19
      const val CONTEXT_FRAME = 20
      const val GALLERY = 11
      const val ADVERTISEMENT = 17
      const val PAYMENT = 23
      const val QUIZ_SUMMARY = 24
      const val LIVE_BLOG = 28
      const val DISCLAIMER = 27
      const val RECOMMENDED = 25
      const val TABLE = 22
    }
  }
}
