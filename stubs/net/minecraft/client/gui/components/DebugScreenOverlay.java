// Stand-in for Minecraft's debug screen (F3) overlay, with no profiler chart toggle of its own.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.debugchart.ProfilerPieChart;

public class DebugScreenOverlay {
    private final ProfilerPieChart profilerPieChart = new ProfilerPieChart();
    private boolean showDebugScreen;

    public boolean showDebugScreen() {
        return showDebugScreen;
    }

    public boolean showProfilerChart() {
        return false;
    }

    public ProfilerPieChart getProfilerPieChart() {
        return profilerPieChart;
    }

    public void toggleOverlay() {
        showDebugScreen = !showDebugScreen;
    }
}
