// Stand-in for the game's Registry.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {

    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    /**
     * Here a repeated id replaces the value; the game's registries reject duplicates.
     */
    public <V extends T> V register(String id, V value) {
        values.put(ResourceLocation.m_135820_(id), value);
        return value;
    }

    public boolean m_7804_(ResourceLocation id) { return values.containsKey(id); }
    public T m_7745_(ResourceLocation id) { return values.get(id); }
    public Iterator<T> iterator() { return values.values().iterator(); }
}
