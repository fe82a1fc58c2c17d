package com.here.automotive.dtisdk.model.its;

/**
 * Value between 0 and 7, 0 meaning quality unknown.
 * <br>
 * <i>See ETSI EN 302 637-3, Annex B, B.8</i>
 */
public enum InformationQuality {

    unavailable(0),
    lowest(1),
    quality_2(2),
    quality_3(3),
    quality_4(4),
    quality_5(5),
    quality_6(6),
    highest(7);

    private final int value;

    private InformationQuality(int value) {
        this.value = value;
    }

    /**
     * Codes 0 to 7 match declaration order; 0 means unknown and 7 is the highest quality. No
     * reverse lookup exists here.
     */
    public final int value() {
        return value;
    }
};
