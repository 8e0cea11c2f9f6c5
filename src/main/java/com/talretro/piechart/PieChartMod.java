/*
 * Common-side initializer whose only work is logging one startup line; its MOD_ID namespaces the
 * client's key category and HUD element identifiers.
 */
package com.talretro.piechart;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PieChartMod implements ModInitializer {
    public static final String MOD_ID = "piechart";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Pie Chart Toggle loaded.");
    }
}
