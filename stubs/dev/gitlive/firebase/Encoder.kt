// Stand-in for dev.gitlive:firebase-common (not served): encodes Kotlin values with kotlinx-serialization into
// database values (String, Boolean, Long/Int/Double..., List, Map<String, Any?>).
package dev.gitlive.firebase

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/** A value handed to the encoder together with the serializer to encode it with. */
data class ValueWithSerializer<T>(val value: T, val serializer: SerializationStrategy<T>)

class FirebaseEncoder(internal val settings: EncodeSettings) : Encoder {
    var value: Any? = null

    override val serializersModule: SerializersModule get() = settings.serializersModule

    override fun encodeBoolean(value: Boolean) { this.value = value }
    override fun encodeByte(value: Byte) { this.value = value.toLong() }
    override fun encodeShort(value: Short) { this.value = value.toLong() }
    override fun encodeInt(value: Int) { this.value = value.toLong() }
    override fun encodeLong(value: Long) { this.value = value }
    override fun encodeFloat(value: Float) { this.value = value.toDouble() }
    override fun encodeDouble(value: Double) { this.value = value }
    override fun encodeChar(value: Char) { this.value = value.toString() }
    override fun encodeString(value: String) { this.value = value }
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        value = enumDescriptor.getElementName(index)
    }
    override fun encodeNull() { value = null }
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    /**
     * Polymorphic values are written as a plain class with the serializer's own element names,
     * while the library's encoder writes a class discriminator into the object's map.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = when (descriptor.kind) {
        StructureKind.LIST -> ListEncoder(settings) { value = it }
        StructureKind.MAP -> MapEncoder(settings) { value = it }
        is PolymorphicKind -> ClassEncoder(settings) { value = it }
        else -> ClassEncoder(settings) { value = it }
    }
}

/** Encodes with the default settings; maps, lists and ValueWithSerializer are encoded element by element. */
fun encode(value: Any?): Any? = encodeAny(value, defaultEncodeSettings)

fun <T> encode(strategy: SerializationStrategy<T>, value: T): Any? =
    FirebaseEncoder(defaultEncodeSettings).apply { encodeSerializableValue(strategy, value) }.value

internal fun encodeAny(value: Any?, settings: EncodeSettings): Any? = when (value) {
    null, is String, is Boolean -> value
    is Int, is Long, is Short, is Byte -> (value as Number).toLong()
    is Float, is Double -> (value as Number).toDouble()
    is Char -> value.toString()
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to encodeAny(v, settings) }
    is Iterable<*> -> value.map { encodeAny(it, settings) }
    is Array<*> -> value.map { encodeAny(it, settings) }
    is Enum<*> -> value.name
    is ValueWithSerializer<*> -> {
        @Suppress("UNCHECKED_CAST")
        val withSerializer = value as ValueWithSerializer<Any?>
        FirebaseEncoder(settings).apply { encodeSerializableValue(withSerializer.serializer, withSerializer.value) }.value
    }
    else -> {
        @Suppress("UNCHECKED_CAST")
        val serializer = serializersModuleSerializer(value, settings) as SerializationStrategy<Any?>
        FirebaseEncoder(settings).apply { encodeSerializableValue(serializer, value) }.value
    }
}

private fun serializersModuleSerializer(value: Any, settings: EncodeSettings): KSerializer<*> =
    settings.serializersModule.getContextual(value::class) ?: serializer(value::class.java)

/** Serializer for a Map<String, Any?> whose values are encoded by their runtime type. */
class FirebaseMapSerializer : KSerializer<Map<String, Any?>> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("FirebaseMap")

    override fun serialize(encoder: Encoder, value: Map<String, Any?>) {
        val firebaseEncoder = encoder as? FirebaseEncoder
            ?: throw kotlinx.serialization.SerializationException("FirebaseMapSerializer only encodes to the database")
        firebaseEncoder.value = encodeAny(value, firebaseEncoder.settings)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return (decoder as FirebaseDecoder).value as? Map<String, Any?>
            ?: throw kotlinx.serialization.SerializationException("Expected a map, got ${decoder.value}")
    }
}

/** Serializer for a List<Any?> whose elements are encoded by their runtime type. */
class FirebaseListSerializer : KSerializer<Iterable<Any?>> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("FirebaseList")

    override fun serialize(encoder: Encoder, value: Iterable<Any?>) {
        val firebaseEncoder = encoder as? FirebaseEncoder
            ?: throw kotlinx.serialization.SerializationException("FirebaseListSerializer only encodes to the database")
        firebaseEncoder.value = encodeAny(value, firebaseEncoder.settings)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Iterable<Any?> {
        return when (val value = (decoder as FirebaseDecoder).value) {
            is List<*> -> value
            is Map<*, *> -> value.values.toList()
            else -> throw kotlinx.serialization.SerializationException("Expected a list, got $value")
        }
    }
}

private abstract class StructureEncoder(
    val settings: EncodeSettings,
    private val onEnd: (Any?) -> Unit,
) : CompositeEncoder {
    override val serializersModule: SerializersModule get() = settings.serializersModule

    abstract fun put(descriptor: SerialDescriptor, index: Int, value: Any?)
    abstract fun result(): Any?

    private val pendingInline = mutableListOf<Pair<Int, Pair<SerialDescriptor, FirebaseEncoder>>>()

    override fun endStructure(descriptor: SerialDescriptor) {
        pendingInline.forEach { (index, pending) -> put(pending.first, index, pending.second.value) }
        onEnd(result())
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int) = settings.encodeDefaults

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) = put(descriptor, index, value)
    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) = put(descriptor, index, value.toLong())
    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) = put(descriptor, index, value.toLong())
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) = put(descriptor, index, value.toLong())
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) = put(descriptor, index, value)
    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) = put(descriptor, index, value.toDouble())
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) = put(descriptor, index, value)
    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) = put(descriptor, index, value.toString())
    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) = put(descriptor, index, value)

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder =
        FirebaseEncoder(settings).also { pendingInline += index to (descriptor to it) }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) = put(descriptor, index, FirebaseEncoder(settings).apply { encodeSerializableValue(serializer, value) }.value)

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) = put(descriptor, index, value?.let { FirebaseEncoder(settings).apply { encodeSerializableValue(serializer, it) }.value })
}

private class ClassEncoder(settings: EncodeSettings, onEnd: (Any?) -> Unit) : StructureEncoder(settings, onEnd) {
    private val map = LinkedHashMap<String, Any?>()
    override fun put(descriptor: SerialDescriptor, index: Int, value: Any?) {
        map[descriptor.getElementName(index)] = value
    }
    override fun result() = map
}

private class ListEncoder(settings: EncodeSettings, onEnd: (Any?) -> Unit) : StructureEncoder(settings, onEnd) {
    private val list = ArrayList<Any?>()
    override fun put(descriptor: SerialDescriptor, index: Int, value: Any?) {
        while (list.size <= index) list.add(null)
        list[index] = value
    }
    override fun result() = list
}

private class MapEncoder(settings: EncodeSettings, onEnd: (Any?) -> Unit) : StructureEncoder(settings, onEnd) {
    private val map = LinkedHashMap<String, Any?>()
    private var key: String? = null
    override fun put(descriptor: SerialDescriptor, index: Int, value: Any?) {
        if (index % 2 == 0) key = value.toString()
        else map[key!!] = value
    }
    override fun result() = map
}
