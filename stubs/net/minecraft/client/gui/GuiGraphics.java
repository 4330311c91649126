// Stand-in for Minecraft 1.21.1: keeps the text drawn with it.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public int drawString(Font font, String text, int x, int y, int color) {
        drawn.add(text);
        return x + text.length() * 6;
    }

    public int guiWidth() { return 427; }

    public int guiHeight() { return 240; }
}
