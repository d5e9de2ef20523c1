package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's attachment type: its identifier, its codec (null when not persistent) and its initializer. */
public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer) {
}
