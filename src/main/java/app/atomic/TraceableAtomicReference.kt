/*
 * Holds a volatile reference whose setter records each assignment to the trace, unless the trace
 * is the shared no-op instance.
 */
package app.atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class TraceableAtomicReference<T>(value: T, private val trace: Trace) {
    private companion object {
        /**
         * The updater binds to the field named value through reflection, so that property name
         * must stay as declared.
         */
        val VALUE_UPDATER: AtomicReferenceFieldUpdater<TraceableAtomicReference<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                TraceableAtomicReference::class.java,
                Any::class.java,
                "value"
            )
    }

    @Volatile
    var value: T = value
        set(value) {
            field = value
            if (trace !== Trace.NoOpTrace.NO_OP) trace.append("set($value)")
        }

    override fun toString(): String = "$value"
}
