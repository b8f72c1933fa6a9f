/*
 * Groups child blocks under a group type, an alignment and a url, and always reports the
 * CONTEXT_FRAME type. Values are set through the chaining Builder and fixed at build time, because
 * every property is read-only.
 */
package pl.lordator.android.lib.article.presentation.model.block

import tech.selratec.multiplatform.api.model.story.ContentAlignment

class GroupBlockModel private constructor(val groupType: String? = null,
                                          val alignment: ContentAlignment? = null,
                                          val url: String? = null,
                                          val blockModelList: List<BlockModel>? = null) : BlockModel() {

  override val type: Int get() = Type.CONTEXT_FRAME

  class Builder {
    private var groupType: String? = null
    private var alignment: ContentAlignment? = null
    private var url: String? = null
    private var blockModelList: List<BlockModel>? = null

    fun groupType(groupType: String?): Builder {
      this.groupType = groupType
      return this
    }

    fun alignment(alignment: ContentAlignment?): Builder {
      this.alignment = alignment
      return this
    }

    fun url(url: String?): Builder {
      this.url = url
      return this
    }

    fun blockModelList(blockModelList: List<BlockModel>?): Builder {
      this.blockModelList = blockModelList
      return this
    }

    /**
     * Any value left unset stays null. The list reference is passed through unchanged, so later
     * changes to a mutable list that was passed in still show in the model.
     */
    fun build(): GroupBlockModel {
      return GroupBlockModel(groupType, alignment, url, blockModelList)
    }

  }

  companion object {
    fun builder(): Builder {
      return Builder()
    }
  }
}
