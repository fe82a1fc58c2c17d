// Stand-in for the Apptimize A/B testing SDK (an analytics service, not to be had here): the
// device is enrolled in no test, so every feature flag is off and every dynamic variable keeps its
// default; forced variants are kept but change nothing.
package com.apptimize;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Apptimize {
    private static final Set<Long> forcedVariants = new LinkedHashSet<>();
    private static boolean offline;

    public static void setup(Context context, String appKey, ApptimizeOptions options) {
    }

    public static void setOffline(boolean isOffline) {
        offline = isOffline;
    }

    public static void forceVariant(long variantId) {
        forcedVariants.add(variantId);
    }

    public static void clearAllForcedVariants() {
        forcedVariants.clear();
    }

    public static boolean isFeatureFlagOn(String name) {
        return false;
    }

    public static Map<String, ApptimizeTestInfo> getTestInfo() {
        return Collections.emptyMap();
    }

    public static void track(String eventName) {
    }
}
