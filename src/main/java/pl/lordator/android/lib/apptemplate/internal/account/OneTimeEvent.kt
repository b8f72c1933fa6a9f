/*
 * Wraps a value that can be taken only once: the first `consume` runs its block and returns the
 * value, and later calls return null.
 */
package pl.lordator.android.lib.apptemplate.internal.account

import java.util.concurrent.atomic.AtomicBoolean

class OneTimeEvent<T> (private val _value: T) {

    private val isConsumed = AtomicBoolean(false)

    private val value: T?
        get() = if (isConsumed.compareAndSet(false, true)) _value else null

    fun consume(block: (T) -> Unit): T? {
        return value?.apply {
            block(this)
        }
    }
}

fun <T> T.toOneTimeEvent(): OneTimeEvent<T> = OneTimeEvent(this)

@JvmName("oneTimeEventOf")
fun <T> toOneTimeEvent(value: T): OneTimeEvent<T> = OneTimeEvent(value)
