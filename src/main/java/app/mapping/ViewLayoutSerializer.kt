/*
 * Converts NewsLabel to and from its label string. The labels of StandardNews and LifestyleNews
 * decode to those objects. Any other text is kept verbatim in NewsLabel.Other instead of failing,
 * so unrecognised layouts still decode. Encoding writes whatever label the value carries.
 */
package app.mapping

import app.appconfig.dto.NewsLabel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ViewLayoutSerializer: KSerializer<NewsLabel> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ViewLayoutDTO", PrimitiveKind.STRING)

    /**
     * The decoded string is bound to a name so the fallback branch can wrap it in Other.
     */
    override fun deserialize(decoder: Decoder) = when(val decodedString = decoder.decodeString()) {
        NewsLabel.StandardNews.label -> NewsLabel.StandardNews
        NewsLabel.LifestyleNews.label -> NewsLabel.LifestyleNews
        else -> NewsLabel.Other(decodedString)
    }

    override fun serialize(encoder: Encoder, value: NewsLabel) = encoder.encodeString(value.label)
}
