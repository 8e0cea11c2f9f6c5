// Stand-in for Minecraft's GuiGraphicsExtractor: no renderer, it records each call as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<String> drawn) {
    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new ArrayList<>());
    }

    public void nextStratum() {
        drawn.add("nextStratum");
    }

    public void blurBeforeThisStratum() {
        drawn.add("blurBeforeThisStratum");
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d 0x%08X", x1, y1, x2, y2, color));
    }
}
