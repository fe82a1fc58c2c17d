/*
 * Supplies the base authority string that Authority reads reflectively by field name.
 */
package com.here.live.core;

class BaseAuthority {
    public static final String LIVE_BASE_AUTHORITY = "com.here.app.maps.live";
}
