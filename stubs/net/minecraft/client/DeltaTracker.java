// Stand-in for Minecraft's DeltaTracker; the mod reads none of it, so the stand-in game hands null.
package net.minecraft.client;

public interface DeltaTracker {
}
