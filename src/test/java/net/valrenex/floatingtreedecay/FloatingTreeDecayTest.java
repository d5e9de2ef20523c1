/*
 * Tests the mod end to end. Each test builds blocks straight into a fresh world, then acts through
 * the server's placeBlock, breakBlock and tick so that the mod's event listeners see those
 * actions. It then checks the world's drop list, block states and the chunk's list of
 * player-placed log positions. Drops add up over a test, so tickUntilDrops takes a total and
 * returns only the ticks it ran in that call.
 */
package net.valrenex.floatingtreedecay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;
import net.valrenex.floatingtreedecay.fabric.persistence.FabricPlayerPlacedLogProtection;

/** The mod as its host starts it: loaded through fabric.mod.json, driven by the server's place, break and tick. */
class FloatingTreeDecayTest {

    static final class_2680 LOG = new class_2680("oak_log", false, class_3481.field_15475);
    static final class_2680 LEAVES = new class_2680("oak_leaves", false, class_3481.field_15503);
    static final class_2680 STONE = new class_2680("stone", false);

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty world and no
     * drops.
     */
    final class_1657 player = new class_1657();
    final class_1937 world = new class_1937(false);
    final MinecraftServer server = new MinecraftServer(world);

    /**
     * Runs once for all tests; the block and tick event lists are static and only grow, so a
     * second start would register again whatever the mod registered.
     */
    @BeforeAll
    static void startMod() throws Exception {
        ModLoader.start();
    }

    /** A trunk of logs from y 64 up, with leaves around its top log; returns the lowest log. */
    static class_2338 tree(class_1937 world, int x, int logs) {
        // With logs = 5, top is 68: leaves fill x-1 to x+1, y 68 to 69, z -1 to 1, then logs fill
        // y 64 to 68 and overwrite the leaf at (x, 68, 0).
        int top = 63 + logs;
        for (class_2338 pos : class_2338.method_10094(x - 1, top, -1, x + 1, top + 1, 1)) {
            world.setBlock(pos, LEAVES);
        }
        for (int y = 64; y <= top; y++) {
            world.setBlock(new class_2338(x, y, 0), LOG);
        }
        return new class_2338(x, 64, 0);
    }

    static class_2338 above(class_2338 pos, int blocks) {
        return new class_2338(pos.x(), pos.y() + blocks, pos.z());
    }

    static List<class_2338> marks(class_1937 world, class_2338 pos) {
        return world.method_22350(pos).getAttachedOrCreate(FabricPlayerPlacedLogProtection.PLAYER_LOG_POSITIONS);
    }

    /** Ticks the server until the world holds that many drops, or for at most the given ticks; returns the ticks. */
    int tickUntilDrops(int drops, int maxTicks) {
        int ticks = 0;
        // Stops at whichever limit comes first; the count is of all drops so far, not of new ones.
        while (world.drops.size() < drops && ticks < maxTicks) {
            server.tick();
            ticks++;
        }
        return ticks;
    }

    @Test
    void playerLogIsRememberedAndForgottenWithoutDecay() {
        class_2338 lower = new class_2338(0, 64, 0);
        // Both places go through the server with a player, so both positions are marked in the
        // chunk's list, in the order they were placed.
        server.placeBlock(player, lower, LOG);
        server.placeBlock(player, lower.method_10084(), LOG);
        assertEquals(List.of(lower, lower.method_10084()), marks(world, lower));

        server.breakBlock(player, lower);
        assertEquals(List.of(lower.method_10084()), marks(world, lower));
        // Runs the full 300 ticks because no drop is expected: breaking a player-placed log only
        // removes its mark.
        tickUntilDrops(1, 300);
        assertEquals(List.of(), world.drops);
        assertEquals(LOG, world.method_8320(lower.method_10084()));
    }

    @Test
    void brokenTreeDropsItsLogsOneByOneAndLeavesStay() {
        class_2338 base = tree(world, 0, 5);
        server.breakBlock(player, base);

        int first = tickUntilDrops(1, 300);
        // The first drop may come anywhere from 82 to 101 ticks after the break; each later drop
        // is expected exactly 101 ticks after the one before.
        assertTrue(first >= 82 && first <= 101, "first drop at tick " + first);
        for (int drops = 2; drops <= 4; drops++) {
            assertEquals(101, tickUntilDrops(drops, 300));
        }
        // Five logs, one broken by the player, leave four to drop; a fifth drop must not come
        // within another 300 ticks.
        tickUntilDrops(5, 300);
        assertEquals(4, world.drops.size());
        for (int y = 1; y <= 4; y++) {
            assertEquals(class_2680.AIR, world.method_8320(above(base, y)));
        }
        // (1, 68, 0) is a leaf beside the top log; decay is expected to remove logs only.
        assertEquals(LEAVES, world.method_8320(new class_2338(1, 68, 0)));
    }

    @Test
    void logBrokenDuringDecayLeavesItsTreeAndStartsNoOther() {
        class_2338 base = tree(world, 0, 3);
        server.breakBlock(player, base);
        // The second break removes a log of a tree that is already decaying; only the top log, at
        // y 66, is expected to drop, and this break is expected to start no decay of its own.
        server.breakBlock(player, above(base, 1));

        tickUntilDrops(2, 1000);
        assertEquals(List.of("oak_log at " + above(base, 2)), world.drops);
    }

    @Test
    void decayLeavesWhatWasBuiltWhereItsLogsBurntAway() {
        class_2338 base = tree(world, 0, 4);
        server.breakBlock(player, base);
        // method_8650 removes the logs without firing any event, and the player then builds stone
        // and a new log in their place; only the untouched top log is expected to drop.
        world.method_8650(above(base, 1), false);
        server.placeBlock(player, above(base, 1), STONE);
        world.method_8650(above(base, 2), false);
        server.placeBlock(player, above(base, 2), LOG);

        tickUntilDrops(2, 1000);
        assertEquals(List.of("oak_log at " + above(base, 3)), world.drops);
        assertEquals(STONE, world.method_8320(above(base, 1)));
        assertEquals(LOG, world.method_8320(above(base, 2)));
    }

    @Test
    void placeAndBreakRecordOnlyPlayerLogsOnServerWorlds() {
        // A null placer, a non-player entity and a non-log block should each go unmarked; all
        // three positions lie in chunk (0, 0), so one list check covers them.
        server.placeBlock(null, new class_2338(0, 64, 0), LOG);
        server.placeBlock(new class_1297(), new class_2338(1, 64, 0), LOG);
        server.placeBlock(player, new class_2338(2, 64, 0), STONE);
        assertEquals(List.of(), marks(world, new class_2338(0, 64, 0)));

        // In a client-side world, placing is expected to record nothing and breaking a tree's base
        // to start no decay.
        class_1937 clientWorld = new class_1937(true);
        MinecraftServer client = new MinecraftServer(clientWorld);
        client.placeBlock(player, new class_2338(0, 64, 0), LOG);
        assertEquals(List.of(), marks(clientWorld, new class_2338(0, 64, 0)));

        client.breakBlock(player, tree(clientWorld, 4, 3));
        for (int tick = 0; tick < 300; tick++) {
            client.tick();
        }
        assertEquals(List.of(), clientWorld.drops);
    }

    @Test
    void onlyUnheldTreesAboveABrokenLogDecayAndAWalkOf100BlocksCountsAsUnheld() {
        class_2338 held = tree(world, 0, 4);
        // This stone touches the log at (0, 66, 0), which is expected to keep this tree standing
        // after its base is broken.
        world.setBlock(new class_2338(1, 66, 0), STONE);
        server.breakBlock(player, held);

        class_2338 onStone = tree(world, 4, 3);
        class_2338 stone = new class_2338(4, 63, 0);
        world.setBlock(stone, STONE);
        // Breaking the stone under a trunk is not a log break, so this tree is expected to stay.
        server.breakBlock(player, stone);

        class_2338 tall = new class_2338(8, 0, 0);
        // This builds 101 logs from y 0 to 100 with stone on top; after the break, 100 logs remain
        // under the stone, and the column is still expected to decay.
        for (int y = 0; y <= 100; y++) {
            world.setBlock(above(tall, y), LOG);
        }
        world.setBlock(above(tall, 101), STONE);
        server.breakBlock(player, tall);

        // 101 ticks cover the whole window for a first drop (82 to 101), so exactly one drop, from
        // x 8, shows that neither other tree started to decay.
        tickUntilDrops(2, 101);
        assertEquals(1, world.drops.size());
        assertTrue(world.drops.get(0).contains("(8, "), world.drops.get(0));
        for (int y = 1; y <= 3; y++) {
            assertEquals(LOG, world.method_8320(above(held, y)));
        }
        assertEquals(LOG, world.method_8320(onStone));
    }

    @Test
    void treeWhoseNextLogIsUnloadedEndsThere() {
        class_2338 base = tree(world, 0, 4);
        server.breakBlock(player, base);
        // The trunk's chunk stays unloaded through the tick when the first log would drop; after
        // it reloads, 500 more ticks bring no drop, so the decay is expected to end rather than
        // wait.
        world.setChunkLoaded(base, false);
        tickUntilDrops(1, 101);
        world.setChunkLoaded(base, true);

        tickUntilDrops(1, 500);
        assertEquals(List.of(), world.drops);
        for (int y = 1; y <= 3; y++) {
            assertEquals(LOG, world.method_8320(above(base, y)));
        }
    }
}
