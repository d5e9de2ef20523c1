/*
 * Handles a broken block: states without the class_3481.field_15475 tag are ignored, and the rest
 * either leave a decaying tree or start a new one.
 */
package net.valrenex.floatingtreedecay;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class BlockBreakLogic {

    public static void onBlockBroken(class_1937 level, class_2338 pos, class_2680 state) {
        if (!state.method_26164(class_3481.field_15475)) {
            return;
        }

        onLogBroken(level, pos, state);
    }

    private static void onLogBroken(class_1937 level, class_2338 pos, class_2680 state) {

        // Checked first, so breaking a block that a decaying tree already tracks never starts a
        // second, overlapping decay.
        boolean removedFromTree = DecayManager.removeBrokenPos(level, pos);
        if (removedFromTree) {
            return;
        }

        FloatingTree floatingTree = new FloatingTree(level, pos, state);
        floatingTree.startDecay();
    }
}
