/*
 * Wraps an arbitrary value in a Bundle under the given key, picking the typed put method from the
 * value's runtime type. The first matching branch wins.
 */
package app.media

import android.os.Bundle
import android.os.Parcelable
import androidx.media3.common.Bundleable
import java.io.Serializable
import java.util.ArrayList

object BundleHelper {
    fun Any.asBundle(key: String): Bundle {
        return Bundle().apply {
            // Branch order matters. An enum is stored as its name string before the Serializable
            // branch can catch it. A Bundleable returns its own toBundle(), which ignores key. Any
            // ArrayList is cast unchecked to a list of Parcelables. A value that matches no branch
            // yields an empty Bundle.
            when (this@asBundle) {
                is Parcelable -> putParcelable(key, this@asBundle)
                is Float -> putFloat(key, this@asBundle)
                is Int -> putInt(key, this@asBundle)
                is String -> putString(key, this@asBundle)
                is Bundleable -> return this@asBundle.toBundle()
                is Enum<*> -> putString(key, this@asBundle.name)
                is ArrayList<*> -> putParcelableArrayList(key, this@asBundle as ArrayList<out Parcelable>)
                is Serializable -> putSerializable(key, this@asBundle)
            }
        }
    }
}
