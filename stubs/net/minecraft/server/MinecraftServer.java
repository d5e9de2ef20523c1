package net.minecraft.server;

import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.TickEvent;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Stand-in for Minecraft's server: it places, breaks and ticks in one world and fires the events. */
public class MinecraftServer {

    public final class_1937 world;

    public MinecraftServer(class_1937 world) {
        this.world = world;
    }

    /** A place by an entity, or by none: PLACE fires, then the block is set. */
    public void placeBlock(class_1297 placer, class_2338 pos, class_2680 state) {
        BlockEvent.PLACE.forEach(listener -> listener.placeBlock(world, pos, state, placer));
        world.setBlock(pos, state);
    }

    /** A player's break: BREAK fires while the block is still there, then it is removed. */
    public void breakBlock(class_1657 player, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        BlockEvent.BREAK.forEach(listener -> listener.breakBlock(world, pos, state, player, 0));
        world.method_8650(pos, false);
    }

    public void tick() {
        TickEvent.SERVER_POST.forEach(listener -> listener.tick(this));
    }
}
