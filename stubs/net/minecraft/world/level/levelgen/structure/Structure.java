// Stand-in for the game's Structure: only its settings, a record that holds its biomes.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public class Structure {
    private final StructureSettings settings;

    public Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public HolderSet<Biome> m_226559_() {
        return settings.biomes();
    }

    public record StructureSettings(HolderSet<Biome> biomes) {}
}
