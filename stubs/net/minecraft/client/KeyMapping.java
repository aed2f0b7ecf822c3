// Stand-in for the game's key mapping: a key press queues a click until consumed.
package net.minecraft.client;

public class KeyMapping {
    public enum Category { MISC }

    public final String name;
    public final int keyCode;
    public final Category category;
    private int clicks;

    public KeyMapping(final String name, final int keyCode, final Category category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }
}
