/*
 * Rewrites values inside the vanilla profiler pie chart's drawing method so it uses
 * PieChartClient's position and scale. Every injection has require = 0, so a target that is not
 * found leaves that aspect vanilla instead of failing to load.
 */
package com.talretro.piechart.client.mixin;

import com.talretro.piechart.client.PieChartClient;

import net.minecraft.client.gui.components.debugchart.ProfilerPieChart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ProfilerPieChart.class)
public class ProfilerPieChartMixin {
    /**
     * Targets the first int local stored in the method; the fallback keeps vanilla's value until a
     * custom position exists.
     */
    @ModifyVariable(method = "extractRenderState", at = @At("STORE"), ordinal = 0, require = 0)
    private int piechart$moveCenterX(int centerX) {
        return PieChartClient.getChartCenterX(centerX);
    }

    /**
     * Ordinal 4 selects the fifth int local stored in the method, which this handler treats as the
     * chart's bottom edge.
     */
    @ModifyVariable(method = "extractRenderState", at = @At("STORE"), ordinal = 4, require = 0)
    private int piechart$moveBottomY(int bottomY) {
        return PieChartClient.getChartBottomY(bottomY);
    }

    // Replaces the chart's fixed half width and radius with the scaled values
    @ModifyConstant(method = "extractRenderState", constant = @Constant(intValue = 130), require = 0)
    private int piechart$scaleHalfWidth(int halfWidth) {
        return PieChartClient.getScaledHalfWidth();
    }

    @ModifyConstant(method = "extractRenderState", constant = @Constant(intValue = 62), require = 0)
    private int piechart$scaleRadius(int radius) {
        // Both constant replacements are read on every draw, so a scale change shows on the next
        // frame.
        return PieChartClient.getScaledRadius();
    }
}
