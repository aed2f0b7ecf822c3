/*
 * Turns key presses into state changes: after every client tick it drains each mapping declared in
 * ClientRegistration, updates ClientState, and confirms the change with an overlay message.
 * Logging out drops the waypoint. HudOverlay reads the same ClientState when it draws.
 */
package dev.torsavo.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public final class ClientInput {
    private ClientInput() {}

    public static void onClientTick(final ClientTickEvent.Post event) {
        final Minecraft mc = Minecraft.getInstance();
        // With no player or level there is nothing to mark or message, and while the game is
        // paused no press is consumed here.
        if (mc.player == null || mc.level == null || mc.gui.isPausing()) {
            return;
        }

        // Looping on consumeClick handles every press queued since the last tick, so two presses
        // in one tick toggle twice and leave the HUD as it was.
        while (ClientRegistration.TOGGLE_HUD.consumeClick()) {
            ClientState.toggleHud();
            notifyPlayer(mc, "message.torsavo.hud", ClientState.isHudVisible()
                    ? Component.translatable("message.torsavo.on")
                    : Component.translatable("message.torsavo.off"));
        }

        while (ClientRegistration.COMPACT_MODE.consumeClick()) {
            ClientState.toggleCompact();
            notifyPlayer(mc, "message.torsavo.compact", ClientState.isCompact()
                    ? Component.translatable("message.torsavo.on")
                    : Component.translatable("message.torsavo.off"));
        }

        while (ClientRegistration.MARK_POINT.consumeClick()) {
            // Falls back to the block at the player's feet when the crosshair is not on a block,
            // for example when it points at air or at an entity.
            BlockPos pos = mc.player.blockPosition();
            if (mc.hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
                pos = hit.getBlockPos();
            }
            ClientState.mark(pos, mc.level.dimension());
            mc.player.sendOverlayMessage(Component.translatable(
                    "message.torsavo.marked",
                    pos.getX(), pos.getY(), pos.getZ()
            ));
        }

        while (ClientRegistration.CLEAR_POINT.consumeClick()) {
            ClientState.clearWaypoint();
            mc.player.sendOverlayMessage(Component.translatable("message.torsavo.cleared"));
        }
    }

    /**
     * Clearing here keeps a waypoint set in one world or server from appearing on the HUD after
     * the next join.
     */
    public static void onDisconnect(final ClientPlayerNetworkEvent.LoggingOut event) {
        ClientState.clearWaypoint();
    }

    private static void notifyPlayer(final Minecraft mc, final String key, final Component status) {
        if (mc.player != null) {
            mc.player.sendOverlayMessage(Component.translatable(key, status));
        }
    }
}
