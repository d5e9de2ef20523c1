package net.minecraft;

/** Stand-in for Minecraft's block tags, named by their identifiers. */
public final class class_3481 {

    /** Logs. */
    public static final class_2960 field_15475 = new class_2960("minecraft", "logs");
    /** Leaves. */
    public static final class_2960 field_15503 = new class_2960("minecraft", "leaves");
}
