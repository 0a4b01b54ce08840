// Stand-in for dev.gitlive:firebase-common (not served): settings for encoding to and decoding from database values.
package dev.gitlive.firebase

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

interface EncodeSettings {
    val encodeDefaults: Boolean
    val serializersModule: SerializersModule

    interface Builder {
        var encodeDefaults: Boolean
        var serializersModule: SerializersModule
    }

    class BuilderImpl : Builder {
        override var encodeDefaults: Boolean = true
        override var serializersModule: SerializersModule = EmptySerializersModule()
    }
}

interface DecodeSettings {
    val serializersModule: SerializersModule

    interface Builder {
        var serializersModule: SerializersModule
    }

    class BuilderImpl : Builder {
        override var serializersModule: SerializersModule = EmptySerializersModule()
    }
}

private class EncodeSettingsImpl(
    override val encodeDefaults: Boolean,
    override val serializersModule: SerializersModule,
) : EncodeSettings

private class DecodeSettingsImpl(override val serializersModule: SerializersModule) : DecodeSettings

fun buildEncodeSettings(builder: EncodeSettings.Builder): EncodeSettings =
    EncodeSettingsImpl(builder.encodeDefaults, builder.serializersModule)

fun buildDecodeSettings(builder: DecodeSettings.Builder): DecodeSettings =
    DecodeSettingsImpl(builder.serializersModule)

internal val defaultEncodeSettings: EncodeSettings get() = buildEncodeSettings(EncodeSettings.BuilderImpl())
internal val defaultDecodeSettings: DecodeSettings get() = buildDecodeSettings(DecodeSettings.BuilderImpl())
