/*
 * Carries a quiz answer block's data: the choices, the explanation text, caption and media, an
 * article link, a points flag, the answer state and a caller-set type. Instances come only from
 * the nested Builder, whose setters each store one value and return the same builder for chaining.
 * build copies every stored value into a fresh model, and the model's fields stay publicly mutable
 * afterwards.
 */
package pl.lordator.android.lib.article.presentation.model.block

import content.model.MediaItem
import quiz.Choice

class AnswerBlockModel private constructor() : BlockModel() {
  var articleUrl: String? = null
  var choiceList: List<Choice>? = null
  var explanationCaption: String? = null
  var explanationMedia: MediaItem? = null
  var explanationText: String? = null
  var quizPoints = false
  var answerState: AnswerState? = null
  /**
   * Unlike the fixed-type blocks, type here is whatever the builder was given, and it stays 0 if
   * type() is never called.
   */
  override var type = 0

  class Builder {
    private var articleUrl: String? = null
    private var choiceList: List<Choice>? = null
    private var explanationCaption: String? = null
    private var explanationMedia: MediaItem? = null
    private var explanationText: String? = null
    private var quizPoints = false
    private var answerState: AnswerState? = null
    private var type = 0

    fun articleUrl(articleUrl: String?): Builder {
      this.articleUrl = articleUrl
      return this
    }

    fun choiceList(choiceList: List<Choice>?): Builder {
      this.choiceList = choiceList
      return this
    }

    fun explanationCaption(explanationCaption: String?): Builder {
      this.explanationCaption = explanationCaption
      return this
    }

    fun explanationMedia(explanationMedia: MediaItem?): Builder {
      this.explanationMedia = explanationMedia
      return this
    }

    fun explanationText(explanationText: String?): Builder {
      this.explanationText = explanationText
      return this
    }

    fun answerState(answerState: AnswerState?): Builder {
      this.answerState = answerState
      return this
    }

    fun quizPoints(quizPoints: Boolean): Builder {
      this.quizPoints = quizPoints
      return this
    }

    fun type(type: Int): Builder {
      this.type = type
      return this
    }

    /**
     * Each call makes a new model, so one builder can produce several. The choice list and media
     * references are assigned, not copied, so those models share the same objects.
     */
    fun build(): AnswerBlockModel {
      val answerBlockModel = AnswerBlockModel()
      answerBlockModel.articleUrl = articleUrl
      answerBlockModel.choiceList = choiceList
      answerBlockModel.explanationText = explanationText
      answerBlockModel.explanationCaption = explanationCaption
      answerBlockModel.explanationMedia = explanationMedia
      answerBlockModel.answerState = answerState
      answerBlockModel.quizPoints = quizPoints
      answerBlockModel.type = type
      return answerBlockModel
    }
  }

  companion object {
    fun builder(): Builder {
      return Builder()
    }
  }
}
