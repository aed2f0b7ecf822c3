/*
 * Declares the four key mappings and the HUD layer. TorsaVo hooks both registration methods to the
 * mod bus, and ClientInput polls these same static mapping instances every tick.
 */
package dev.torsavo.client;

import dev.torsavo.TorsaVo;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public final class ClientRegistration {
    // Default keys as GLFW key codes: H, B, N and V.
    public static final KeyMapping TOGGLE_HUD = new KeyMapping(
            "key.torsavo.toggle",
            72,
            KeyMapping.Category.MISC
    );

    public static final KeyMapping MARK_POINT = new KeyMapping(
            "key.torsavo.mark",
            66,
            KeyMapping.Category.MISC
    );

    public static final KeyMapping CLEAR_POINT = new KeyMapping(
            "key.torsavo.clear",
            78,
            KeyMapping.Category.MISC
    );

    public static final KeyMapping COMPACT_MODE = new KeyMapping(
            "key.torsavo.compact",
            86,
            KeyMapping.Category.MISC
    );

    private ClientRegistration() {}

    /**
     * Registering adds each mapping to the game's controls list, where it can be rebound, so a new
     * static mapping must be added here too.
     */
    public static void registerKeys(final RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_HUD);
        event.register(MARK_POINT);
        event.register(CLEAR_POINT);
        event.register(COMPACT_MODE);
    }

    /**
     * HudOverlay.render decides for itself on each call whether anything is drawn, so the layer
     * stays registered even while the HUD is switched off.
     */
    public static void registerOverlay(final RegisterGuiLayersEvent event) {
        // Drawn above every other GUI layer under the id torsavo:hud.
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath(TorsaVo.MOD_ID, "hud"),
                HudOverlay::render
        );
    }
}
