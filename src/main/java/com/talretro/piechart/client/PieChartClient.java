/*
 * Holds the chart's visibility, edit flag, custom position and scale as static state shared by the
 * edit screen and both mixins. Key clicks are read at the end of each client tick: the toggle key
 * flips visibility and leaves edit mode when hiding, and the edit key forces the chart visible and
 * opens or closes the edit screen. A HUD element registered last draws the vanilla profiler pie
 * chart while it is toggled on and the debug screen is closed, dimming the game while editing. The
 * mixins call the position and scale getters while that chart draws.
 */
package com.talretro.piechart.client;

import com.talretro.piechart.PieChartMod;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.resources.Identifier;

public class PieChartClient implements ClientModInitializer {
    private static final Identifier PIE_CHART_HUD_ELEMENT =
            Identifier.fromNamespaceAndPath(PieChartMod.MOD_ID, "profiler_pie_chart");

    private static final KeyMapping.Category KEY_CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(PieChartMod.MOD_ID, "keys"));

    static KeyMapping togglePieChartKey;
    static KeyMapping editPieChartKey;
    private static boolean pieChartVisible;
    /**
     * Also cleared directly by the edit screen's removed(), so it stays false after that screen
     * closes by any path.
     */
    static boolean editMode;

    // -1 means the chart stays at its vanilla position
    private static int chartCenterX = -1;
    private static int chartBottomY = -1;
    /**
     * Multiplier kept within 0.6 to 2.0 and applied to the vanilla half width 130 and radius 62.
     */
    private static float chartScale = 1.0F;

    @Override
    public void onInitializeClient() {
        togglePieChartKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.piechart.toggle_pie_chart",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_O,
                KEY_CATEGORY
        ));

        editPieChartKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.piechart.edit_pie_chart",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_P,
                KEY_CATEGORY
        ));

        // The while loops drain every queued click, so presses between ticks are each handled; two
        // toggle presses in one tick leave visibility unchanged.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (togglePieChartKey.consumeClick()) {
                pieChartVisible = !pieChartVisible;
                if (!pieChartVisible) {
                    closeEditMode(client);
                }
            }

            while (editPieChartKey.consumeClick()) {
                pieChartVisible = true;
                if (editMode) {
                    closeEditMode(client);
                } else {
                    openEditMode(client);
                }
            }
        });

        HudElementRegistry.addLast(PIE_CHART_HUD_ELEMENT, (extractor, tickCounter) -> {
            DebugScreenOverlay debugOverlay = Minecraft.getInstance().getDebugOverlay();
            // Skips drawing while the debug screen is shown.
            if (!pieChartVisible || debugOverlay.showDebugScreen()) {
                return;
            }

            // A new stratum lets the blur cover only what was drawn before the chart, so the chart
            // itself stays sharp.
            extractor.nextStratum();
            if (editMode) {
                // Blur and dim the game behind the chart while it is being edited
                extractor.blurBeforeThisStratum();
                // Semi-transparent black over the whole GUI area dims the game behind the chart.
                extractor.fill(0, 0, extractor.guiWidth(), extractor.guiHeight(), 0x66000000);
            }
            debugOverlay.getProfilerPieChart().extractRenderState(extractor);
        });
    }

    /**
     * Returns early if already editing, and only sets a new screen when none is showing, so
     * repeated calls never stack or replace edit screens.
     */
    static void openEditMode(Minecraft client) {
        if (editMode) {
            return;
        }

        pieChartVisible = true;
        editMode = true;
        if (!(client.screen instanceof PieChartEditScreen)) {
            client.setScreen(new PieChartEditScreen());
        }
    }

    /**
     * Clears the flag before setScreen(null); closing the screen also runs its removed(), which
     * sets the same flag to false again.
     */
    static void closeEditMode(Minecraft client) {
        if (!editMode) {
            return;
        }

        editMode = false;
        if (client.screen instanceof PieChartEditScreen) {
            client.setScreen(null);
        }
    }

    /**
     * The cursor marks the chart's center horizontally and sits halfWidth above its bottom edge.
     * At scale 1 on a 480x270 GUI, x is clamped to 135..345 and bottom to 164..265, so a mouse at
     * (400, 20) gives center 345 and bottom 164.
     */
    static void updateChartPosition(Minecraft client, double mouseX, double mouseY) {
        Window window = client.getWindow();
        int halfWidth = getScaledHalfWidth();
        chartCenterX = clamp((int) Math.round(mouseX), halfWidth + 5, window.getGuiScaledWidth() - halfWidth - 5);
        chartBottomY = clamp((int) Math.round(mouseY) + halfWidth, (getScaledRadius() * 2) + 40, window.getGuiScaledHeight() - 5);
    }

    /**
     * Each scroll unit changes the scale by 0.1, so a scroll of -3 from 1.0 gives 0.7, and 0.6 to
     * 2.0 takes 14 units.
     */
    static void adjustChartScale(double amount) {
        chartScale = Math.max(0.6F, Math.min(2.0F, chartScale + ((float) amount * 0.1F)));
    }

    /**
     * When min exceeds max, as on a GUI narrower than twice halfWidth plus 10, this returns min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean isPieChartVisible() {
        return pieChartVisible;
    }

    /**
     * Becomes true on the first edit-mode mouse event, since updateChartPosition sets both values
     * together.
     */
    public static boolean hasCustomPosition() {
        return chartCenterX >= 0 && chartBottomY >= 0;
    }

    public static int getChartCenterX(int fallback) {
        return hasCustomPosition() ? chartCenterX : fallback;
    }

    public static int getChartBottomY(int fallback) {
        return hasCustomPosition() ? chartBottomY : fallback;
    }

    /**
     * At scale 1.5 this gives 195, and the radius below gives 93.
     */
    public static int getScaledHalfWidth() {
        return Math.round(130.0F * chartScale);
    }

    public static int getScaledRadius() {
        return Math.round(62.0F * chartScale);
    }
}
