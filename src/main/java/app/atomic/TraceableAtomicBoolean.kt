/*
 * Stores a boolean as a volatile Int holding 0 or 1, so an AtomicIntegerFieldUpdater can swap it
 * atomically. getAndSet and the setter record each call to the trace unless it is the no-op one.
 */
package app.atomic

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class TraceableAtomicBoolean(v: Boolean, private val trace: Trace) {
    private companion object {
        /**
         * The updater finds _value by its name through reflection, so renaming that field makes
         * class initialisation fail.
         */
        val VALUE_UPDATER: AtomicIntegerFieldUpdater<TraceableAtomicBoolean> =
            AtomicIntegerFieldUpdater.newUpdater(
                TraceableAtomicBoolean::class.java, "_value"
            )
    }

    @Volatile
    @Suppress("PropertyName")
    private var _value: Int = if (v) 1 else 0

    fun getAndSet(value: Boolean): Boolean {
        val result = VALUE_UPDATER.getAndSet(this, if (value) 1 else 0)
        // The event carries the raw previous Int, e.g. "getAndSet(true):0" when the flag was
        // false.
        if (trace !== Trace.NoOpTrace.NO_OP) trace.append("getAndSet($value):$result")
        return result == 1
    }

    var value: Boolean
        get() = _value != 0
        set(value) {
            this._value = if (value) 1 else 0
            if (trace !== Trace.NoOpTrace.NO_OP) trace.append("set($value)")
        }

    override fun toString(): String = "$value"
}
