/*
 * When the server starts, adds the plains biome to the biome set of each registered structure that
 * lacks it. The handler looks up the plains holder, clears boolean "frozen" flags on the structure
 * registry, then walks every structure. addPlainsToStructure builds the enlarged set and writes it
 * in by reflection, through a copied settings record, a mutable settings object or a bare
 * HolderSet field. A failure is logged for that structure and the loop goes on.
 */
package com.galdatec.mod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Modifies all structure biome requirements to include Plains
 * using raw reflection to bypass registry immutability.
 */
public class GaldaTecStructureModifier {

    /**
     * This is the same plains key that GaldaTecWorldEvents defines.
     */
    public static final ResourceKey<Biome> PLAINS_KEY = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("minecraft", "plains")
    );

    /**
     * HIGHEST priority runs this ahead of listeners of the same event registered at lower
     * priorities.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onServerStarting(ServerStartingEvent event) {
        RegistryAccess registryAccess = event.getServer().m_206579_();

        Registry<Biome> biomeRegistry = registryAccess.m_175515_(Registries.f_256952_);
        Registry<Structure> structureRegistry = registryAccess.m_175515_(Registries.f_256944_);

        Holder<Biome> plainsHolder = biomeRegistry.m_246971_(PLAINS_KEY);

        // Unfreeze the structure registry using reflection
        unfreezeRegistry(structureRegistry);

        int modified = 0;
        for (Structure structure : structureRegistry) {
            // Each structure is tried on its own, and only true results are counted, so a
            // structure that already allowed plains adds nothing to the total.
            try {
                if (addPlainsToStructure(structure, plainsHolder)) modified++;
            } catch (Exception e) {
                GaldaTecMod.LOGGER.warn("[GaldaTec] Could not modify structure {}: {}",
                        structureRegistry.m_7981_(structure), e.getMessage());
            }
        }

        GaldaTecMod.LOGGER.info("[GaldaTec] Added Plains to {} structures.", modified);
    }

    /**
     * Clears every boolean field whose name contains "frozen" on the registry via reflection.
     */
    private void unfreezeRegistry(Registry<?> registry) {
        try {
            // Walks from the registry's runtime class up to, but not including, Object, so flags
            // declared in superclasses are cleared too; every matching field is set, not just the
            // first.
            Class<?> clazz = registry.getClass();
            while (clazz != null && clazz != Object.class) {
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.getType() == boolean.class &&
                            field.getName().toLowerCase().contains("frozen")) {
                        field.setAccessible(true);
                        field.set(registry, false);
                        GaldaTecMod.LOGGER.info("[GaldaTec] Unfroze registry field: {}", field.getName());
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            // Any reflection failure ends the scan early; fields already cleared stay cleared and
            // server start carries on.
            GaldaTecMod.LOGGER.warn("[GaldaTec] Could not unfreeze registry: {}", e.getMessage());
        }
    }

    /**
     * Returns false with no change when plains is already in the set, true once any field takes
     * the new set, and false if none could; reflection errors propagate to the caller's
     * per-structure catch.
     */
    private boolean addPlainsToStructure(Structure structure, Holder<Biome> plainsHolder) throws Exception {
        HolderSet<Biome> currentBiomes = structure.m_226559_();

        if (currentBiomes.m_203333_(plainsHolder)) return false;

        // Example: a set of [desert, badlands] becomes a new direct set [desert, badlands,
        // plains]; the old set is only read.
        List<Holder<Biome>> newList = new ArrayList<>();
        currentBiomes.forEach(newList::add);
        newList.add(plainsHolder);

        HolderSet.Direct<Biome> direct = HolderSet.m_205800_(newList);

        boolean injected = false;
        Class<?> clazz = structure.getClass();

        // Scans declared fields of the runtime class, then of each superclass in turn.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                String typeName = field.getType().getSimpleName();

                // Matched by simple type name, so any field type called StructureSettings
                // qualifies.
                if (typeName.equals("StructureSettings")) {
                    field.setAccessible(true);
                    Object settings = field.get(structure);
                    // A record's fields can't be written, so a copy holding the new set replaces it.
                    if (settings instanceof Record record && (settings = copyWithSet(record, direct)) != null) {
                        field.set(structure, settings);
                        injected = true;
                    } else if (settings != null && injectIntoSettings(settings, direct)) {
                        // Reached only for non-record settings. When copyWithSet returns null,
                        // settings was already reassigned to null, so this test fails and that
                        // record gets nothing.
                        injected = true;
                    }
                }

                // Fallback tried only while nothing has been injected: a HolderSet-typed field
                // that holds a HolderSet is overwritten directly; a null field is skipped.
                if (!injected && HolderSet.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    if (field.get(structure) instanceof HolderSet) {
                        field.set(structure, direct);
                        injected = true;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        return injected;
    }

    /**
     * Overwrites the first HolderSet-typed field found, runtime class before superclasses, and
     * returns at once; false when no class in the chain declares one.
     */
    private boolean injectIntoSettings(Object settings, HolderSet<Biome> newSet) throws Exception {
        Class<?> clazz = settings.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (HolderSet.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.set(settings, newSet);
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * Copies a record with the new set in its first HolderSet component; null if it has none.
     */
    private Object copyWithSet(Record settings, HolderSet<Biome> newSet) throws Exception {
        RecordComponent[] components = settings.getClass().getRecordComponents();
        Class<?>[] types = new Class<?>[components.length];
        Object[] values = new Object[components.length];
        for (int i = 0; i < components.length; i++) {
            types[i] = components[i].getType();
            components[i].getAccessor().setAccessible(true);
            values[i] = components[i].getAccessor().invoke(settings);
            // newSet is nulled after its first use, so later HolderSet components keep their old
            // values, and the null test after the loop tells whether any slot was filled.
            if (newSet != null && HolderSet.class.isAssignableFrom(types[i])) {
                values[i] = newSet;
                newSet = null;
            }
        }
        if (newSet != null) return null;
        // A record's canonical constructor takes its component types in declaration order, so the
        // types array selects it and the values array lines up with its parameters.
        Constructor<?> constructor = settings.getClass().getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(values);
    }
}
