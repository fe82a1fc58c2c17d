/*
 * Maps the numbers 0 to 4 used for a platform field in protocol buffers messages to enum constants
 * and back. forNumber does the lookup, and both the deprecated valueOf and the internalValueMap
 * used by the protobuf runtime delegate to it.
 */
package com.here.mobility.accounts;

import com.google.protobuf.Internal;

public enum Platform implements Internal.EnumLite {
    UNKNOWN(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    INTERNAL(4),
    /**
     * Stands for a number with no constant here; its own number is -1, but forNumber never returns
     * it.
     */
    UNRECOGNIZED(-1);
    
    public static final int ANDROID_VALUE = 1;
    public static final Internal.EnumLiteMap<Platform> internalValueMap;
    public static final int INTERNAL_VALUE = 4;
    public static final int IOS_VALUE = 2;
    public static final int UNKNOWN_VALUE = 0;
    public static final int WEB_VALUE = 3;
    public final int value;

    Platform(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static Platform valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 to 4, including -1; for example, 7 gives null rather
     * than UNRECOGNIZED.
     */
    public static Platform forNumber(int value) {
        if (value == 0) {
            return UNKNOWN;
        }
        if (value == 1) {
            return ANDROID;
        }
        if (value == 2) {
            return IOS;
        }
        if (value == 3) {
            return WEB;
        }
        if (value != 4) {
            return null;
        }
        return INTERNAL;
    }

    public static Internal.EnumLiteMap<Platform> internalGetValueMap() {
        return internalValueMap;
    }

    static {
        // Built once at class load; each lookup goes through forNumber, so unknown numbers yield
        // null.
        internalValueMap = new Internal.EnumLiteMap<Platform>() {
            public Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
            }
        };
    }
}
