/*
 * Adapts a RawSocketSink as a code-point source for the JSON reader, passing exhaustion checks and
 * code-point reads straight to it.
 */
package app.json.io

import app.config.RawSocketSink
import app.config.readCodePointValue
import kotlinx.serialization.json.internal.InternalJsonReaderCodePointImpl

internal class BufferedSourceJsonReader(private val source: RawSocketSink) : InternalJsonReaderCodePointImpl() {
    override fun exhausted(): Boolean {
        return source.exhausted()
    }

    override fun nextCodePoint(): Int {
        return source.readCodePointValue()
    }
}
