/*
 * Edit-mode screen that draws nothing itself and only routes input into PieChartClient's static
 * state. Mouse moves and drags make the chart follow the cursor, scrolling rescales it and then
 * re-clamps the position to the new size, and key presses end edit mode. The game keeps running
 * behind it, and removed() clears the edit flag however the screen closes.
 */
package com.talretro.piechart.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class PieChartEditScreen extends Screen {
    public PieChartEditScreen() {
        super(Component.translatable("screen.piechart.edit"));
    }

    // The chart itself is drawn by the HUD element, so the screen draws nothing
    @Override
    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float tickProgress) {
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        PieChartClient.updateChartPosition(Minecraft.getInstance(), mouseX, mouseY);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        // Uses the event's absolute cursor position, not the drag deltas, so the chart stays under
        // the cursor.
        PieChartClient.updateChartPosition(Minecraft.getInstance(), event.x(), event.y());
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        PieChartClient.adjustChartScale(scrollY);
        // Re-clamping after the scale change keeps a larger chart inside the screen edges even
        // when the mouse has not moved.
        PieChartClient.updateChartPosition(Minecraft.getInstance(), mouseX, mouseY);
        return true;
    }

    /**
     * The edit key, Escape and the toggle key all leave edit mode. Every key returns true, so
     * Escape never reaches the default close handling.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (PieChartClient.editPieChartKey.matches(event) || event.key() == InputConstants.KEY_ESCAPE) {
            PieChartClient.closeEditMode(Minecraft.getInstance());
            return true;
        } else if (PieChartClient.togglePieChartKey.matches(event)) {
            PieChartClient.closeEditMode(Minecraft.getInstance());
            return true;
        }

        return true;
    }

    @Override
    public void removed() {
        // Leaves the chart visible; only edit mode ends.
        PieChartClient.editMode = false;
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the chart is moved, so the profiler keeps
        // showing live data.
        return false;
    }

    @Override
    public boolean isInGameUi() {
        return true;
    }
}
