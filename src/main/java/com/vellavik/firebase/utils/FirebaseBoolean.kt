/*
 * Wraps a Boolean with a custom serializer that always writes a boolean but reads either a boolean
 * or a number.
 */
package com.vellavik.firebase.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A flag stored in the database as a boolean; stored as a number, only 1 counts as true.
 */
@Serializable(with = FirebaseBoolean.Serializer::class)
data class FirebaseBoolean(val value: Boolean) {

    internal object Serializer : KSerializer<FirebaseBoolean> {
        override val descriptor = PrimitiveSerialDescriptor("com.vellavik.firebase.utils.FirebaseBoolean", PrimitiveKind.BOOLEAN)

        override fun serialize(encoder: Encoder, value: FirebaseBoolean) = encoder.encodeBoolean(value.value)

        /**
         * When decodeBoolean throws, the value is read as a double: 1 gives true, while 0, 2 or
         * 0.5 give false; an exception from that second read propagates.
         */
        override fun deserialize(decoder: Decoder) = FirebaseBoolean(
            try { decoder.decodeBoolean() } catch (e: Exception) { decoder.decodeDouble() == 1.0 }
        )
    }
}
