// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private int clickCount;
    private boolean isDown;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public int getKey() { return key; }

    /** A press of this key, as the keyboard handler records it. */
    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) { isDown = down; }
}
