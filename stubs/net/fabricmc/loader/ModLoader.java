package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for Fabric Loader: reads the mod's fabric.mod.json from the class path, creates each
 * "main" entrypoint and calls onInitialize, then each "client" one and onInitializeClient.
 */
public final class ModLoader {

    public static void start() throws IOException, ReflectiveOperationException {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(ModLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : named(entrypoints, "main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints run on every start here, right after the main ones, whereas Fabric
        // Loader runs them only on a physical client.
        for (JsonElement name : named(entrypoints, "client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static JsonArray named(JsonObject entrypoints, String kind) {
        return entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : new JsonArray();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
