/*
 * Wires three Architectury events. Placements of class_3481.field_15475 states by a class_1657
 * entity are recorded through ATTACHMENT_ACCESS. Breaks of recorded positions clear the record and
 * skip decay, and other breaks go to BlockBreakLogic. Each server post-tick advances DecayManager.
 * ATTACHMENT_ACCESS is only assigned by the platform entry point after init returns, so it must be
 * set before the handlers run.
 */
package net.valrenex.floatingtreedecay;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.TickEvent;

import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.minecraft.class_1657;
import net.minecraft.class_3481;

public final class ExampleMod {

    public static final String MOD_ID = "floating_tree_decay";
    public static ChunkLogPositionsAttachmentAccess ATTACHMENT_ACCESS;

    public static void init() {
        BlockEvent.PLACE.register((level, blockPos, blockState, entity) -> {
            if (blockState.method_26164(class_3481.field_15475) && entity instanceof class_1657 && !level.method_8608()) {
                ATTACHMENT_ACCESS.markPlayerPlaced(level, blockPos);
            }
            return EventResult.pass();
        });

        BlockEvent.BREAK.register((level, blockPos, blockState, player, experience) -> {
            if (!level.method_8608()) {
                // Recorded positions never start a decay, and the mark is dropped so the chunk
                // list keeps no stale position.
                if (ATTACHMENT_ACCESS.isPlayerPlaced(level, blockPos)) {
                    ATTACHMENT_ACCESS.unmarkPlayerPlaced(level, blockPos);
                    return EventResult.pass(); // Skip if player-placed
                }
                BlockBreakLogic.onBlockBroken(level, blockPos, blockState);
            }
            return EventResult.pass();
        });

        TickEvent.SERVER_POST.register( server -> DecayManager.tickAll());
    }
}
