// Stand-in for the game's HolderSet: a fixed list of holders.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/**
 * Only direct sets here; the game's HolderSet also has tag-backed named sets.
 */
public class HolderSet<T> implements Iterable<Holder<T>> {
    private final List<Holder<T>> holders;

    private HolderSet(List<Holder<T>> holders) {
        this.holders = List.copyOf(holders);
    }

    public static <T> Direct<T> m_205800_(List<Holder<T>> holders) {
        return new Direct<>(holders);
    }

    public boolean m_203333_(Holder<T> holder) {
        return holders.contains(holder);
    }

    @Override
    public Iterator<Holder<T>> iterator() {
        return holders.iterator();
    }

    public static class Direct<T> extends HolderSet<T> {
        private Direct(List<Holder<T>> holders) {
            super(holders);
        }
    }
}
