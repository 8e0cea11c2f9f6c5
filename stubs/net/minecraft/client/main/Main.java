// Stand-in for the game and Fabric Loader: loads the mod, then plays the commands typed on stdin.
package net.minecraft.client.main;

import static com.talretro.piechart.client.PieChartClient.*;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static double mouseX;
    private static double mouseY;

    /**
     * Unlike Minecraft's Main, which parses launch options and starts the game, this reads
     * commands from standard input and prints the chart state after each.
     */
    public static void main(String[] args) throws Exception {
        loadMod();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                play(in.nextLine().trim().split("\\s+"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("usage: key K, tick, render, move X Y, drag X Y, scroll N, f3");
            }
            // What the mixins would hand the game
            System.out.printf("screen=%s visible=%s centre=%d bottom=%d halfWidth=%d radius=%d%n",
                    CLIENT.screen == null ? "none" : CLIENT.screen.getTitle().key(), isPieChartVisible(),
                    getChartCenterX(-1), getChartBottomY(-1), getScaledHalfWidth(), getScaledRadius());
        }
    }

    /**
     * Unlike Fabric Loader, builds only the main then client entrypoints from fabric.mod.json by
     * their no-argument constructors, and applies no mixins.
     */
    public static void loadMod() throws Exception {
        var entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    // A frame: each HUD element, in order, draws into a new extractor of the window's GUI size
    public static List<String> render() {
        var extractor = new GuiGraphicsExtractor(CLIENT.getWindow().getGuiScaledWidth(), CLIENT.getWindow().getGuiScaledHeight());
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.extractRenderState(extractor, null));
        return extractor.drawn();
    }

    private static void play(String[] words) {
        switch (words[0]) {
            case "key" -> {
                int key = words[1].equals("ESCAPE") ? InputConstants.KEY_ESCAPE : words[1].matches("[A-Z]") ? words[1].charAt(0) : -1;
                if (key < 0) {
                    throw new IllegalArgumentException(words[1]);
                } else if (CLIENT.screen != null) {
                    CLIENT.screen.keyPressed(new KeyEvent(key));
                } else {
                    KeyMapping.click(key);
                }
            }
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoke(CLIENT);
            case "render" -> render().forEach(System.out::println);
            case "move", "drag" -> {
                double x = Double.parseDouble(words[1]);
                double y = Double.parseDouble(words[2]);
                if (CLIENT.screen != null && words[0].equals("move")) {
                    CLIENT.screen.mouseMoved(x, y);
                } else if (CLIENT.screen != null) {
                    CLIENT.screen.mouseDragged(new MouseButtonEvent(x, y), x - mouseX, y - mouseY);
                }
                mouseX = x;
                mouseY = y;
            }
            case "scroll" -> {
                double amount = Double.parseDouble(words[1]);
                if (CLIENT.screen != null) {
                    CLIENT.screen.mouseScrolled(mouseX, mouseY, 0, amount);
                }
            }
            case "f3" -> CLIENT.getDebugOverlay().toggleOverlay();
            default -> throw new IllegalArgumentException(words[0]);
        }
    }
}
