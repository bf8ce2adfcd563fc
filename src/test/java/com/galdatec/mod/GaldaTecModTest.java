/*
 * Checks GaldaTecMod by posting Forge events to its handlers over a small server built by
 * StandInServer, then asserting on the world they leave behind. A level load should give only the
 * overworld a flat plains generator. Server start should add plains to each structure's biomes
 * exactly once. A command event should cancel /locate for structures that plains cannot hold.
 */
package com.galdatec.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class GaldaTecModTest {
    /**
     * JUnit makes a new instance for each test, so each test gets fresh registries and levels,
     * while the mod and the static bus are shared by all tests.
     */
    private final StandInServer world = new StandInServer();

    // The game's bus is static: a second mod would register every handler twice.
    @BeforeAll
    static void loadMod() {
        new GaldaTecMod();
    }

    @Test
    void overworldGetsFlatPlainsAndOtherLevelsKeepTheirs() {
        ChunkGenerator before = world.overworld.m_7726_().m_8481_();
        ChunkGenerator nether = world.nether.m_7726_().m_8481_();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(world.overworld));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(world.nether));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(new Level(Level.f_46428_)));

        FlatLevelSource flat = (FlatLevelSource) world.overworld.m_7726_().m_8481_();
        // One bedrock layer, two dirt layers and one grass block layer expand bottom first into
        // these four entries; the column stays empty unless it was rebuilt from the layers.
        assertEquals(List.of(Blocks.f_50752_, Blocks.f_50493_, Blocks.f_50493_, Blocks.f_50440_),
                flat.getSettings().getColumn());
        assertSame(world.plains, ((FixedBiomeSource) flat.getBiomeSource()).getBiome());
        // The replaced generator must now share the flat generator's biome source, so code still
        // holding the old generator sees plains.
        assertSame(flat.getBiomeSource(), before.getBiomeSource());
        assertSame(nether, world.nether.m_7726_().m_8481_());
    }

    @Test
    void everyStructureGetsPlainsOnceAndABrokenOneIsSkipped() {
        List<Structure> structures = new ArrayList<>();
        world.structures.forEach(structures::add);
        HolderSet<Biome> village = structures.get(0).m_226559_();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(world.server));
        world.structure("broken", null);
        Structure good = world.structure("good", world.ocean);
        // Posting a second time checks two things: plains is not added twice, and the structure
        // with no settings, whose biome lookup would throw, does not stop the others.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(world.server));

        assertSame(village, structures.get(0).m_226559_());
        assertEquals("[minecraft:snowy_plains, minecraft:plains]", StandInServer.biomesOf(structures.get(1)).toString());
        assertEquals(List.of(world.ocean, world.plains), StandInServer.biomesOf(structures.get(2)));
        assertEquals(List.of(world.ocean, world.plains), StandInServer.biomesOf(good));
    }

    @Test
    void locateIsRefusedForPlainsIncompatibleStructuresOnly() {
        List<String> messages = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(message -> messages.add(message.getString()));
        assertTrue(StandInServer.command("/locate structure igloo", source));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).contains("minecraft:igloo") && messages.get(0).contains("minecraft:village_plains"));
        // Surrounding spaces and an explicit namespace are still refused, because monument has
        // only ocean.
        assertTrue(StandInServer.command("  locate structure minecraft:monument ", source));

        messages.clear();
        // A plains structure, a locate with no name and an unrelated command must all pass
        // uncancelled and without any message.
        for (String line : List.of("/locate structure village_plains", "/locate structure", "/time set day")) {
            assertFalse(StandInServer.command(line, source), line);
        }
        assertEquals(List.of(), messages);
    }
}
