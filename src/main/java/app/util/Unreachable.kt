/*
 * Gives a helper that always throws IllegalStateException with the given message, typed as
 * Nothing.
 */
package app.util

import java.util.concurrent.ConcurrentHashMap

object Unreachable {
    private val nothingToSee = ConcurrentHashMap<String, Unit>()

    fun shouldNotBeCalled(message: String = "should not be called"): Nothing {
        error(message)
    }
}
