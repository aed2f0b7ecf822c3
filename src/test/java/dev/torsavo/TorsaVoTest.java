/*
 * Drives one game session through the launcher's text actions and judges the HUD mod by what it
 * prints: key and layer registrations, overlay messages, and each frame's fills and texts. Start
 * runs once for the class, keeping the startup output and the first frame before any test presses
 * a key. After each test, a logout and a join drop the waypoint and the target. The preferences
 * file sits in the shared temporary game directory, so a test that switches toggle or compact
 * switches it back itself.
 */
package dev.torsavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One game session through the launcher: each test puts the preferences back as it found them. */
class TorsaVoTest {
    /**
     * Frame at the start of a session: player at 0 64 0 facing north, clock 0 reading 06:00,
     * nothing targeted and no waypoint. Rows step 7 pixels from y 9, so three rows end the panel
     * at 33, followed by a 1-pixel shadow fill. The width matches the longest line: Facing: North
     * is 13 characters, 78 pixels in the stub font, 39 at half scale, plus 8 gives 47, from 6 to
     * 53.
     */
    private static final String FRAME = """
            fill 6 6 53 33 #55101824
            fill 6 33 53 34 #33000000
            text 10 9 0.5 #FFE8EEF8 XYZ: 0 64 0
            text 10 16 0.5 #FFB8C4D8 Facing: North
            text 10 23 0.5 #FFB8C4D8 Time: 06:00
            """;

    @TempDir
    static Path game;
    /**
     * Both can be taken only once per session, so they are kept from start; firstFrame comes
     * before any test writes preferences.
     */
    private static String started;
    private static String firstFrame;

    /**
     * Restores the console in finally so a throwing action cannot leave output captured; returns
     * all that was printed, or an empty string if nothing was.
     */
    static String capture(final Runnable actions) {
        final PrintStream console = System.out;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            actions.run();
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Each argument is one whole launcher action, run in order inside one capture.
     */
    static String run(final String... actions) {
        return capture(() -> Arrays.stream(actions).forEach(Main::act));
    }

    @BeforeAll
    static void start() {
        started = capture(() -> Main.start(game.toFile()));
        firstFrame = run("render");
    }

    /**
     * Join also makes a new player and level, which resets position, clock, dimension and target.
     * Pause and debug stay as they are, so tests that turn them on turn them off.
     */
    @AfterEach
    void rejoin() {
        run("logout", "join");
    }

    private static String preferences() throws IOException {
        return Files.readString(game.resolve("config/torsavo.properties"));
    }

    @Test
    void loadRegistersOnTheModBusAndTicksOnTheGameBus() {
        assertTrue(started.contains("key key.torsavo.clear") && started.contains("layer above all"));
        // The press alone prints nothing; the click is handled at the tick posted on the game bus.
        assertEquals("overlay: Waypoint cleared\n", run("press key.torsavo.clear", "tick"));
    }

    @Test
    void fourMappingsAreInTheControls() {
        // startsWith also pins the order: these four mappings print before anything else.
        assertTrue(started.startsWith("""
                key key.torsavo.toggle "Toggle HUD" 72 misc
                key key.torsavo.mark "Mark Waypoint" 66 misc
                key key.torsavo.clear "Clear Waypoint" 78 misc
                key key.torsavo.compact "Compact Mode" 86 misc
                """));
    }

    @Test
    void hudLayerIsDrawnAboveAllEachFrame() {
        assertTrue(started.contains("layer above all: torsavo:hud\n"));
        // Two renders give the same frame twice, so no frame leaves drawn state behind.
        assertEquals(FRAME + FRAME, run("render", "render"));
    }

    @Test
    void toggleHidesThePanelAndSavesIt() throws IOException {
        assertEquals("overlay: HUD off\n", run("press key.torsavo.toggle", "tick", "render"));
        assertTrue(preferences().contains("hudVisible=false"));
        assertEquals("overlay: HUD on\n" + FRAME, run("press key.torsavo.toggle", "tick", "render"));
    }

    @Test
    void compactKeepsTheCoordinatesAndWaypointLines() throws IOException {
        // Nothing is targeted, so the mark takes the block stood in and the waypoint is 0 blocks
        // away.
        final String frame = run("press key.torsavo.mark", "press key.torsavo.compact", "tick", "render");
        final String saved = preferences();
        // Compact is switched back before asserting, so a failed assertion still leaves it off for
        // later tests.
        run("press key.torsavo.compact", "tick");
        assertTrue(saved.contains("compact=true"));
        assertTrue(frame.startsWith("overlay: Compact mode on\n"));
        assertTrue(frame.endsWith("""
                fill 6 6 83 26 #55101824
                fill 6 26 83 27 #33000000
                text 10 9 0.5 #FFE8EEF8 XYZ: 0 64 0
                text 10 16 0.5 #FF8DE6D9 Waypoint: 0 blocks HERE
                """));
    }

    @Test
    void markTakesTheTargetedBlockElseTheOneStoodIn() {
        // From 0 64 0 the block is 3 toward +x (east) and 4 toward -z (north), so the distance is
        // 5 and the bearing NE. The height difference of 6 is not counted. The waypoint row is
        // fifth, at y 37.
        final String frame = run("look block 3 70 -4 Stone", "press key.torsavo.mark", "tick", "render");
        assertTrue(frame.startsWith("overlay: Waypoint marked at 3 70 -4\n"));
        assertTrue(frame.endsWith("text 10 37 0.5 #FF8DE6D9 Waypoint: 5 blocks NE\n"));
        // An entity target has no block, so the mark falls back to the player's own block.
        assertEquals("overlay: Waypoint marked at 0 64 0\n", run("look entity Zombie", "press key.torsavo.mark", "tick"));
    }

    @Test
    void waypointInAnotherDimensionWarns() {
        run("press key.torsavo.mark", "tick", "dimension minecraft:the_nether");
        // With no target the warning takes the fourth row, at y 30.
        assertTrue(run("render").endsWith("text 10 30 0.5 #FFFFD27A Waypoint in another dimension\n"));
    }

    @Test
    void clearRemovesTheWaypointLine() {
        run("press key.torsavo.mark", "tick");
        assertEquals("overlay: Waypoint cleared\n" + FRAME, run("press key.torsavo.clear", "tick", "render"));
    }

    @Test
    void logoutForgetsTheWaypoint() {
        run("press key.torsavo.mark", "tick");
        assertEquals(FRAME, run("logout", "join", "render"));
    }

    @Test
    void panelListsTheTargetAtHalfScale() {
        // A fourth row at y 30 moves the panel's bottom to 40. The 17-character line needs 51
        // pixels at half scale, plus 8, so the right edge is at 65.
        assertEquals("""
                fill 6 6 65 40 #55101824
                fill 6 40 65 41 #33000000
                text 10 9 0.5 #FFE8EEF8 XYZ: 0 64 0
                text 10 16 0.5 #FFB8C4D8 Facing: North
                text 10 23 0.5 #FFB8C4D8 Time: 06:00
                text 10 30 0.5 #FFB8C4D8 Looking at: Stone
                """, run("look block 1 64 -2 Stone", "render"));
        assertTrue(run("look entity Zombie", "render").contains("Looking at: Zombie\n"));
    }

    @Test
    void nothingIsDrawnOnTheDebugScreenOrOutsideAWorld() {
        // With the debug screen on, or with no player and level after logout, not even the panel
        // is drawn.
        assertEquals("", run("debug on", "render", "debug off", "logout", "render"));
    }

    @Test
    void pausedClicksWaitForTheNextTickAndEachClickCounts() {
        // While paused, the tick leaves the click queued, so the first tick after unpausing
        // handles it.
        assertEquals("", run("pause on", "press key.torsavo.clear", "tick", "pause off"));
        assertEquals("overlay: Waypoint cleared\n", run("tick"));
        // Two clicks before one tick give two toggles, ending where they began.
        assertEquals("overlay: HUD off\noverlay: HUD on\n",
                run("press key.torsavo.toggle", "press key.torsavo.toggle", "tick"));
    }

    @Test
    void noPreferencesFileMeansHudOnAndNotCompact() {
        // Taken in start, before any test could write a preferences file.
        assertEquals(FRAME, firstFrame);
    }

    @Test
    void compassSaysHereInTheSameColumnAndWrapsNegativeAngles() {
        run("press key.torsavo.mark", "tick");
        // Same column, 16 blocks higher: height is ignored, so the distance is still 0.
        assertTrue(run("pos 0 80 0", "render").endsWith("Waypoint: 0 blocks HERE\n"));
        // The waypoint lies 10 blocks toward +z, which is south.
        assertTrue(run("pos 0 64 -10", "render").endsWith("Waypoint: 10 blocks S\n"));
    }

    @Test
    void clockReadsMidnightAt18000AndWrapsNegativeTicks() {
        // 0 ticks reads 06:00 and each 1000 ticks is an hour, so 18000 is 18 hours later, 00:00.
        // -7000 is 7 hours earlier, 23:00.
        assertTrue(run("clock 18000", "render").contains("Time: 00:00\n"));
        assertTrue(run("clock -7000", "render").contains("Time: 23:00\n"));
    }
}
