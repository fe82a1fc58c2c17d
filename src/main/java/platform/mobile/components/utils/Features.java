package platform.mobile.components.utils;

import android.os.Build;

/**
 * Switches that depend on the device.
 */
public final class Features {
    /**
     * The date of birth is typed as text on Android N, whose date picker the sign-up does not use.
     */
    public static final boolean useTextDob = Build.VERSION.SDK_INT == Build.VERSION_CODES.N
            || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;

    private Features() {
    }
}
