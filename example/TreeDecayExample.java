/*
 * Runs one scripted session against the mod: it loads the mod from fabric.mod.json, builds a small
 * tree straight into the world, places one log through the server and breaks the tree's lowest
 * log. It then ticks the server and prints each new drop. At the end it prints the chunk's
 * remembered player-log positions and the blocks left at the old trunk, at one leaf and at the
 * player's log.
 */
import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;
import net.valrenex.floatingtreedecay.fabric.persistence.FabricPlayerPlacedLogProtection;

/**
 * The README's example: the host stand-in loads the mod through fabric.mod.json, a player places a
 * log and breaks a tree's lowest log, and the server ticks until the tree has decayed.
 */
public class TreeDecayExample {

    public static void main(String[] args) throws Exception {
        // Loads the mod before any place, break or tick, so that it sees every event that follows.
        ModLoader.start();
        class_1937 world = new class_1937(false);
        MinecraftServer server = new MinecraftServer(world);
        class_1657 player = new class_1657();
        class_2680 log = new class_2680("oak_log", false, class_3481.field_15475);
        class_2680 leaves = new class_2680("oak_leaves", false, class_3481.field_15503);

        // A tree of four logs with leaves around its top, on dirt.
        for (class_2338 pos : class_2338.method_10094(-2, 63, -2, 6, 63, 2)) {
            world.setBlock(pos, new class_2680("dirt", false));
        }
        // Leaves fill x and z from -1 to 1 at y 67 and 68; the trunk loop runs after, so its top
        // log overwrites the leaf at (0, 67, 0).
        for (class_2338 pos : class_2338.method_10094(-1, 67, -1, 1, 68, 1)) {
            world.setBlock(pos, leaves);
        }
        for (int y = 64; y <= 67; y++) {
            world.setBlock(new class_2338(0, y, 0), log);
        }

        class_2338 playerLog = new class_2338(5, 64, 0);
        // Unlike the trunk, this goes through the server with a player, so the place event sees
        // it; it lies in chunk (0, 0) with the tree, since 5 >> 4 is 0.
        server.placeBlock(player, playerLog, log);
        System.out.println("The player placed a log at " + playerLog);

        class_2338 lowest = new class_2338(0, 64, 0);
        server.breakBlock(player, lowest);
        System.out.println("The player broke the tree's lowest log at " + lowest);

        int printed = 0;
        // Three logs stand above the broken one, so the loop stops after the third drop, or after
        // 1000 ticks if fewer come; the inner loop prints only the drops added since it last ran.
        for (int tick = 1; printed < 3 && tick <= 1000; tick++) {
            server.tick();
            for (; printed < world.drops.size(); printed++) {
                System.out.println("Tick " + tick + ": dropped " + world.drops.get(printed));
            }
        }

        System.out.println("The chunk remembers "
                + world.method_22350(playerLog).getAttachedOrCreate(FabricPlayerPlacedLogProtection.PLAYER_LOG_POSITIONS));
        for (class_2338 pos : List.of(playerLog, new class_2338(0, 65, 0), new class_2338(0, 66, 0), new class_2338(0, 67, 0), new class_2338(1, 67, 0))) {
            System.out.println("Standing at " + pos + ": " + world.method_8320(pos));
        }
    }
}
