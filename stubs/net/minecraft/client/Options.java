// Stand-in for Minecraft 1.21.1: the vanilla keys and the registered ones.
package net.minecraft.client;

import java.util.*;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", -100, "key.categories.gameplay");
    public final KeyMapping keyUse = new KeyMapping("key.use", -99, "key.categories.gameplay");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyAttack, keyUse));
}
