package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Architectury's event: it keeps its listeners, and the host calls them in order. */
public final class Event<T> {

    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void forEach(Consumer<T> call) {
        listeners.forEach(call);
    }
}
