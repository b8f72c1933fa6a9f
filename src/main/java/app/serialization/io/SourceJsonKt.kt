/*
 * Extension functions that let a JsonFormat decode a value from a RawSocketSink and encode one
 * into a Sink, through kotlinx.serialization's internal reader and writer entry points.
 */
package app.serialization.io

import app.json.io.BufferedSourceJsonReader
import app.json.io.JsonSinkWriter
import json.JsonFormat
import kotlinx.serialization.json.internal.decodeByReader
import kotlinx.serialization.json.internal.encodeByWriter
import serializers.DeserializationStrategy
import serializers.SerializationStrategy
import streams.RawSocketSink
import streams.Sink

fun <T> JsonFormat.decodeFromSource(
    deserializer: DeserializationStrategy<T>,
    source: RawSocketSink
): T {
    // The source is wrapped in a BufferedSourceJsonReader, and nothing here closes it.
    return decodeByReader(this, deserializer, BufferedSourceJsonReader(source))
}

fun <T> JsonFormat.encodeToSink(
    serializer: SerializationStrategy<T>,
    value: T,
    sink: Sink
) {
    val writer = JsonSinkWriter(sink)
    try {
        encodeByWriter(this, writer, serializer, value)
    } finally {
        // Runs in finally, so the writer is released even when encoding throws.
        writer.release()
    }
}
