// Stand-in for the game under its intermediary names, as a remapped build sees it.
package net.minecraft

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import net.minecraft.network.chat.Component

typealias class_5250 = Component
typealias class_8824 = net.minecraft.network.chat.ComponentSerialization
typealias class_2509 = net.minecraft.nbt.NbtOps
typealias class_2520 = net.minecraft.nbt.Tag

abstract class class_2561 {
    abstract val string: String

    companion object {
        fun method_43473() = Component.empty()
    }

    object class_2562 {
        fun method_10867(value: class_2561) = method_10868(value).toString()
        fun method_10868(value: class_2561): JsonElement = JsonPrimitive(value.string)
        /**
         * Only a JSON string is read here; the game also parses component objects and arrays, on
         * which asString throws in this stub.
         */
        fun method_10872(json: JsonElement) = if (json.isJsonNull) null else Component.literal(json.asString)
    }
}
