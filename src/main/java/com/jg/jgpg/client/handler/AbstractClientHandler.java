/*
 * Client handler base exposing the aim progress; getClient casts this instance to
 * PirateGunsClientHandler so models can reach its handlers.
 */
package com.jg.jgpg.client.handler;

import com.jg.jgpg.client.handler.handlers.PirateGunsClientHandler;
import com.jg.jgpg.client.handler.handlers.ProgressHandler;

public abstract class AbstractClientHandler {

    public abstract ProgressHandler getAimHandler();

    public PirateGunsClientHandler getClient() {
        return (PirateGunsClientHandler) this;
    }
}
