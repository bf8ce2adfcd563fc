// Stand-in for the Forge server that loads the mod: builds a small world and posts the mod's events.
package standin;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;

public class StandInServer {
    public final Registry<Biome> biomes = new Registry<>();
    public final Registry<Structure> structures = new Registry<>();
    public final Holder<Biome> plains = biome("plains");
    public final Holder<Biome> ocean = biome("ocean");
    public final MinecraftServer server;
    public final ServerLevel overworld;
    public final ServerLevel nether;

    public StandInServer() {
        Holder<Biome> netherWastes = biome("nether_wastes");
        structure("village_plains", plains);
        structure("igloo", biome("snowy_plains"));
        structure("monument", ocean);
        biomes.freeze();
        structures.freeze();

        RegistryAccess registryAccess = new RegistryAccess();
        registryAccess.add(Registries.f_256952_, biomes);
        registryAccess.add(Registries.f_256944_, structures);
        server = new MinecraftServer(registryAccess);
        overworld = level(Level.f_46428_, ocean);
        nether = level(new ResourceKey<>(Level.f_46428_.registry(), new ResourceLocation("minecraft", "the_nether")), netherWastes);
    }

    private Holder<Biome> biome(String name) {
        return biomes.register(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", name)), new Biome());
    }

    // A null biome gives a structure with no settings.
    public Structure structure(String name, Holder<Biome> biome) {
        Structure structure = new Structure(biome == null ? null : new Structure.StructureSettings(HolderSet.m_205800_(List.of(biome))));
        structures.register(ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("minecraft", name)), structure);
        return structure;
    }

    private ServerLevel level(ResourceKey<Level> dimension, Holder<Biome> biome) {
        return new ServerLevel(server, dimension, new ServerChunkCache(new ChunkGenerator(new FixedBiomeSource(biome))));
    }

    // Posts a line as the server does before running it; true when it was cancelled.
    public static boolean command(String line, CommandSourceStack source) {
        // The line is posted raw, keeping any slash and spaces; the game strips a leading slash
        // and parses the command before posting CommandEvent.
        return MinecraftForge.EVENT_BUS.post(new CommandEvent(new ParseResults<>(new StringReader(line), new CommandContextBuilder<>(source))));
    }

    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        String toml = new String(StandInServer.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        if (mod == null || !toml.contains("modId=\"" + mod.value() + "\"")) {
            throw new IllegalStateException(args[0] + " is not a mod that META-INF/mods.toml declares");
        }
        modClass.getConstructor().newInstance();

        StandInServer world = new StandInServer();
        // Only these two levels load, unlike a server, which also loads the End.
        for (ServerLevel level : List.of(world.overworld, world.nether)) {
            ChunkGenerator before = level.m_7726_().m_8481_();
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            ChunkGenerator generator = level.m_7726_().m_8481_();
            String column = generator instanceof FlatLevelSource flat ? " " + flat.getSettings().getColumn() : "";
            System.out.println(level.m_46472_().location() + ": " + generator.getClass().getSimpleName()
                    + " over " + biomeOf(generator) + column + "; previous generator over " + biomeOf(before));
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(world.server));
        for (Structure structure : world.structures) {
            System.out.println(world.structures.m_7981_(structure) + " in " + biomesOf(structure));
        }

        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.getString()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            // Nothing is executed here: an uncancelled line is only reported, where the server
            // would run it.
            if (!command(line, console)) System.out.println("Ran: " + line);
        }
    }

    public static List<Holder<Biome>> biomesOf(Structure structure) {
        List<Holder<Biome>> biomes = new ArrayList<>();
        structure.m_226559_().forEach(biomes::add);
        return biomes;
    }

    private static Holder<Biome> biomeOf(ChunkGenerator generator) {
        return ((FixedBiomeSource) generator.getBiomeSource()).getBiome();
    }
}
