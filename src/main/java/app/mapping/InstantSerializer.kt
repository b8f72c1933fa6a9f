package app.mapping

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InstantSerializer : KSerializer<Instant?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    /**
     * Parse errors, which kotlinx-datetime reports as IllegalArgumentException subclasses, are
     * caught, so a malformed timestamp yields null instead of failing the surrounding decode;
     * other exceptions still propagate.
     */
    override fun deserialize(decoder: Decoder): Instant? {
        return try {
            Instant.parse(decoder.decodeString())
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Instant?) = encoder.encodeString(value.toString())
}
