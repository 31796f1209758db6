/*
 * Keeps at most one object per Class key in a HashMap. put replaces any earlier value for that
 * class, and get returns null for an absent key or casts the stored value through Class.cast.
 */
package com.zalreto;

import java.util.HashMap;
import java.util.Map;

public class TypedRegistry {

    private Map<Class<?>, Object> bindings = new HashMap<>();

    public <T> void put(Class<T> klass, T value) {
        this.bindings.put(klass, value);
    }

    public <T> T get(Class<T> klass) {
        return klass.cast(this.bindings.get(klass));
    }

    public <T> void remove(Class<T> klass) {
        this.bindings.remove(klass);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

}
