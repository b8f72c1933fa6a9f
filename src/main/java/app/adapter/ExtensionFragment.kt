/*
 * Wraps Apollo fragment data together with a type string as a value object, so equality, hashing
 * and text form all depend on both fields.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

class ExtensionFragment(
  val data: Any,
  val type: String,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtensionFragment) return false
    if (data != other.data) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = data.hashCode()
    // Folding in the type hash after multiplying by 31 makes equal data and type always give equal
    // hash codes.
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String = "ExtensionFragment(data=$data, type=$type)"
}
