/*
 * Client-only entry point: the constructor hooks key and HUD-layer registration onto the mod bus,
 * and per-tick key handling and logout cleanup onto the NeoForge game bus, all served by
 * ClientInput and ClientRegistration.
 */
package dev.torsavo;

import dev.torsavo.client.ClientInput;
import dev.torsavo.client.ClientRegistration;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = TorsaVo.MOD_ID, dist = Dist.CLIENT)
public final class TorsaVo {
    public static final String MOD_ID = "torsavo";

    public TorsaVo(final IEventBus modBus) {
        modBus.addListener(ClientRegistration::registerKeys);
        modBus.addListener(ClientRegistration::registerOverlay);
        NeoForge.EVENT_BUS.addListener(ClientInput::onClientTick);
        NeoForge.EVENT_BUS.addListener(ClientInput::onDisconnect);
    }
}
