/*
 * Forces the debug overlay's showProfilerChart result to true at method return while the chart is
 * toggled on; when it is hidden, the vanilla result passes through unchanged.
 */
package com.talretro.piechart.client.mixin;

import com.talretro.piechart.client.PieChartClient;

import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {
    // Keeps the profiler collecting data while the chart is toggled on
    @Inject(method = "showProfilerChart", at = @At("RETURN"), cancellable = true)
    private void piechart$showProfilerChart(CallbackInfoReturnable<Boolean> cir) {
        if (PieChartClient.isPieChartVisible()) {
            cir.setReturnValue(true);
        }
    }
}
