package net.valrenex.floatingtreedecay;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class FloatingTree {

    class_1937 level;
    class_2338 treePos;
    class_2680 state;
    // Using a HashSet for constant lookup time when breaking
    Set<class_2338> logPositions = new HashSet<>();
    /**
     * The start value is in 0..19 and staggers trees created in the same tick. For example, an
     * offset of 7 gives the first break on the 94th tick.
     */
    private final int tickOffset = new Random().nextInt(20);
    private int tickCount = tickOffset;
    private static final int breakDelay = 100;

    public FloatingTree(class_1937 level, class_2338 treePos, class_2680 state) {
        this.level = level;
        this.treePos = treePos;
        this.state = state;
    }

    public void startDecay() {
        if (isFloatingTree()) {
            DecayManager.add(this);
        }
    }

    /**
     * Walks the solid, non-leaf blocks connected above the broken log.
     * If any of them is not a log, the tree is still supported
     * @return - True if a floating tree is found
     */
    private boolean isFloatingTree() {
        Queue<class_2338> queue = new ArrayDeque<>();
        // Seeding the visited set with the broken position keeps the walk from going back into it.
        logPositions.add(treePos);

        queue.add(treePos.method_10084());
        // The scan stops after 100 visited blocks, and a structure that reaches this cap counts as
        // floating.
        int maxChecked = 100;
        int checked = 0;

        while (!queue.isEmpty() && checked < maxChecked) {
            class_2338 currentPos = queue.poll();

            // add also serves as the visited check. Duplicate queue entries are skipped here and
            // not counted.
            if (!logPositions.add(currentPos)) {
                continue;
            }

            checked++;

            class_2680 currentState = level.method_8320(currentPos);

            // One reachable block that fails the check means the tree is supported. logPositions
            // keeps its partial contents, but the tree is never registered.
            if (!currentState.method_26164(class_3481.field_15475)) {
                return false;
            }


            for (class_2338 offset : class_2338.method_10094(-1, -1, -1, 1, 1, 1)) {
                class_2338 next = currentPos.method_10081(offset);
                class_2680 nextState = level.method_8320(next);

                // Queue entries may repeat until they are polled. The checks below decide which
                // neighbours join the walk.
                if (	!logPositions.contains(next) &&
                        !nextState.method_26215() &&
                        !nextState.method_26164(class_3481.field_15503) &&
                        !nextState.method_45474()) {
                    queue.add(next);
                }
            }
        }

        // The broken position itself is never part of what decays.
        logPositions.remove(treePos);

        return true;
    }

    /**
     * A tick rate stagger is implemented in order to avoid x number of trees from decaying in the same tick
     * If a tree is in the DecayManager's list of active decays and doesn't contain any logPositions, it will be considered "complete"
     * @return True if the tree is still decaying. False if the whole tree has been cleared or the target log is not loaded
     */
    public boolean tick() {
        if (logPositions.isEmpty()) {
            // Return false if empty to mark the tree as complete.
            // The DecayManager then removes it
            return false;
        }

        if (tickCount < breakDelay) {
            tickCount++;
            return true;
        }

        // The count resets to 0, not tickOffset, so only the first break is staggered. Later
        // breaks come every 101 ticks.
        tickCount = 0;

        // The copy allows an indexed random pick, at O(n) cost for each break.
        List<class_2338> list = new ArrayList<>(logPositions);
        Random random = new Random();
        class_2338 targetPos = list.get(random.nextInt(list.size()));

        // An unloaded target ends the whole tree. Its remaining positions are dropped, not
        // retried.
        if(!level.method_8477(targetPos)) {
            return false;
        }

        // The state is read before the block is cleared, because the call below uses it. A log
        // that is gone, or a log a player has placed since, is only dropped from the tree.
        class_2680 targetState = level.method_8320(targetPos);
        if (targetState.method_26164(class_3481.field_15475) && !ExampleMod.ATTACHMENT_ACCESS.isPlayerPlaced(level, targetPos)) {
            class_2248.method_9497(targetState, level, targetPos);
            level.method_8650(targetPos, false);
        }

        logPositions.remove(targetPos);

        // Return false if emptied to mark tree as complete
        return !logPositions.isEmpty();
    }
}
