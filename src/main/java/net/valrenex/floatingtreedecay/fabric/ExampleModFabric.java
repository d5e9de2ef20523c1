/*
 * Fabric entry point: it runs the shared init, touches FabricPlayerPlacedLogProtection so its
 * static attachment type is registered, then installs it as ExampleMod.ATTACHMENT_ACCESS for the
 * event handlers.
 */
package net.valrenex.floatingtreedecay.fabric;

import net.valrenex.floatingtreedecay.ExampleMod;
import net.valrenex.floatingtreedecay.fabric.persistence.FabricPlayerPlacedLogProtection;
import net.fabricmc.api.ModInitializer;

public final class ExampleModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ExampleMod.init();

        // Load player log attachment in Fabric
        FabricPlayerPlacedLogProtection.registerPlayerLogAttachment();

        // Access attachment in Fabric
        ExampleMod.ATTACHMENT_ACCESS = new FabricPlayerPlacedLogProtection();
    }
}
