/*
 * Declares the two listener-registration hooks a side-specific proxy provides, one per event bus.
 */
package com.jg.jgpg.proxy;

import net.neoforged.bus.api.IEventBus;

public interface IProxy {

    void registerModEventListeners(IEventBus modBus);

    void registerNeoForgeEventListeners(IEventBus neoForgeBus);

}
