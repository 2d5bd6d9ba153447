/*
 * Gives kotlinx.serialization a serializer for game text components by forwarding both encoding
 * and decoding to ComponentSerializerImpl, which decides the encoded shape.
 */
package braratro.kinecraft.serialization

import braratro.kinecraft.serialization.v1_20.ComponentSerializerImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.minecraft.network.chat.Component

object ComponentSerializer : KSerializer<Component> {
    /**
     * This descriptor declares no elements, so a format sees only the serial name "Component".
     */
    override val descriptor = buildClassSerialDescriptor("Component")

    override fun serialize(encoder: Encoder, value: Component) = ComponentSerializerImpl.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Component = ComponentSerializerImpl.deserialize(decoder)
}
