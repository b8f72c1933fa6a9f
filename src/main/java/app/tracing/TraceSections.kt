/*
 * Static entry point for trace sections that forwards every call to a single lazily created
 * Tracer. That Tracer is an AndroidTracer.
 */
package app.tracing

class TraceSections private constructor() {

    interface TracerProvider

    companion object {
        @JvmField
        val DEFAULT = TraceSections()
        @JvmField
        val NO_OP: TracerProvider = NoOpTracerProvider()

        private var currentTracer: Tracer? = null

        /**
         * The first call creates an AndroidTracer and caches it in currentTracer. Later calls
         * return the cached instance without locking.
         */
        private fun getTracer(): Tracer {
            return currentTracer ?: synchronized(TraceSections::class.java) {
                AndroidTracer().also { currentTracer = it }
            }
        }

        /**
         * Each endSection should close the most recent beginSection on the same thread.
         */
        @JvmStatic
        fun beginSection(name: String) {
            getTracer().beginSection(name)
        }

        @JvmStatic
        fun endSection() {
            getTracer().endSection()
        }

        @JvmStatic
        fun isTracing(): Boolean {
            return getTracer().isTracing()
        }
    }

    class NoOpTracerProvider : TracerProvider

    interface Tracer {
        fun beginSection(name: String)
        fun endSection()
        fun isTracing(): Boolean
    }
}
