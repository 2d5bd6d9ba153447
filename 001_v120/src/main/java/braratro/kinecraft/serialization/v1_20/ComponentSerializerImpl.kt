/*
 * Converts class_2561 values to and from a Gson JsonElement so kotlinx.serialization formats can
 * carry them; serialize and deserialize each go through the module's JsonElement serializer.
 */
package braratro.kinecraft.serialization.v1_20

import com.google.gson.JsonElement
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import net.minecraft.class_2561
import net.minecraft.class_5250

object ComponentSerializerImpl {
    init {
        // Runs once, when the object is first accessed, before either method can execute.
        class_2561.class_2562.method_10867(class_2561.method_43473())
    }

    fun serialize(encoder: Encoder, value: class_2561) {
        encoder.encodeSerializableValue(
            encoder.serializersModule.serializer<JsonElement>(),
            class_2561.class_2562.method_10868(
                value,
            ),
        )
    }

    /**
     * Throws NullPointerException if method_10872 returns null for the decoded element.
     */
    fun deserialize(decoder: Decoder): class_5250 =
        class_2561.class_2562.method_10872(
            decoder.decodeSerializableValue(
                decoder.serializersModule.serializer<JsonElement>(),
            ),
        )!!
}
