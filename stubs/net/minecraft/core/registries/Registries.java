// Stand-in for the game's Registries: the registries' keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Holds only two registry keys; the game's Registries holds many more.
 */
public class Registries {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    public static final ResourceKey<Registry<Biome>> f_256952_ =
            new ResourceKey<>(ROOT, new ResourceLocation("minecraft", "worldgen/biome"));
    public static final ResourceKey<Registry<Structure>> f_256944_ =
            new ResourceKey<>(ROOT, new ResourceLocation("minecraft", "worldgen/structure"));
}
