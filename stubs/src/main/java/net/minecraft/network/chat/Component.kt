// Stand-in for the game's text components: plain text, with no styles or siblings.
package net.minecraft.network.chat

import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import net.minecraft.class_2561

data class Component(override val string: String) : class_2561() {
    companion object {
        fun empty() = Component("")
        fun literal(text: String) = Component(text)
    }
}

object ComponentSerialization {
    val CODEC = ComponentCodec
    val field_46597 = CODEC
}

object ComponentCodec {
    fun <T> encodeStart(ops: DynamicOps<T>, value: class_2561) = DataResult(ops.createString(value.string), null)

    /**
     * Only strings parse here; the game's codec also reads object and list components.
     */
    fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<Component> =
        ops.getStringValue(input)?.let { DataResult(Component(it), null) } ?: DataResult(null, "Not a string: $input")
}
