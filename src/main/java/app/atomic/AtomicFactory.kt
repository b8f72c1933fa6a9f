/*
 * Builds traceable atomic wrappers for references and booleans; the overloads without a trace pass
 * the shared no-op trace, which the wrappers detect by identity and then skip recording.
 */
package app.atomic

internal abstract class AtomicFactory {

    companion object {

        fun <T> atomic(initial: T, trace: Trace): TraceableAtomicReference<T> =
            TraceableAtomicReference(initial, trace)

        fun <T> atomic(initial: T): TraceableAtomicReference<T> =
            atomic(initial, Trace.NoOpTrace.NO_OP)

        fun atomic(initial: Boolean, trace: Trace): TraceableAtomicBoolean =
            TraceableAtomicBoolean(initial, trace)

        fun atomic(initial: Boolean): TraceableAtomicBoolean =
            atomic(initial, Trace.NoOpTrace.NO_OP)
    }
}
