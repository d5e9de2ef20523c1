package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's attachment registry. This host writes nothing to disk, so it keeps no list of the types. */
public final class AttachmentRegistry {

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            return new AttachmentType<>(id, codec, initializer);
        }
    }
}
