// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public boolean isPresent() { return supplier != null; }
    /**
     * Calls no listeners, unlike Forge's invalidate.
     */
    public void invalidate() { supplier = null; value = null; }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public T orElse(T other) { return supplier == null ? other : value != null ? value : (value = supplier.get()); }
}
