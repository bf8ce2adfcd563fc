/*
 * Cancels any typed "locate structure" command whose target is in a fixed deny set, replies to the
 * sender with a coloured message listing the suggested set, and logs the block. Both sets are
 * immutable constants and the handler keeps no state, so every command event gets the same check.
 */
package com.galdatec.mod;

import com.mojang.brigadier.ParseResults;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GaldaTecLocateGuard {

    // Structures whose /locate is blocked in this world
    private static final Set<String> PLAINS_INCOMPATIBLE = Set.of(
        "minecraft:mansion",
        "minecraft:monument",
        "minecraft:ocean_ruin_cold",
        "minecraft:ocean_ruin_warm",
        "minecraft:shipwreck",
        "minecraft:shipwreck_beached",
        "minecraft:igloo",
        "minecraft:swamp_hut",
        "minecraft:jungle_pyramid",
        "minecraft:desert_pyramid",
        "minecraft:desert_well",
        "minecraft:bastion_remnant",
        "minecraft:fortress",
        "minecraft:nether_fossil",
        "minecraft:end_city",
        "minecraft:buried_treasure",
        "minecraft:trail_ruins"
    );

    // Structures suggested to the player as safe to locate
    private static final Set<String> PLAINS_SAFE = Set.of(
        "minecraft:village_plains",
        "minecraft:village_savanna",
        "minecraft:village_snowy",
        "minecraft:village_taiga",
        "minecraft:village_desert",
        "minecraft:pillager_outpost",
        "minecraft:ruined_portal",
        "minecraft:mineshaft",
        "minecraft:mineshaft_mesa",
        "minecraft:stronghold"
    );

    /**
     * An instance method, so an object of this class must be registered on the bus, which
     * GaldaTecMod does.
     */
    @SubscribeEvent
    public void onCommand(CommandEvent event) {
        ParseResults<CommandSourceStack> parse = event.getParseResults();
        String input = parse.getReader().getString().trim();

        if (!input.startsWith("locate structure ") && !input.startsWith("/locate structure ")) return;

        // Example: "/locate structure swamp_hut" loses its slash and splits on whitespace into
        // [locate, structure, swamp_hut].
        String[] parts = input.replaceFirst("^/", "").split("\\s+");
        if (parts.length < 3) return;

        String structureId = parts[2];
        // A bare id gets the minecraft namespace, so "igloo" and "minecraft:igloo" match alike; an
        // id that already has a colon is compared unchanged.
        if (!structureId.contains(":")) structureId = "minecraft:" + structureId;

        if (PLAINS_INCOMPATIBLE.contains(structureId)) {
            // Set.of has no fixed iteration order, so the suggested names may be joined in any
            // order.
            event.setCanceled(true);
            CommandSourceStack source = parse.getContext().getSource();
            source.m_81352_(Component.m_237113_(
                "§c[GaldaTec] Cannot locate §e" + structureId + "§c — it requires a biome that no longer exists in this world.\n" +
                "§7Safe structures to locate: §f" + String.join(", ", PLAINS_SAFE)
            ));
            GaldaTecMod.LOGGER.info("[GaldaTec] Blocked /locate for: {}", structureId);
        }
    }
}
