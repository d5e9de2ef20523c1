package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Stand-in for Architectury's block events. */
public interface BlockEvent {

    /**
     * Listener results are ignored here; in Architectury, an interrupting result cancels the place
     * or break.
     */
    Event<Place> PLACE = new Event<>();
    Event<Break> BREAK = new Event<>();

    interface Place {
        EventResult placeBlock(class_1937 world, class_2338 pos, class_2680 state, class_1297 placer);
    }

    interface Break {
        EventResult breakBlock(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, int experience);
    }
}
