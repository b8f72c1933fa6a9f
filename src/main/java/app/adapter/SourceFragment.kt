/*
 * Models an Apollo fragment with an id, a name and an optional nested Image as a value type. Its
 * equals, hashCode and toString cover every field, and Image compares by its url, so two fragments
 * whose images hold equal urls count as equal.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

class SourceFragment(
  val id: Any,
  val name: String,
  val image: Image?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SourceFragment) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (image != other.image) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    // A null image adds 0 here, so it hashes the same as an Image whose url is null, though equals
    // still tells the two apart.
    result = 31 * result + (image?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "SourceFragment(id=$id, name=$name, image=$image)"

  class Image(
    val url: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String = "Image(url=$url)"
  }
}
