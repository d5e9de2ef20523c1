package net.valrenex.floatingtreedecay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class DecayManager {

    private static final List<FloatingTree> activeDecays = new ArrayList<>();

    public static void add(FloatingTree tree) {
        activeDecays.add(tree);
    }

    public static void tickAll() {
        // A tree whose tick returns false is removed in place, so finished or unloaded trees stop
        // ticking.
        activeDecays.removeIf(tree -> !tree.tick());
    }

    /**
     * Removes a broken log from every decaying tree in its level that contains it
     * @param level The level of the broken log
     * @param pos The position of the broken log
     * @return True if the log belonged to a decaying tree
     */
    public static boolean removeBrokenPos(class_1937 level, class_2338 pos) {
        AtomicBoolean removed = new AtomicBoolean(false);
        // Every tree is checked, not just the first match, so a position held by two trees is
        // removed from both.
        activeDecays.forEach(tree -> {
            if (tree.level == level && tree.logPositions.remove(pos)) {
                removed.set(true);
            }
        });

        if (removed.get()) {
            return true;
        }

        return false;
    }
}
