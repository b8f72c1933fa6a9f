/*
 * Converts UserAudience to and from its label string. Decoding compares the text with the labels
 * of OnlyNonPremiumUsers and OnlyPremiumUsers. Any other text, whether unknown or misspelled,
 * decodes to AllUsers instead of raising an error. Encoding writes the audience's label.
 */
package app.mapping

import app.appconfig.dto.UserAudience
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SectionVisibilitySerializer : KSerializer<UserAudience> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SectionVisibilityDTO", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = when(decoder.decodeString()) {
        UserAudience.OnlyNonPremiumUsers.label -> UserAudience.OnlyNonPremiumUsers
        UserAudience.OnlyPremiumUsers.label -> UserAudience.OnlyPremiumUsers
        else -> UserAudience.AllUsers
    }

    override fun serialize(encoder: Encoder, value: UserAudience) = encoder.encodeString(value.label)
}
