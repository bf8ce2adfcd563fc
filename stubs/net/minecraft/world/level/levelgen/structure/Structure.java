// Stand-in for the game's Structure: only its settings, which hold its biomes.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public class Structure {
    private StructureSettings settings;

    public Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public HolderSet<Biome> m_226559_() {
        return settings.biomes;
    }

    public static class StructureSettings {
        private HolderSet<Biome> biomes;

        public StructureSettings(HolderSet<Biome> biomes) {
            this.biomes = biomes;
        }
    }
}
