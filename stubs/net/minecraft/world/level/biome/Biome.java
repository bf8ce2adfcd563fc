// Stand-in for the game's Biome: its registry key names it.
package net.minecraft.world.level.biome;

public class Biome {
}
