/*
 * Client-side implementation of the proxy contract; both bus-registration hooks forward to the
 * static registration methods of the client event handler.
 */
package com.jg.jgpg.proxy;

import com.jg.jgpg.client.handler.handlers.ClientEventHandler;

import net.neoforged.bus.api.IEventBus;

public class ClientProxy implements IProxy {

    public ClientProxy() {

    }

    public void registerModEventListeners(IEventBus modBus) {
        ClientEventHandler.registerModEventListeners(modBus);
    }

    public void registerNeoForgeEventListeners(IEventBus neoForgeBus) {
        ClientEventHandler.registerNeoForgeEventListeners(neoForgeBus);
    }
}
