package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves display names for gear devices by their application name.
 */
public class GearDeviceNameResolver {

    @NonNull
    public static final String GEAR_S_DEVICE_NAME = "Gear S";

    @NonNull
    public static final String GEAR_S2_DEVICE_NAME = "Gear S2";

    @NonNull
    public static final String GEAR_S3_DEVICE_NAME = "Gear S3";

    @NonNull
    public static final String GEAR_S_APP_NAME = "grk68HBhDL.Navigator";

    @NonNull
    public static final String GEAR_S2_APP_NAME = "Nrl1o6upA5.NavigatorCompanion";

    @NonNull
    public static final String GEAR_S3_APP_NAME = "com.here.tizen.herewego";

    @NonNull
    public final Map<String, String> m_gearNamesMap = new HashMap<>();

    /**
     * Keys are the peer application names and values are the display names. Each instance builds
     * its own map.
     */
    public GearDeviceNameResolver() {
        m_gearNamesMap.put(GEAR_S_APP_NAME, GEAR_S_DEVICE_NAME);
        m_gearNamesMap.put(GEAR_S2_APP_NAME, GEAR_S2_DEVICE_NAME);
        m_gearNamesMap.put(GEAR_S3_APP_NAME, GEAR_S3_DEVICE_NAME);
    }

    /**
     * Finds a display name of a gear peripheral by app name.
     *
     * @param appName Application name of gear protocol.
     * @return Gear display name or null if not found.
     */
    @Nullable
    public String getDeviceName(@Nullable final String appName) {
        String deviceName = null;
        // Null or empty names return null without a lookup, and unknown names also return null.
        if (!TextUtils.isEmpty(appName)) {
            deviceName = m_gearNamesMap.get(appName);
        }
        return deviceName;
    }
}
