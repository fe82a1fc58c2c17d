package com.here.automotive.dtisdk.model.its;

/**
 * AltitudeConfidence means estimated absolute accuracy of altitude for which confidence level is
 * guaranteed.
 * Confidence level is 95%.
 * <br>
 * <i>See ETSI EN 302 637-3, Annex B, B.3</i>
 */
public enum AltitudeConfidence {

    /** From 0m to 0.01m */
    AltitudeConfidence_alt_000_01(0),
    /** From 0.01m to 0.02m */
    AltitudeConfidence_alt_000_02(1),
    /** From 0.02m to 0.05m */
    AltitudeConfidence_alt_000_05(2),
    /** From 0.05m to 0.10m */
    AltitudeConfidence_alt_000_10(3),
    /** From 0.10m to 0.20m */
    AltitudeConfidence_alt_000_20(4),
    /** From 0.20m to 0.50m */
    AltitudeConfidence_alt_000_50(5),
    /** From 0.50m to 1.00m */
    AltitudeConfidence_alt_001_00(6),
    /** From 1.00m to 2.00m */
    AltitudeConfidence_alt_002_00(7),
    /** From 2.00m to 5.00m */
    AltitudeConfidence_alt_005_00(8),
    /** From 5.00m to 10.00m */
    AltitudeConfidence_alt_010_00(9),
    /** From 10.00m to 20.00m */
    AltitudeConfidence_alt_020_00(10),
    /** From 20.00m to 50.00m */
    AltitudeConfidence_alt_050_00(11),
    /** From 50.00m to 100.00m */
    AltitudeConfidence_alt_100_00(12),
    /** From 100.00m to 200.00m */
    AltitudeConfidence_alt_200_00(13),
    /** Greater than 200.00m */
    AltitudeConfidence_outOfRange(14),
    /** Confidence value not available */
    AltitudeConfidence_unavailable(15);

    /**
     * Wire code from 0 to 15, so it fits in four bits. It equals each constant's ordinal today.
     */
    private final int value;

    private AltitudeConfidence(int value) {
        this.value = value;
    }

    /**
     * Read the code from here, not from ordinal(), so reordering constants cannot change the
     * encoded numbers.
     */
    public final int value() {
        return value;
    }
};
