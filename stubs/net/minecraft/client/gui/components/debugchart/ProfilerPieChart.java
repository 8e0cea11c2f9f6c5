// Stand-in for Minecraft's profiler pie chart: a box at the bottom right, sized by 130 and 62.
package net.minecraft.client.gui.components.debugchart;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ProfilerPieChart {
    public void extractRenderState(GuiGraphicsExtractor extractor) {
        int centerX = extractor.guiWidth() - 130 - 5;
        int bottomY = extractor.guiHeight() - 5;
        extractor.fill(centerX - 130, bottomY - (62 * 2) - 40, centerX + 130, bottomY, 0x90000000);
    }
}
