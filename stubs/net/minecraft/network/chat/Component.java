// Stand-in for the game's text component: a translation key with its arguments.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public record Component(String key, Object... args) {
    public static Component translatable(final String key, final Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        return String.format(Language.getOrDefault(key), Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }
}
