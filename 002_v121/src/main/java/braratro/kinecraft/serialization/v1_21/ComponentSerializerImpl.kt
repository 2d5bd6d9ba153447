/*
 * Bridges chat components to kotlinx serialization through NBT: the component codec turns a
 * component into a Tag, the serializer found for Tag from the encoder's module writes it, and
 * decoding runs the same path backwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braratro.kinecraft.serialization.v1_21

import com.mojang.serialization.JsonOps
import kotlinx.serialization.KSerializer
import kotlinx.serialization.moduleThenPolymorphic
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.minecraft.nbt.NbtOps
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.ComponentSerialization

object ComponentSerializerImpl {
    fun serialize(encoder: Encoder, value: Component) {
        // Any codec failure throws at orThrow before anything is written.
        encoder.encodeSerializableValue(
            moduleThenPolymorphic(encoder.serializersModule, Tag::class) as KSerializer<Tag>,
            ComponentSerialization.CODEC.encodeStart(NbtOps.INSTANCE, value).orThrow
        )
    }

    fun deserialize(decoder: Decoder): Component {
        // The decoded value is cast to Tag, and a codec parse error throws through orThrow.
        return ComponentSerialization.CODEC.parse(
            NbtOps.INSTANCE,
            decoder.decodeSerializableValue(moduleThenPolymorphic(decoder.serializersModule, Tag::class)) as Tag
        ).orThrow
    }

    init {
        // Encode once up front so the component codec is initialized; the result is discarded
        ComponentSerialization.CODEC.encodeStart(JsonOps.INSTANCE, Component.empty())
    }
}
