// Stand-in for the game's FlatLevelGeneratorSettings: layers and biome.
package net.minecraft.world.level.levelgen.flat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class FlatLevelGeneratorSettings {
    private final Holder<Biome> biome;
    private final List<FlatLayerInfo> layers = new ArrayList<>();
    private final List<Block> column = new ArrayList<>();

    /**
     * Structure overrides and lakes are ignored here, while the game's settings keep both.
     */
    public FlatLevelGeneratorSettings(Optional<?> structureOverrides, Holder<Biome> biome, List<?> lakes) {
        this.biome = biome;
    }

    public List<FlatLayerInfo> m_70401_() {
        return layers;
    }

    // Rebuilds the column of blocks from the layers, bottom first.
    public void m_70403_() {
        column.clear();
        for (FlatLayerInfo layer : layers) {
            for (int i = 0; i < layer.height(); i++) column.add(layer.block());
        }
    }

    public Holder<Biome> getBiome() {
        return biome;
    }

    public List<Block> getColumn() {
        return column;
    }
}
