// Stand-in for the game's language: the en_us translations of the loaded mods.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    @SuppressWarnings("unchecked")
    public static void load(final String namespace) {
        // Reads one namespace's en_us file from the classpath, not the game's resource packs.
        TRANSLATIONS.putAll(new Gson().fromJson(new InputStreamReader(Language.class.getResourceAsStream(
                "/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class));
    }

    public static String getOrDefault(final String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
