// Stand-in for Minecraft 1.21.1: named values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putInt(String key, int value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void put(String key, Tag tag) { values.put(key, tag); }

    /**
     * Gives raw String or Integer values for putString and putInt keys, where Minecraft returns a
     * Tag.
     */
    public Object get(String key) { return values.get(key); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public Set<String> getAllKeys() { return values.keySet(); }

    @Override
    public String toString() { return values.toString(); }
}
