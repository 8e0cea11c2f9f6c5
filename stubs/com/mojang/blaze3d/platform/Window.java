// Stand-in for Minecraft's Window.
package com.mojang.blaze3d.platform;

public class Window {
    private int width = 480;
    private int height = 270;

    public int getGuiScaledWidth() {
        return width;
    }

    public int getGuiScaledHeight() {
        return height;
    }

    public void setGuiScaledSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
