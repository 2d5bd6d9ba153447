// Stand-in for the game's NBT: only the string tag that a component needs.
package net.minecraft.nbt

import com.mojang.serialization.DynamicOps

interface Tag {
    val asString: String
}

class StringTag(override val asString: String) : Tag {
    companion object {
        fun valueOf(value: String) = StringTag(value)
    }
}

enum class NbtOps : DynamicOps<Tag> {
    INSTANCE;

    override fun createString(value: String) = StringTag.valueOf(value)
    /**
     * Any tag gives its text here; the game's NbtOps returns an error for tags that are not
     * strings.
     */
    override fun getStringValue(input: Tag) = input.asString

    companion object {
        val field_11560 = INSTANCE
    }
}
