/*
 * Wraps a value so it is delivered once. The first getContentIfNotHandled returns it, and later
 * calls return null.
 */
package pl.lordator.android.appcoral.utils

open class Event<out T>(private val content: T) {

  private var handled = false

  fun getContentIfNotHandled(): T? {
    return if (handled) {
      null
    } else {
      handled = true
      content
    }
  }

  /**
   * Ignores and does not change the handled flag.
   */
  fun peekContent(): T = content
}
