/*
 * Maps an Android SignalStrength reading to a level from 0 to 4 bars. GSM readings use the asu
 * value alone. Otherwise CDMA and EVDO levels are each computed as the weaker of a power level and
 * a quality level, and then combined.
 */
package com.here.components.network;

import android.telephony.SignalStrength;

import androidx.annotation.NonNull;

public final class SignalStrengthCompat {

    /**
     * Every getter returns one of these five values.
     */
    public static final int SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0;
    public static final int SIGNAL_STRENGTH_POOR = 1;
    public static final int SIGNAL_STRENGTH_MODERATE = 2;
    public static final int SIGNAL_STRENGTH_GOOD = 3;
    public static final int SIGNAL_STRENGTH_GREAT = 4;

    public static int getLevel(@NonNull SignalStrength signalStrength) {
        int level;
        if (signalStrength.isGsm()) {
            level = getGsmLevel(signalStrength);
        } else {
            int cdmaLevel = getCdmaLevel(signalStrength);
            int evdoLevel = getEvdoLevel(signalStrength);
            // If CDMA or EVDO reports no signal, the other one decides; if both report a signal,
            // the lower level wins, so CDMA 3 and EVDO 2 give 2.
            if (evdoLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN) {
                level = cdmaLevel;
            } else if (cdmaLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN) {
                level = evdoLevel;
            } else {
                level = evdoLevel < cdmaLevel ? evdoLevel : cdmaLevel;
            }
        }
        return level;
    }

    public static int getGsmLevel(@NonNull SignalStrength signalStrength) {
        // GSM signal strength as an asu value between 0..31, 99 is unknown
        int asu = signalStrength.getGsmSignalStrength();

        // A very weak signal shows 0 bars to the user.
        // asu = 99 is a special case, where the signal strength is unknown.
        int level;
        // The comparison uses the constant's value, 2. asu values 0 to 2 and 99 give 0, 3 to 4
        // give POOR, 5 to 7 MODERATE, 8 to 11 GOOD and 12 or more GREAT; for example, asu 10 gives
        // GOOD.
        if (asu <= SIGNAL_STRENGTH_MODERATE || asu == 99) {
            level = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        } else if (asu >= 12) {
            level = SIGNAL_STRENGTH_GREAT;
        } else if (asu >= 8) {
            level = SIGNAL_STRENGTH_GOOD;
        } else if (asu >= 5) {
            level = SIGNAL_STRENGTH_MODERATE;
        } else {
            level = SIGNAL_STRENGTH_POOR;
        }
        return level;
    }

    public static int getCdmaLevel(@NonNull SignalStrength signalStrength) {
        final int cdmaDbm = signalStrength.getCdmaDbm();
        final int cdmaEcio = signalStrength.getCdmaEcio();
        int levelDbm;
        int levelEcio;

        // Higher dBm means a stronger signal: -80 dBm is below -75 but at least -85, so it gives
        // GOOD.
        if (cdmaDbm >= -75) {
            levelDbm = SIGNAL_STRENGTH_GREAT;
        } else if (cdmaDbm >= -85) {
            levelDbm = SIGNAL_STRENGTH_GOOD;
        } else if (cdmaDbm >= -95) {
            levelDbm = SIGNAL_STRENGTH_MODERATE;
        } else if (cdmaDbm >= -100) {
            levelDbm = SIGNAL_STRENGTH_POOR;
        } else {
            levelDbm = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }

        // Ec/Io are in dB*10
        if (cdmaEcio >= -90) {
            levelEcio = SIGNAL_STRENGTH_GREAT;
        } else if (cdmaEcio >= -110) {
            levelEcio = SIGNAL_STRENGTH_GOOD;
        } else if (cdmaEcio >= -130) {
            levelEcio = SIGNAL_STRENGTH_MODERATE;
        } else if (cdmaEcio >= -150) {
            levelEcio = SIGNAL_STRENGTH_POOR;
        } else {
            levelEcio = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }

        // Reports the weaker of the two levels; for example, dBm GOOD (3) and Ec/Io MODERATE (2)
        // give 2.
        return levelDbm < levelEcio ? levelDbm : levelEcio;
    }

    public static int getEvdoLevel(@NonNull SignalStrength signalStrength) {
        int level;
        final int evdoDbm = signalStrength.getEvdoDbm();
        final int evdoSnr = signalStrength.getEvdoSnr();
        int levelEvdoDbm;
        int levelEvdoSnr;

        // EVDO uses its own dBm thresholds, higher at the top than the CDMA ones: -65 for GREAT
        // against -75.
        if (evdoDbm >= -65) {
            levelEvdoDbm = SIGNAL_STRENGTH_GREAT;
        } else if (evdoDbm >= -75) {
            levelEvdoDbm = SIGNAL_STRENGTH_GOOD;
        } else if (evdoDbm >= -90) {
            levelEvdoDbm = SIGNAL_STRENGTH_MODERATE;
        } else if (evdoDbm >= -105) {
            levelEvdoDbm = SIGNAL_STRENGTH_POOR;
        } else {
            levelEvdoDbm = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }

        // SNR of 7 or more gives GREAT, 5 to 6 GOOD, 3 to 4 MODERATE, 1 to 2 POOR, and anything
        // lower gives none.
        if (evdoSnr >= 7) {
            levelEvdoSnr = SIGNAL_STRENGTH_GREAT;
        } else if (evdoSnr >= 5) {
            levelEvdoSnr = SIGNAL_STRENGTH_GOOD;
        } else if (evdoSnr >= 3) {
            levelEvdoSnr = SIGNAL_STRENGTH_MODERATE;
        } else if (evdoSnr >= 1) {
            levelEvdoSnr = SIGNAL_STRENGTH_POOR;
        } else {
            levelEvdoSnr = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }

        // As for CDMA, the lower of the two levels is kept.
        if (levelEvdoDbm < levelEvdoSnr) {
            level = levelEvdoDbm;
        } else {
            level = levelEvdoSnr;
        }
        return level;
    }
}
