/*
 * Prefixes each message with its tag and logs it at FINE on the jgpg java.util.logging logger.
 */
package com.jg.jgpg.utils;

import java.util.logging.Logger;

public class LogUtils {
    private static final Logger LOGGER = Logger.getLogger("jgpg");

    public static void log(String tag, String message) {
        LOGGER.fine(tag + ": " + message);
    }
}
