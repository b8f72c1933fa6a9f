/*
 * Converts a SectionLabel to and from a single JSON string. Decoding compares the string with the
 * labels of four known SectionLabel objects and returns the matching object. Any other string is
 * kept inside SectionLabel.Other. Encoding writes the value's label.
 */
package app.mapping

import app.appconfig.dto.SectionLabel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExtraInformationSerializer : KSerializer<SectionLabel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ExtraInformationDTO", PrimitiveKind.STRING
    )

    /**
     * The checks run top to bottom with exact, case-sensitive equality. For example, a string
     * equal to SectionLabel.Authors.label returns SectionLabel.Authors, while "byline" becomes
     * SectionLabel.Other("byline"), so unknown strings never fail.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().let { string ->
        when (string) {
            SectionLabel.None.label -> SectionLabel.None
            SectionLabel.Category.label -> SectionLabel.Category
            SectionLabel.ServiceName.label -> SectionLabel.ServiceName
            SectionLabel.Authors.label -> SectionLabel.Authors
            else -> SectionLabel.Other(string)
        }
    }

    override fun serialize(encoder: Encoder, value: SectionLabel) {
        // Encoding relies entirely on each subtype's label property.
        encoder.encodeString(value.label)
    }
}
