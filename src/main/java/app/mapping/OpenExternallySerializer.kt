/*
 * Stores a Boolean as the strings "on" and "off". Decoding is an exact, case-sensitive comparison:
 * only "on" gives true, and any other text such as "On" or "yes" gives false.
 */
package app.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OpenExternallySerializer : KSerializer<Boolean> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OpenExternally", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = decoder.decodeString() == "on"

    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeString(if (value) "on" else "off")
}
