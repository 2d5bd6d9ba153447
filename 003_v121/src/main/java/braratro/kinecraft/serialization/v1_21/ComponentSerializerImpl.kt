/*
 * Bridges kotlinx.serialization and a Mojang Codec: serialize turns a class_2561 into a class_2520
 * through the codec, then writes it with the module's class_2520 serializer; deserialize reads it
 * back the same way.
 */
package braratro.kinecraft.serialization.v1_21

import com.mojang.serialization.JsonOps

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import net.minecraft.class_2509
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_8824

public object ComponentSerializerImpl {
    /**
     * The encoded result is discarded, and this runs once, on first access to the object.
     */
    init {
        // Encodes an empty component once when the object is created
        class_8824.field_46597.encodeStart(JsonOps.INSTANCE, class_2561.method_43473())
    }

    public fun serialize(encoder: Encoder, value: class_2561) {
        encoder.encodeSerializableValue(
            encoder.serializersModule.serializer<class_2520>(),
            class_8824.field_46597.encodeStart(class_2509.field_11560, value).getOrThrow()
        )
    }

    /**
     * getOrThrow raises an exception on a codec error rather than returning a partial value.
     */
    public fun deserialize(decoder: Decoder): class_2561 {
        return class_8824.field_46597.parse(
            class_2509.field_11560,
            decoder.decodeSerializableValue(
                decoder.serializersModule.serializer<class_2520>()
            )
        ).getOrThrow()
    }
}
