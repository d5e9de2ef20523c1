package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's world: block states by position, chunks by 16 x 16 columns, and the
 * items that broken blocks dropped.
 */
public class class_1937 {

    public final List<String> drops = new ArrayList<>();
    private final boolean clientSide;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<List<Integer>, class_2791> chunks = new HashMap<>();
    private final Set<List<Integer>> unloaded = new HashSet<>();

    public class_1937(boolean clientSide) {
        this.clientSide = clientSide;
    }

    /** Is this world client-side. */
    public boolean method_8608() {
        return clientSide;
    }

    /** The state at the position; air where nothing stands. */
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    /** Is the position's chunk loaded. */
    public boolean method_8477(class_2338 pos) {
        return !unloaded.contains(chunkKey(pos));
    }

    /** Removes the block. */
    public boolean method_8650(class_2338 pos, boolean move) {
        return blocks.remove(pos) != null;
    }

    /** The chunk that holds the position. */
    public class_2791 method_22350(class_2338 pos) {
        return chunks.computeIfAbsent(chunkKey(pos), key -> new class_2791());
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public void setChunkLoaded(class_2338 pos, boolean loaded) {
        if (loaded) {
            unloaded.remove(chunkKey(pos));
        } else {
            unloaded.add(chunkKey(pos));
        }
    }

    private static List<Integer> chunkKey(class_2338 pos) {
        return List.of(pos.x() >> 4, pos.z() >> 4);
    }
}
