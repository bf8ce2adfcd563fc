/*
 * When a server level whose dimension key equals Level.f_46428_ loads, replaces its terrain
 * generation with a flat, plains-only generator. It builds flat settings with three block layers,
 * forces one FixedBiomeSource over plains into every BiomeSource field of both the new generator
 * and the chunk source's current generator, then writes the new generator into the first
 * ChunkGenerator field of the chunk source. Any failure is logged, and steps already done stay in
 * effect.
 */
package com.galdatec.mod;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GaldaTecWorldEvents {

    /**
     * Same key as GaldaTecStructureModifier.PLAINS_KEY, built separately here.
     */
    public static final ResourceKey<Biome> PLAINS_KEY = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("minecraft", "plains")
    );

    @SubscribeEvent
    public void onWorldLoad(LevelEvent.Load event) {
        // Server worlds only, overworld only
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(Level.f_46428_)) return;

        RegistryAccess registryAccess = serverLevel.m_9598_();
        Registry<Biome> biomeRegistry = registryAccess.m_175515_(Registries.f_256952_);
        Holder<Biome> plainsHolder = biomeRegistry.m_246971_(PLAINS_KEY);

        // One instance is shared by both generators patched below.
        FixedBiomeSource fixedBiomeSource = new FixedBiomeSource(plainsHolder);

        try {
            // Build flat generator with Plains surface blocks
            FlatLevelGeneratorSettings flatSettings = new FlatLevelGeneratorSettings(
                    Optional.empty(),
                    plainsHolder,
                    List.of()
            );
            // Layers are appended in order, bedrock first, four blocks thick in total; the list is
            // filled before the settings reach the FlatLevelSource constructor.
            flatSettings.m_70401_().add(new FlatLayerInfo(1, Blocks.f_50752_)); // bedrock
            flatSettings.m_70401_().add(new FlatLayerInfo(2, Blocks.f_50493_)); // dirt
            flatSettings.m_70401_().add(new FlatLayerInfo(1, Blocks.f_50440_)); // grass block
            flatSettings.m_70403_();

            FlatLevelSource flatGenerator = new FlatLevelSource(flatSettings);

            // Force Plains into every BiomeSource field in the generator via reflection
            replaceAllBiomeSourceFields(flatGenerator, fixedBiomeSource);

            // Also replace the biome source inside the existing base generator
            ChunkGenerator baseGenerator = serverLevel.m_7726_().m_8481_();
            replaceAllBiomeSourceFields(baseGenerator, fixedBiomeSource);

            // Swap the entire generator on the chunk source
            injectGenerator(serverLevel, flatGenerator);

            GaldaTecMod.LOGGER.info("[GaldaTec] Flat Plains generator installed.");

        } catch (Exception e) {
            // Logged with the stack trace; nothing is rolled back, so a failure in injectGenerator
            // leaves both generators already patched.
            GaldaTecMod.LOGGER.error("[GaldaTec] Failed to install generator!", e);
        }
    }

    /**
     * Scans all fields of the target for any BiomeSource fields and replaces them with our FixedBiomeSource.
     */
    private void replaceAllBiomeSourceFields(Object target, FixedBiomeSource fixedSource) throws Exception {
        // Sets every BiomeSource-typed field on the runtime class and all superclasses, not just
        // the first; a target with none is left unchanged without error.
        Class<?> clazz = target.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (BiomeSource.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.set(target, fixedSource);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Scans the ServerChunkCache for a ChunkGenerator field and replaces it with our custom generator.
     */
    private void injectGenerator(ServerLevel level, ChunkGenerator newGenerator) throws Exception {
        ServerChunkCache chunkSource = level.m_7726_();
        Class<?> clazz = chunkSource.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                // Unlike replaceAllBiomeSourceFields, this stops at the first ChunkGenerator-typed
                // field, runtime class first; if none exists it returns silently and the chunk
                // source keeps its generator.
                if (ChunkGenerator.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.set(chunkSource, newGenerator);
                    return;
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
