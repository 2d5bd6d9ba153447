/*
 * Uses Mixin to replace the bodies of ComponentSerializer's serialize and deserialize when the
 * class loads, so both forward to the shared ComponentSerializerImpl instance.
 */
package braratro.kinecraft.serialization.v1_21.mixin;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import braratro.kinecraft.serialization.ComponentSerializer;
import braratro.kinecraft.serialization.v1_21.ComponentSerializerImpl;

@Mixin(value = ComponentSerializer.class, remap = false)
public class ComponentSerializerMixin {
    /**
     * Overwrite only applies if this signature matches the target method exactly; the encoder and
     * component pass through unchanged.
     */
    @Overwrite
    public void serialize(@NotNull final Encoder encoder, final Component component) {
        ComponentSerializerImpl.INSTANCE.serialize(encoder, component);
    }

    /**
     * Returns the implementation's decoded Component as is, with no checks here.
     */
    @Overwrite
    public Component deserialize(@NotNull final Decoder decoder) {
        return ComponentSerializerImpl.INSTANCE.deserialize(decoder);
    }
}
