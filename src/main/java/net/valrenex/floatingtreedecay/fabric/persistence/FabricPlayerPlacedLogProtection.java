/*
 * Stores player-placed positions as a persistent list attached to the chunk that holds each
 * position, through the Fabric attachment API. Marking and unmarking copy the list, edit the copy
 * and set it back, while lookups read it directly. Positions are matched by equals. Marking the
 * same position twice stores it twice, and one unmark removes only the first copy.
 */
package net.valrenex.floatingtreedecay.fabric.persistence;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.valrenex.floatingtreedecay.ExampleMod;
import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2960;

public class FabricPlayerPlacedLogProtection implements ChunkLogPositionsAttachmentAccess {

    /**
     * Persisted with Codec.list over class_2338.field_25064, and starts as an empty ArrayList.
     * Calling registerPlayerLogAttachment loads this class, which runs buildAndRegister.
     */
    public static final AttachmentType<List<class_2338>> PLAYER_LOG_POSITIONS = AttachmentRegistry.<List<class_2338>>builder(
    ).persistent(Codec.list(class_2338.field_25064)).initializer(ArrayList::new).buildAndRegister(new class_2960(ExampleMod.MOD_ID, "player_log_positions"));

    /**
     * Making sure the attachments are loaded in at setup
     */
    public static void registerPlayerLogAttachment() {
        // This static method will be called during initialization
    }

    @Override
    public void markPlayerPlaced(class_1937 level, class_2338 pos) {
        class_2791 chunk = level.method_22350(pos);
        // Copying before setAttached replaces the stored list object instead of editing it in
        // place.
        List<class_2338> logPosList = new ArrayList<>(chunk.getAttachedOrCreate(PLAYER_LOG_POSITIONS));
        logPosList.add(pos);
        chunk.setAttached(PLAYER_LOG_POSITIONS, logPosList);
    }

    @Override
    public boolean isPlayerPlaced(class_1937 level, class_2338 pos) {
        class_2791 chunk = level.method_22350(pos);
        // getAttachedOrCreate attaches an empty list to a chunk that had none, so even a plain
        // query can add an attachment; contains scans the list linearly.
        List<class_2338> logPosList = chunk.getAttachedOrCreate(PLAYER_LOG_POSITIONS);
        return logPosList.contains(pos);
    }

    @Override
    public void unmarkPlayerPlaced(class_1937 level, class_2338 pos) {
        class_2791 chunk = level.method_22350(pos);
        List<class_2338> logPosList = new ArrayList<>(chunk.getAttachedOrCreate(PLAYER_LOG_POSITIONS));
        logPosList.remove(pos);
        chunk.setAttached(PLAYER_LOG_POSITIONS, logPosList);
    }
}
