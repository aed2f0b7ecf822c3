// Stand-in for the game's entry point: loads the mod, then turns typed actions into key presses,
// ticks and frames.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import dev.torsavo.TorsaVo;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    private static final Map<String, KeyMapping> KEYS = new LinkedHashMap<>();
    private static RegisterGuiLayersEvent layers;

    private Main() {}

    /**
     * The game's entry point parses launch options and runs the game; this one takes at most a
     * game directory, run by default, and then reads one action per line until input ends.
     */
    public static void main(final String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "run"));
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            act(line);
        }
    }

    /**
     * Does the loader's part by hand: builds a mod bus, posts the key and layer registrations and
     * prints them, then joins a world at once.
     */
    public static void start(final File gameDirectory) {
        // The game brings its own logging, which the event bus would otherwise look for and miss.
        System.setProperty("log4j2.loggerContextFactory",
                "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Minecraft.getInstance().gameDirectory = gameDirectory;
        Language.load(TorsaVo.class.getAnnotation(Mod.class).value());
        final IEventBus modBus = BusBuilder.builder().build();
        new TorsaVo(modBus);
        for (final KeyMapping key : modBus.post(new RegisterKeyMappingsEvent()).mappings) {
            KEYS.put(key.name, key);
            System.out.printf("key %s \"%s\" %d %s%n", key.name, Component.translatable(key.name).getString(),
                    key.keyCode, key.category.name().toLowerCase(Locale.ROOT));
        }
        layers = modBus.post(new RegisterGuiLayersEvent());
        layers.layers.keySet().forEach(id -> System.out.println("layer above all: " + id));
        act("join");
    }

    /**
     * Any RuntimeException, such as pos before join, prints a cannot do line and ends only that
     * action.
     */
    public static void act(final String line) {
        final String[] words = line.trim().split("\\s+");
        final Minecraft mc = Minecraft.getInstance();
        try {
            switch (words[0]) {
                case "join" -> {
                    mc.player = new LocalPlayer();
                    mc.level = new ClientLevel();
                    act("look none");
                }
                case "pos" -> mc.player.position = position(words, 1);
                case "face" -> mc.player.direction = Direction.valueOf(words[1].toUpperCase(Locale.ROOT));
                case "clock" -> mc.level.clock = Long.parseLong(words[1]);
                case "dimension" -> mc.level.dimension = new ResourceKey<>(words[1]);
                case "look" -> mc.hitResult = switch (words[1]) {
                    case "block" -> {
                        final BlockPos pos = position(words, 2);
                        mc.level.blocks.put(pos, new BlockState(new Block(words[5])));
                        yield new BlockHitResult(HitResult.Type.BLOCK, pos);
                    }
                    case "entity" -> new EntityHitResult(new Entity(words[2]));
                    default -> new BlockHitResult(HitResult.Type.MISS, mc.player.position);
                };
                case "press" -> {
                    if (KEYS.containsKey(words[1])) {
                        KEYS.get(words[1]).click();
                    } else {
                        System.out.println("no key mapping named " + words[1]);
                    }
                }
                case "pause" -> mc.gui.paused = "on".equals(words[1]);
                case "debug" -> mc.getDebugOverlay().shown = "on".equals(words[1]);
                case "tick" -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                case "render" -> {
                    final GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
                    layers.layers.values().forEach(layer -> layer.render(gfx, DeltaTracker.ZERO));
                }
                case "logout" -> {
                    NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                    mc.player = null;
                    mc.level = null;
                    mc.hitResult = null;
                }
                default -> System.out.println("unknown action: " + line);
            }
        } catch (final RuntimeException e) {
            System.out.println("cannot do \"" + line + "\": " + e);
        }
    }

    private static BlockPos position(final String[] words, final int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
                Integer.parseInt(words[first + 2]));
    }
}
