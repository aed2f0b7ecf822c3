/*
 * Draws a half-scale text panel near the top-left corner: render gathers lines from the player,
 * world and ClientState, helpers supply the looked-at target and a compass direction, and
 * drawPanel sizes a background to the widest line before drawing the text. Compact mode keeps only
 * the coordinate and waypoint lines.
 */
package dev.torsavo.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class HudOverlay {
    private static final float SCALE = 0.5F;
    private static final int TEXT = 0xFFE8EEF8;
    private static final int MUTED = 0xFFB8C4D8;
    private static final int ACCENT = 0xFF8DE6D9;
    private static final int WARNING = 0xFFFFD27A;
    private static final int PANEL = 0x55101824;
    private static final int SHADOW = 0x33000000;
    private static final int LINE_HEIGHT = 7;
    private static final int PADDING_X = 4;
    private static final int PADDING_Y = 3;

    /**
     * One text row with its own color, so all lines can be collected and measured before anything
     * is drawn.
     */
    private record Line(Component text, int color) {}

    private HudOverlay() {}

    public static void render(final GuiGraphicsExtractor gfx, final DeltaTracker delta) {
        final Minecraft mc = Minecraft.getInstance();
        // Returns before drawing when the HUD is switched off, no world is loaded, or the debug
        // screen is showing.
        if (!ClientState.isHudVisible() || mc.player == null || mc.level == null
                || mc.getDebugOverlay().showDebugScreen()) {
            return;
        }

        final List<Line> lines = new ArrayList<>();
        final BlockPos playerPos = mc.player.blockPosition();
        lines.add(new Line(Component.translatable(
                "hud.torsavo.coords",
                playerPos.getX(), playerPos.getY(), playerPos.getZ()
        ), TEXT));

        if (!ClientState.isCompact()) {
            lines.add(new Line(Component.translatable(
                    "hud.torsavo.facing",
                    Component.translatable("direction.torsavo."
                            + mc.player.getDirection().getSerializedName())
            ), MUTED));

            // floorMod keeps the day tick in 0 to 23999 even if the clock value is negative.
            final long day = Math.floorMod(mc.level.getOverworldClockTime(), 24000L);
            // Tick 0 shows as 06:00: (0 + 6000) % 24000 * 60 / 1000 = 360 minutes; tick 18000
            // wraps to 0, giving 00:00.
            final int minutes = (int) ((day + 6000L) % 24000L * 60L / 1000L);
            lines.add(new Line(Component.translatable(
                    "hud.torsavo.time",
                    String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60)
            ), MUTED));

            final Component target = getTarget(mc);
            if (target != null) {
                lines.add(new Line(Component.translatable("hud.torsavo.target", target), MUTED));
            }
        }

        final BlockPos waypoint = ClientState.getWaypoint();
        if (waypoint != null) {
            if (ClientState.isWaypointIn(mc.level.dimension())) {
                final int dx = waypoint.getX() - playerPos.getX();
                final int dz = waypoint.getZ() - playerPos.getZ();
                // Distance is horizontal only and ignores height: dx 3 and dz 4 give 5.
                final int distance = (int) Math.round(Math.hypot(dx, dz));
                final String direction = compass(dx, dz);
                lines.add(new Line(Component.translatable("hud.torsavo.waypoint", distance, direction), ACCENT));
            } else {
                // When isWaypointIn is false the line shows a warning instead of a distance and
                // direction.
                lines.add(new Line(Component.translatable("hud.torsavo.other_dimension"), WARNING));
            }
        }

        drawPanel(gfx, mc.font, 6, 6, lines);
    }

    /**
     * Returns the looked-at block's name or entity's display name, or null when the crosshair hits
     * nothing, including a block result of type MISS.
     */
    private static Component getTarget(final Minecraft mc) {
        final HitResult hit = mc.hitResult;
        if (hit == null) {
            return null;
        }
        if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK) {
            final BlockState block = mc.level.getBlockState(blockHit.getBlockPos());
            return block.getBlock().getName();
        }
        if (hit instanceof EntityHitResult entityHit) {
            return entityHit.getEntity().getDisplayName();
        }
        return null;
    }

    /**
     * Buckets the angle into eight 45 degree sectors: dx 10, dz -10 gives 45 degrees, index 1, NE;
     * dx 0, dz 5 gives -90 degrees, rounds to -2, floorMod gives 6, S.
     */
    private static String compass(final int dx, final int dz) {
        if (dx == 0 && dz == 0) {
            return "HERE";
        }
        // Minecraft's X axis grows toward East while a smaller Z grows toward North.
        final double angle = Math.toDegrees(Math.atan2(-dz, dx));
        final String[] directions = {"E", "NE", "N", "NW", "W", "SW", "S", "SE"};
        final int index = Math.floorMod((int) Math.round(angle / 45.0), 8);
        return directions[index];
    }

    private static int measure(final Font font, final List<Line> lines) {
        int width = 0;
        for (final Line line : lines) {
            width = Math.max(width, font.width(line.text()));
        }
        return width;
    }

    private static void drawPanel(final GuiGraphicsExtractor gfx, final Font font,
                                  final int x, final int y, final List<Line> lines) {
        if (lines.isEmpty()) {
            return;
        }

        final int unscaledWidth = measure(font, lines);
        // Converts text width to screen pixels: a widest line of 120 gives 60, plus 4 padding on
        // each side makes a 68 wide panel; Math.max keeps at least 1.
        final int scaledTextWidth = Math.max(1, Math.round(unscaledWidth * SCALE));
        final int width = scaledTextWidth + PADDING_X * 2;
        // Three lines give 3 * 7 + 3 * 2 = 27 pixels tall.
        final int height = PADDING_Y * 2 + lines.size() * LINE_HEIGHT;
        // Draw the panel in screen space so it does not shrink together with the text scale.
        gfx.fill(x, y, x + width, y + height, PANEL);
        // A one-pixel strip directly under the panel serves as a drop shadow.
        gfx.fill(x, y + height, x + width, y + height + 1, SHADOW);

        // Scale about the current pose origin, then compensate every coordinate.
        gfx.pose().pushMatrix();
        gfx.pose().translate(x + PADDING_X, y + PADDING_Y);
        gfx.pose().scale(SCALE, SCALE);
        for (int i = 0; i < lines.size(); i++) {
            final Line line = lines.get(i);
            // Row offsets are divided by SCALE because the pose is scaled: row 2 is drawn at 28
            // scaled units, which lands 14 pixels below the padding on screen.
            final int drawY = Math.round(i * LINE_HEIGHT / SCALE);
            gfx.text(font, line.text(), 0, drawY, line.color(), false);
        }
        // Popping restores the pose so later GUI drawing is not scaled or shifted.
        gfx.pose().popMatrix();
    }
}
