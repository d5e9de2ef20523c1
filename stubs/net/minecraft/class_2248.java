package net.minecraft;

/** Stand-in for Minecraft's block, for the drop of a broken block's items. */
public class class_2248 {

    /** Drops the items of the state at the position; the world keeps what was dropped. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        world.drops.add(state + " at " + pos);
    }
}
