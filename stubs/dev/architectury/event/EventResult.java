package dev.architectury.event;

/** Stand-in for Architectury's event result. The mod only ever passes. */
public final class EventResult {

    private static final EventResult PASS = new EventResult();

    public static EventResult pass() {
        return PASS;
    }
}
