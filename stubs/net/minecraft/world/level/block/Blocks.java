// Stand-in for the game's Blocks: the blocks the mod lays.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50752_ = new Block("bedrock");
    public static final Block f_50493_ = new Block("dirt");
    public static final Block f_50440_ = new Block("grass_block");
}
