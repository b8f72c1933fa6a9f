/*
 * An image block that adds an optional gallery id and a size (default 0), is typed as GALLERY, and
 * delegates clone to its parent.
 */
package pl.lordator.android.lib.article.presentation.model.block

class GalleryBlockModel constructor(var galleryId: String? = null, var gallerySize: Int = 0) : ImageBlockModel() {
  override val type: Int
    get() = Type.GALLERY

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }
}
