// Stand-in for the game's Registry: values under their keys, frozen once loaded.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Here Registry is a class over one map; in the game it is an interface with several
 * implementations.
 */
public class Registry<T> implements Iterable<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new LinkedHashMap<>();
    private boolean frozen;

    public Holder<T> register(ResourceKey<T> key, T value) {
        if (frozen) throw new IllegalStateException("Registry is frozen: " + key.location());
        Holder<T> holder = new Holder<>(key, value);
        holders.put(key, holder);
        return holder;
    }

    public void freeze() {
        frozen = true;
    }

    public Holder<T> m_246971_(ResourceKey<T> key) {
        return holders.get(key);
    }

    public ResourceLocation m_7981_(T value) {
        for (Holder<T> holder : holders.values()) {
            if (holder.value() == value) return holder.key().location();
        }
        return null;
    }

    @Override
    public Iterator<T> iterator() {
        return holders.values().stream().map(Holder::value).iterator();
    }
}
