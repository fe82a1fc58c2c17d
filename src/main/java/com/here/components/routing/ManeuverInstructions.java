package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;

import f.h.c.c.c_2;
import f.h.c.c.d_2;
import f.h.c.c.e_2;
import f.h.c.c.f_2;
import f.h.c.c.g_2;

import java.nio.charset.Charset;
import java.util.Arrays;

public class ManeuverInstructions {
    @NonNull
    public static final d_2 HASH_FUNCTION = f_2.a();

    /**
     * The same reference, or both null, counts as equal; exactly one null counts as unequal.
     */
    public static final boolean areEqual(@Nullable com.here.android.mpa.routing.Maneuver maneuverA,
            @Nullable com.here.android.mpa.routing.Maneuver maneuverB) {
        if (maneuverA == maneuverB) {
            return true;
        }

        if (maneuverA == null || maneuverB == null) {
            return false;
        }

        return getManeuverHash(maneuverA).equals(getManeuverHash(maneuverB));
    }

    /**
     * Since maneuvers are not directly comparable one must devise a comparison mechanism of the most
     * relevant members. A maneuver is considered "equal" to the other if and only if all of these
     * members are equal.
     */
    @NonNull
    public static final String getManeuverHash(@NonNull com.here.android.mpa.routing.Maneuver maneuver) {
        // Addresses nullity
        com.here.android.mpa.routing.Maneuver.Icon icon = (maneuver.getIcon() != null
                ? maneuver.getIcon() : com.here.android.mpa.routing.Maneuver.Icon.UNDEFINED);
        // Null and empty road names and numbers hash the same, so maneuvers differing only in that
        // compare equal.
        String nextRoadName = Strings.nullToEmpty(maneuver.getNextRoadName());
        String nextRoadNumber = Strings.nullToEmpty(maneuver.getNextRoadNumber());
        String currentRoadName = Strings.nullToEmpty(maneuver.getRoadName());
        String currentRoadNumber =  Strings.nullToEmpty(maneuver.getRoadNumber());

        // Strings are encoded with the platform default charset, so hashes are comparable only
        // between runtimes sharing that charset.
        Charset charset = Charset.defaultCharset();

        e_2 hasher =
                HASH_FUNCTION
                        .a()
                        .a(icon.value())
                        .a(maneuver.getMapOrientation())
                        .a(nextRoadName, charset)
                        .a(nextRoadNumber, charset)
                        .a(currentRoadName, charset)
                        .a(currentRoadNumber, charset);
        // The cast requires the hasher to be a g_2.b; any other hasher throws ClassCastException.
        g_2.b hashing = (g_2.b) hasher;
        hashing.a();
        hashing.d = true;

        // The full digest is used when c_4 equals its length; otherwise only its first c_4 bytes
        // are kept.
        if (hashing.c_4 == hashing.b.getDigestLength()) {
            return c_2.a(hashing.b.digest()).toString();
        }

        return c_2.a(Arrays.copyOf(hashing.b.digest(), hashing.c_4)).toString();
    }

}
