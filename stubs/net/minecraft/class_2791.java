package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Stand-in for Minecraft's chunk, holding Fabric attachments. */
public class class_2791 {

    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    /** The attached value, created with the type's initializer and kept where there is none. */
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> t.initializer().get());
    }

    public <A> void setAttached(AttachmentType<A> type, A value) {
        attachments.put(type, value);
    }
}
