/*
 * Keeps the client's shared state in static fields: two on/off preferences read from a properties
 * file on first use and rewritten on every toggle, plus a waypoint position and dimension held
 * only in memory. ClientInput changes this state and HudOverlay reads it; the preference getters
 * and toggles all load lazily before touching a field.
 */
package dev.torsavo.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Holds two preferences that are loaded lazily from config/torsavo.properties and a waypoint that
 * is never written to disk.
 */
public final class ClientState {
    /**
     * Set before the file is read, so a missing or unreadable file is tried only once and the
     * field defaults then stay in place.
     */
    private static boolean loaded;
    private static boolean hudVisible = true;
    private static boolean compact;
    /**
     * Waypoint and dimension are set and cleared together; a null waypoint means none is marked.
     */
    private static BlockPos waypoint;
    private static ResourceKey<Level> waypointDimension;

    private ClientState() {}

    public static boolean isHudVisible() {
        loadIfNecessary();
        return hudVisible;
    }

    public static boolean isCompact() {
        loadIfNecessary();
        return compact;
    }

    public static void toggleHud() {
        loadIfNecessary();
        hudVisible = !hudVisible;
        save();
    }

    public static void toggleCompact() {
        loadIfNecessary();
        compact = !compact;
        save();
    }

    public static void mark(final BlockPos position, final ResourceKey<Level> dimension) {
        // Stores an immutable copy so later changes to a mutable position passed in cannot move
        // the waypoint.
        waypoint = position.immutable();
        waypointDimension = dimension;
    }

    public static void clearWaypoint() {
        waypoint = null;
        waypointDimension = null;
    }

    public static BlockPos getWaypoint() {
        return waypoint;
    }

    public static boolean isWaypointIn(final ResourceKey<Level> dimension) {
        // Calls equals on the argument, so the dimension passed must not be null; with no waypoint
        // the result is false.
        return waypoint != null && dimension.equals(waypointDimension);
    }

    private static Path getConfigPath() {
        return Minecraft.getInstance().gameDirectory.toPath()
                .resolve("config")
                .resolve("torsavo.properties");
    }

    private static void loadIfNecessary() {
        if (loaded) {
            return;
        }

        loaded = true;
        final Path file = getConfigPath();
        if (!Files.isRegularFile(file)) {
            return;
        }

        final Properties preferences = new Properties();
        try (InputStream input = Files.newInputStream(file)) {
            preferences.load(input);
            // Boolean.parseBoolean gives true only for "true" in any letter case, so a stored
            // "yes" reads as false; a missing key falls back to the default shown.
            hudVisible = Boolean.parseBoolean(preferences.getProperty("hudVisible", "true"));
            compact = Boolean.parseBoolean(preferences.getProperty("compact", "false"));
        } catch (final IOException ignored) {
            // The client should still be usable when the optional preferences file cannot be read.
        }
    }

    private static void save() {
        // Both values are written each time, replacing the whole file; toggles load first, so the
        // untouched preference keeps its value from the file rather than its field default.
        final Properties preferences = new Properties();
        preferences.setProperty("hudVisible", Boolean.toString(hudVisible));
        preferences.setProperty("compact", Boolean.toString(compact));

        final Path file = getConfigPath();
        try {
            Files.createDirectories(file.getParent());
            try (OutputStream output = Files.newOutputStream(file)) {
                preferences.store(output, "TorsaVo client preferences");
            }
        } catch (final IOException ignored) {
            // A failed preference write should not interrupt gameplay.
        }
    }
}
