/*
 * Declares a type that can produce a copy of itself as T.
 */
package app.digest

internal interface Copyable<T : Any> {
    fun copy(): T
}
