// Stand-in for the game's ServerLevel: a server's level with its chunk source.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Needs only server, dimension and chunk cache; the game's constructor needs more.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ServerChunkCache chunkSource) {
        super(dimension);
        this.server = server;
        this.chunkSource = chunkSource;
    }

    public RegistryAccess m_9598_() {
        return server.m_206579_();
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }
}
