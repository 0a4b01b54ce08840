// Stand-in for dev.gitlive:firebase-common (not served): decodes database values (as the Android SDK gives
// them: Map, List, Long, Double, Boolean, String) into Kotlin values with kotlinx-serialization.
package dev.gitlive.firebase

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

fun <T> decode(strategy: DeserializationStrategy<T>, value: Any?, decodeSettings: DecodeSettings): T =
    FirebaseDecoder(value, decodeSettings).decodeSerializableValue(strategy)

fun <T> decode(strategy: DeserializationStrategy<T>, value: Any?): T = decode(strategy, value, defaultDecodeSettings)

inline fun <reified T> decode(value: Any?): T = decode(serializer<T>(), value)

class FirebaseDecoder(val value: Any?, private val settings: DecodeSettings) : Decoder {
    override val serializersModule: SerializersModule get() = settings.serializersModule

    override fun decodeBoolean(): Boolean = booleanOf(value)
    override fun decodeByte(): Byte = numberOf(value).toByte()
    override fun decodeShort(): Short = numberOf(value).toShort()
    override fun decodeInt(): Int = numberOf(value).toInt()
    override fun decodeLong(): Long = numberOf(value).toLong()
    override fun decodeFloat(): Float = numberOf(value).toFloat()
    override fun decodeDouble(): Double = numberOf(value).toDouble()
    override fun decodeChar(): Char = stringOf(value).single()
    override fun decodeString(): String = stringOf(value)
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        val index = enumDescriptor.getElementIndex(stringOf(value))
        if (index == CompositeDecoder.UNKNOWN_NAME) throw SerializationException("Unknown value $value for ${enumDescriptor.serialName}")
        return index
    }
    override fun decodeNotNullMark(): Boolean = value != null
    override fun decodeNull(): Nothing? = null
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    // Polymorphic values are read as a plain class with the serializer's own element names, while
    // the library's decoder reads a class discriminator from the object's map.
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = when (descriptor.kind) {
        StructureKind.LIST -> ListDecoder(listOf(value), settings)
        StructureKind.MAP -> MapDecoder(mapOf(value), settings)
        is PolymorphicKind -> ClassDecoder(mapOf(value), settings)
        else -> ClassDecoder(mapOf(value), settings)
    }
}

private fun booleanOf(value: Any?): Boolean = when (value) {
    is Boolean -> value
    is Number -> value.toLong() == 1L
    is String -> value.toBooleanStrictOrNull() ?: throw SerializationException("Expected a boolean, got \"$value\"")
    else -> throw SerializationException("Expected a boolean, got $value")
}

private fun numberOf(value: Any?): Number = when (value) {
    is Number -> value
    is String -> value.toDoubleOrNull() ?: throw SerializationException("Expected a number, got \"$value\"")
    else -> throw SerializationException("Expected a number, got $value")
}

private fun stringOf(value: Any?): String = when (value) {
    is String -> value
    else -> throw SerializationException("Expected a string, got $value")
}

private fun listOf(value: Any?): List<Any?> = when (value) {
    is List<*> -> value
    is Map<*, *> -> value.entries.sortedBy { it.key.toString().toLongOrNull() ?: Long.MAX_VALUE }.map { it.value }
    else -> throw SerializationException("Expected a list, got $value")
}

@Suppress("UNCHECKED_CAST")
private fun mapOf(value: Any?): Map<String, Any?> = when (value) {
    is Map<*, *> -> value as Map<String, Any?>
    is List<*> -> value.withIndex().filter { it.value != null }.associate { it.index.toString() to it.value }
    else -> throw SerializationException("Expected a map, got $value")
}

private abstract class StructureDecoder(private val settings: DecodeSettings) : CompositeDecoder {
    override val serializersModule: SerializersModule get() = settings.serializersModule

    abstract fun element(descriptor: SerialDescriptor, index: Int): Any?

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int) = booleanOf(element(descriptor, index))
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toByte()
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toShort()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toInt()
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toLong()
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toFloat()
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int) = numberOf(element(descriptor, index)).toDouble()
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int) = stringOf(element(descriptor, index)).single()
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int) = stringOf(element(descriptor, index))

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        FirebaseDecoder(element(descriptor, index), settings)

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = FirebaseDecoder(element(descriptor, index), settings).decodeSerializableValue(deserializer)

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = element(descriptor, index)?.let { FirebaseDecoder(it, settings).decodeSerializableValue(deserializer) }
}

private class ClassDecoder(private val map: Map<String, Any?>, settings: DecodeSettings) : StructureDecoder(settings) {
    private var next = 0

    override fun element(descriptor: SerialDescriptor, index: Int) = map[descriptor.getElementName(index)]

    /** Present properties are read; a missing one keeps its default, or is null when it has none and is nullable. */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (next < descriptor.elementsCount) {
            val index = next++
            val name = descriptor.getElementName(index)
            if (map.containsKey(name) && map[name] != null) return index
            if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable) return index
        }
        return CompositeDecoder.DECODE_DONE
    }
}

private class ListDecoder(private val list: List<Any?>, settings: DecodeSettings) : StructureDecoder(settings) {
    private var next = 0

    override fun element(descriptor: SerialDescriptor, index: Int) = list[index]

    override fun decodeCollectionSize(descriptor: SerialDescriptor) = list.size

    override fun decodeElementIndex(descriptor: SerialDescriptor) =
        if (next < list.size) next++ else CompositeDecoder.DECODE_DONE
}

private class MapDecoder(map: Map<String, Any?>, settings: DecodeSettings) : StructureDecoder(settings) {
    private val entries = map.entries.toList()
    private var next = 0

    override fun element(descriptor: SerialDescriptor, index: Int): Any? =
        entries[index / 2].let { if (index % 2 == 0) it.key else it.value }

    override fun decodeCollectionSize(descriptor: SerialDescriptor) = entries.size

    override fun decodeElementIndex(descriptor: SerialDescriptor) =
        if (next < entries.size * 2) next++ else CompositeDecoder.DECODE_DONE
}
