// Stand-in for DataFixerUpper's ops: how a format writes and reads a string.
package com.mojang.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

interface DynamicOps<T> {
    fun createString(value: String): T
    /**
     * Gives null for a non-string here, where DataFixerUpper's DynamicOps returns a DataResult
     * carrying an error.
     */
    fun getStringValue(input: T): String?
}

enum class JsonOps : DynamicOps<JsonElement> {
    INSTANCE;

    override fun createString(value: String) = JsonPrimitive(value)
    override fun getStringValue(input: JsonElement) =
        if (input is JsonPrimitive && input.isString) input.asString else null
}
