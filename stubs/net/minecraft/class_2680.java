package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's block state: a block's name, whether it is replaceable, and its tags. */
public final class class_2680 {

    public static final class_2680 AIR = new class_2680("air", true);

    private final String name;
    private final boolean replaceable;
    private final Set<class_2960> tags;

    public class_2680(String name, boolean replaceable, class_2960... tags) {
        this.name = name;
        this.replaceable = replaceable;
        this.tags = Set.of(tags);
    }

    /** Has the tag. */
    public boolean method_26164(class_2960 tag) {
        return tags.contains(tag);
    }

    /** Is air. */
    public boolean method_26215() {
        return this == AIR;
    }

    /** Is replaceable. */
    public boolean method_45474() {
        return replaceable;
    }

    @Override
    public String toString() {
        return name;
    }
}
