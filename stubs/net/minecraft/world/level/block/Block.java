// Stand-in for the game's Block: only its name.
package net.minecraft.world.level.block;

public record Block(String name) {
    @Override
    public String toString() {
        return name;
    }
}
