// Stand-in for the game's renderer: prints each fill and text in screen pixels after the pose.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public final class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * Where the game draws a rectangle, this stub only prints its corners after the pose, rounded
     * to whole pixels.
     */
    public void fill(final int x1, final int y1, final int x2, final int y2, final int color) {
        final Vector2f from = pose.transformPosition(x1, y1, new Vector2f());
        final Vector2f to = pose.transformPosition(x2, y2, new Vector2f());
        System.out.printf("fill %d %d %d %d #%08X%n",
                Math.round(from.x), Math.round(from.y), Math.round(to.x), Math.round(to.y), color);
    }

    public void text(final Font font, final Component text, final int x, final int y, final int color,
                     final boolean shadow) {
        final Vector2f at = pose.transformPosition(x, y, new Vector2f());
        System.out.printf(Locale.ROOT, "text %d %d %s #%08X %s%n",
                Math.round(at.x), Math.round(at.y), pose.m00(), color, text.getString());
    }
}
