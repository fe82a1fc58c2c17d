package com.here.automotive.dtisdk.model.its;

import java.util.NoSuchElementException;

/**
 * A LanePosition holds <i>TRUE</i> if the reference of the position of the road user is relevant to
 * one of the available discrete lane positions.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.3., Annex A, A.4</i>
 */
public enum LanePosition {

    /**
     * Codes start at -1, so value() is one less than ordinal(). Example: hardShoulder has ordinal
     * 1 and value 0.
     */
    offTheRoad(-1),
    hardShoulder(0),
    outermostDrivingLane(1),
    secondLaneFromOutside(2),
    thirdLaneFromOutside(3),
    fourthLaneFromOutside(4),
    fifthLaneFromOutside(5),
    sixthLaneFromOutside(6),
    seventhLaneFromOutside(7),
    eighthLaneFromOutside(8),
    ninthLaneFromOutside(9),
    tenthLaneFromOutside(10),
    eleventhLaneFromOutside(11),
    twelfthLaneFromOutside(12),
    thirteenthLaneFromOutside(13),
    fourteenthLaneFromOutside(14);

    private int value;

    private LanePosition(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    /**
     * Linear scan over all constants. A code outside -1 to 14, such as 15, throws
     * NoSuchElementException with no message.
     */
    public static LanePosition byValue(final int value) {
        for(LanePosition v : values()) {
            if(v.value == value) {
                return v;
            }
        }
        throw new NoSuchElementException();

    }

}
