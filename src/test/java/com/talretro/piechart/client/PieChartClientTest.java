package com.talretro.piechart.client;

import static com.mojang.blaze3d.platform.InputConstants.*;
import static com.talretro.piechart.client.PieChartClient.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PieChartClientTest {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    // The stand-in loader loads the mod once
    @BeforeAll
    static void loadMod() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        Main.loadMod();
        System.setErr(err);
    }

    // PieChartClient keeps its state in static fields
    @BeforeEach
    void reset() throws Exception {
        // Name and value pairs; each boxed value must match its field's type, or Field.set throws.
        Object[] values = {"pieChartVisible", false, "editMode", false, "chartCenterX", -1, "chartBottomY", -1, "chartScale", 1F};
        for (int i = 0; i < values.length; i += 2) {
            var field = PieChartClient.class.getDeclaredField((String) values[i]);
            field.setAccessible(true);
            field.set(null, values[i + 1]);
        }
        // setScreen calls removed() on any screen a previous test left open.
        CLIENT.setScreen(null);
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(PieChartClientTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    private static void press(int... keys) {
        for (int key : keys) {
            KeyMapping.click(key);
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(CLIENT);
    }

    private static PieChartEditScreen openEditScreen() {
        press(KEY_P);
        return assertInstanceOf(PieChartEditScreen.class, CLIENT.screen);
    }

    /**
     * Passing -1 as the default makes an unset position show as -1.
     */
    private static void assertChart(int centerX, int bottomY, int halfWidth, int radius) {
        assertEquals(List.of(centerX, bottomY, halfWidth, radius),
                List.of(getChartCenterX(-1), getChartBottomY(-1), getScaledHalfWidth(), getScaledRadius()));
    }

    @Test
    void modLoadsWithItsMixins() throws ClassNotFoundException {
        assertTrue(LOG.toString().contains("Pie Chart Toggle loaded."));
        JsonObject mixins = json("/piechart.mixins.json");
        for (var mixin : mixins.getAsJsonArray("client")) {
            Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
        }
    }

    @Test
    void clientRegistersNamedKeysAndHudElement() {
        JsonObject lang = json("/assets/piechart/lang/en_us.json");
        // Expects the toggle on O (79) registered before the edit key on P (80), both in category
        // piechart:keys.
        assertEquals(List.of("Toggle Pie Chart 79 piechart:keys", "Edit Pie Chart 80 piechart:keys"), KeyMapping.ALL.stream()
                .map(mapping -> lang.get(mapping.name).getAsString() + " " + mapping.key + " " + mapping.category.id()).toList());
        assertTrue(lang.has("key.category.piechart.keys") && lang.has("screen.piechart.edit"));
        assertEquals("[piechart:profiler_pie_chart]", HudElementRegistry.ELEMENTS.keySet().toString());
    }

    @Test
    void everyToggleClickFlipsTheChartAndHidingLeavesOnlyEditMode() {
        press(KEY_O);
        assertTrue(isPieChartVisible());
        // Two clicks in one tick flip the chart twice, back to visible.
        press(KEY_O, KEY_O);
        assertTrue(isPieChartVisible());
        openEditScreen();
        press(KEY_O);
        assertNull(CLIENT.screen);
        openEditScreen();
        // Assigned directly, bypassing setScreen, so the edit screen gets no removed() call; O
        // must leave this foreign screen open.
        CLIENT.screen = new Screen(null) {
        };
        press(KEY_O);
        assertNotNull(CLIENT.screen);
    }

    @Test
    void editKeyOpensOrClosesOneEditScreen() {
        PieChartEditScreen screen = openEditScreen();
        press(KEY_P);
        assertNull(CLIENT.screen);
        CLIENT.setScreen(screen);
        press(KEY_P);
        assertSame(screen, CLIENT.screen);
    }

    @Test
    void hudDrawsTheVisibleChartDimmedInEditModeAndNotUnderF3() {
        assertEquals(List.of(), Main.render());
        press(KEY_O);
        // On the stub's 480 by 270 GUI the box is centred at 345 (480 - 130 - 5), spanning 215 to
        // 475, and ends at 265 (270 - 5).
        assertEquals(List.of("nextStratum", "fill 215 101 475 265 0x90000000"), Main.render());
        press(KEY_P);
        assertEquals(List.of("nextStratum", "blurBeforeThisStratum", "fill 0 0 480 270 0x66000000"), Main.render().subList(0, 3));
        CLIENT.getDebugOverlay().toggleOverlay();
        assertEquals(List.of(), Main.render());
    }

    @Test
    void chartFollowsTheMouseWithinAFivePixelMargin() {
        assertEquals(List.of(7, 9), List.of(getChartCenterX(7), getChartBottomY(9)));
        PieChartEditScreen screen = openEditScreen();
        screen.mouseMoved(240, 100);
        assertChart(240, 230, 130, 62);
        // The drag would reach the corner, but the centre stops at 135, the half width 130 plus
        // the 5-pixel margin.
        screen.mouseDragged(new MouseButtonEvent(0, 0), -240, -100);
        assertChart(135, 164, 130, 62);
        screen.mouseMoved(1000, 1000);
        // Far off-screen, centre 345 and bottom 265 are the default box's place.
        assertChart(345, 265, 130, 62);
    }

    @Test
    void scrollResizesWithinBoundsAndClampsAgainWithTheLowerBoundWinning() {
        PieChartEditScreen screen = openEditScreen();
        screen.mouseScrolled(240, 100, 0, 3);
        // Three notches give 1.3 times the default: 169 = 130 × 1.3, and 81 for 62 × 1.3.
        assertChart(240, 265, 169, 81);
        screen.mouseScrolled(240, 100, 0, 100);
        // At the 2x cap the right margin allows a centre of at most 215 (480 - 5 - 260), yet 265 =
        // 260 + 5 is expected, so the lower bound wins.
        assertChart(265, 288, 260, 124);
        screen.mouseScrolled(240, 100, 0, -100);
        // The size bottoms out at 0.6 times: 78 = 130 × 0.6.
        assertChart(240, 178, 78, 37);
    }

    @Test
    void editScreenLeavesOnPOrEscapeAndSwallowsOtherKeys() {
        for (int key : new int[] {KEY_P, KEY_O, KEY_ESCAPE}) {
            assertTrue(openEditScreen().keyPressed(new KeyEvent(key)));
            assertNull(CLIENT.screen);
        }
        PieChartEditScreen screen = openEditScreen();
        // Any other key is reported handled but leaves the screen open.
        assertTrue(screen.keyPressed(new KeyEvent('X')));
        assertSame(screen, CLIENT.screen);
    }
}
