/*
 * Writes JSON text into a Sink for the serialization writer, emitting characters as code points
 * and quoting strings with escapes.
 */
package app.json.io

import app.config.Sink
import app.config.writeCodePointValue
import app.config.writeString
import kotlinx.serialization.json.internal.ESCAPE_STRINGS
import kotlinx.serialization.json.internal.InternalJsonWriter

internal class JsonSinkWriter(private val sink: Sink) : InternalJsonWriter {
    override fun release() {
        /* noop */
    }

    override fun write(text: String) {
        sink.writeString(text)
    }

    override fun writeChar(char: Char) {
        sink.writeCodePointValue(char.code)
    }

    override fun writeLong(value: Long) {
        write(value.toString())
    }

    override fun writeQuoted(text: String) {
        sink.writeCodePointValue('"'.code)
        // lastPos marks the start of the run not yet written, so characters without an escape
        // entry are copied in bulk.
        var lastPos = 0
        text.forEachIndexed{ pos, c ->
            if (c.code < ESCAPE_STRINGS.size &&
                    ESCAPE_STRINGS[c.code] != null){
                sink.writeString(text, lastPos, pos)
                val escape = ESCAPE_STRINGS[c.code]!!
                sink.writeString(escape, 0, escape.length)
                // Skips the replaced character: for length 3 with an escape at index 1, it copies
                // 0..1, then the escape, then 2..3.
                lastPos = pos + 1
            }
        }
        sink.writeString(text, lastPos, text.length)
        sink.writeCodePointValue('"'.code)
    }
}
