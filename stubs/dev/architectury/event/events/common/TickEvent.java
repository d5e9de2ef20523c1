package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Architectury's server tick event. */
public interface TickEvent {

    Event<TickEvent> SERVER_POST = new Event<>();

    void tick(MinecraftServer server);
}
