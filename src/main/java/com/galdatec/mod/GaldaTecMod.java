/*
 * Forge mod entry point: the constructor registers one instance of each of the three handler
 * classes on the game event bus and logs that loading finished.
 */
package com.galdatec.mod;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GaldaTecMod.MODID)
public class GaldaTecMod {
    public static final String MODID = "galdatec";
    /**
     * Shared by all handler classes for their log lines.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public GaldaTecMod() {
        FMLJavaModLoadingContext.get().getModEventBus();

        MinecraftForge.EVENT_BUS.register(new GaldaTecWorldEvents());
        MinecraftForge.EVENT_BUS.register(new GaldaTecStructureModifier());
        MinecraftForge.EVENT_BUS.register(new GaldaTecLocateGuard());

        LOGGER.info("[GaldaTec] Mod loaded.");
    }
}
