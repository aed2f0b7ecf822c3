/*
 * Checks that the preferences are read no later than the first frame and not again. A file with
 * compact=yes is written before start, then rewritten with hudVisible=false after the first
 * render, and the second frame must still equal the first.
 */
package dev.torsavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JVM of its own, since the preferences are read once a game session. */
class PreferencesFileTest {
    @TempDir
    Path game;

    @Test
    void fileIsReadOnceAtFirstUseWithMissingKeysAtTheirDefaultsAndOnlyTrueAsTrue() throws IOException {
        final Path file = game.resolve("config/torsavo.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "compact=yes\n");
        TorsaVoTest.capture(() -> Main.start(game.toFile()));
        final String frame = TorsaVoTest.run("render");
        Files.writeString(file, "hudVisible=false\n");
        assertEquals(frame, TorsaVoTest.run("render"));
        // Facing still shows, so compact stayed off: only true turns it on, and yes does not.
        assertTrue(frame.contains("Facing: North"));
    }
}
