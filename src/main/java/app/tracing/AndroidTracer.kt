/*
 * Tracer that forwards sections to android.os.Trace, but only when isTracing is true. Since
 * isTracing returns false, neither call reaches Trace.
 */
package app.tracing

import android.os.Trace
import app.tracing.TraceSections.Tracer

class AndroidTracer : Tracer {

    override fun beginSection(name: String) {
        if (isTracing()) {
            Trace.beginSection(name)
        }
    }

    override fun endSection() {
        if (isTracing()) {
            Trace.endSection()
        }
    }

    override fun isTracing(): Boolean {
        return false
    }
}
