/*
 * Round-trips a literal component through the 1.20 serializer and through the 1.21 mixin class
 * used as a serializer, using a Json format that writes JsonElement and Tag values as strings.
 * Reflection tests then check the mixin's signatures against ComponentSerializer and load the
 * mixin class named in the mod metadata.
 */
package braratro.kinecraft.serialization

import braratro.kinecraft.serialization.v1_21.mixin.ComponentSerializerMixin
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/**
 * Stores a value as one string through the given pair of functions, so any type with a text form
 * can be registered as a contextual serializer.
 */
class AsString<T : Any>(val write: (T) -> String, val read: (String) -> T) : KSerializer<T> {
    override val descriptor = PrimitiveSerialDescriptor("AsString", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(write(value))
    override fun deserialize(decoder: Decoder) = read(decoder.decodeString())
}

/**
 * Creates a new ComponentSerializerMixin on every call and reuses the 1.20 descriptor, so both
 * serializers report the same serial name.
 */
object MixedIn : KSerializer<Component> {
    override val descriptor = ComponentSerializer.descriptor
    override fun serialize(encoder: Encoder, value: Component) = ComponentSerializerMixin().serialize(encoder, value)
    override fun deserialize(decoder: Decoder): Component = ComponentSerializerMixin().deserialize(decoder)
}

class ComponentSerializerTest {
    /**
     * Each Tag is written as its asString text and always read back as a StringTag, whatever kind
     * of tag was written.
     */
    private val format = Json {
        serializersModule = SerializersModule {
            contextual(JsonElement::class, AsString(JsonElement::toString, JsonParser::parseString))
            contextual(Tag::class, AsString(Tag::asString, StringTag::valueOf))
        }
    }
    private val component = Component.literal("Hello")

    @Test
    fun writesAndReadsThe120Form() {
        assertEquals(component, format.decodeFromString(ComponentSerializer, format.encodeToString(ComponentSerializer, component)))
        // The input is the JSON string "null", not a JSON null, and decoding it must throw
        // NullPointerException.
        assertFailsWith<NullPointerException> { format.decodeFromString(ComponentSerializer, "\"null\"") }
    }

    @Test
    fun writesAndReadsThe121FormThroughTheMixin() {
        assertEquals(component, format.decodeFromString(MixedIn, format.encodeToString(MixedIn, component)))
    }

    @Test
    fun mixinMatchesItsTarget() {
        // getMethod throws NoSuchMethodException unless ComponentSerializer has a public method
        // with the same name and parameter types, so every declared mixin method needs a
        // counterpart.
        for (method in ComponentSerializerMixin::class.java.declaredMethods) {
            val target = ComponentSerializer::class.java.getMethod(method.name, *method.parameterTypes)
            assertEquals(method.returnType, target.returnType)
        }
    }

    @Test
    fun metadataRegistersTheMixin() {
        // Flattens each top-level value to text by trimming brackets and quotes, so a one-element
        // array ["x"] becomes x.
        fun read(name: String) = Json.parseToJsonElement(javaClass.getResource("/$name")!!.readText()).jsonObject
            .mapValues { it.value.toString().trim('[', '"', ']') }
        // The mixins entry names the mixin config resource, whose package and mixins values are
        // joined into a class name that must load.
        val config = read(read("fabric.mod.json").getValue("mixins"))
        Class.forName(config["package"] + "." + config["mixins"])
    }
}
