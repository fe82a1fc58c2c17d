/*
 * Sixteen altitude-confidence levels whose int values run 0 to 15 in declaration order, ending
 * with outOfRange and unavailable.
 */
package com.here.automotive.dtisdk.model.its.jni;

public enum AltitudeConfidence {
	AltitudeConfidence_alt_000_01(0),
	AltitudeConfidence_alt_000_02(1),
	AltitudeConfidence_alt_000_05(2),
	AltitudeConfidence_alt_000_10(3),
	AltitudeConfidence_alt_000_20(4),
	AltitudeConfidence_alt_000_50(5),
	AltitudeConfidence_alt_001_00(6),
	AltitudeConfidence_alt_002_00(7),
	AltitudeConfidence_alt_005_00(8),
	AltitudeConfidence_alt_010_00(9),
	AltitudeConfidence_alt_020_00(10),
	AltitudeConfidence_alt_050_00(11),
	AltitudeConfidence_alt_100_00(12),
	AltitudeConfidence_alt_200_00(13),
	AltitudeConfidence_outOfRange(14),
	AltitudeConfidence_unavailable(15);

	private final int value;
    private AltitudeConfidence(int value) {
		this.value = value;
	}
    /**
     * Package-private, so only code in this package reads the numeric value.
     */
    final int getValue() {
        return value;
    }
}
