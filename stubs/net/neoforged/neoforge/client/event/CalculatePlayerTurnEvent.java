// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * Only sensitivity is kept; NeoForge's event also carries the cinematic camera flag.
 */
public class CalculatePlayerTurnEvent extends Event {
    private double mouseSensitivity;

    public CalculatePlayerTurnEvent(double mouseSensitivity) { this.mouseSensitivity = mouseSensitivity; }

    public double getMouseSensitivity() { return mouseSensitivity; }

    public void setMouseSensitivity(double mouseSensitivity) { this.mouseSensitivity = mouseSensitivity; }
}
