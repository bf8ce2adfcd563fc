// Stand-in for the game's MinecraftServer: only its registries.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public record MinecraftServer(RegistryAccess registryAccess) {
    public RegistryAccess m_206579_() {
        return registryAccess;
    }
}
