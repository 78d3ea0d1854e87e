/*
 * Static helper that hands out random UUIDs and cannot be instantiated.
 */
package com.meltatia.common;

import java.util.UUID;

public final class PlatformUtil {

    private PlatformUtil() {

    }

    public static UUID randomUUID() {
        return UUID.randomUUID();
    }
}
