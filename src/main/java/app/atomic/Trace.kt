/*
 * An event sink that ignores events by default; NO_OP is the sole no-op instance, compared by
 * identity.
 */
package app.atomic

internal open class Trace {

    open fun append(event: Any) {
        // no-op
    }

    class NoOpTrace private constructor() : Trace() {
        companion object {
            val NO_OP = NoOpTrace()
        }
    }
}
