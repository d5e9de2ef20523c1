/*
 * Lets shared code mark, query and unmark player-placed positions without knowing the platform's
 * storage.
 */
package net.valrenex.floatingtreedecay.persistence;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface ChunkLogPositionsAttachmentAccess {
    void markPlayerPlaced(class_1937 level, class_2338 pos);
    boolean isPlayerPlaced(class_1937 level, class_2338 pos);
    void unmarkPlayerPlaced(class_1937 level, class_2338 pos);
}
