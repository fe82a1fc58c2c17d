/*
 * Optional-data container whose setters store a lane position, a positioning solution and a
 * range-checked external temperature.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class AlacarteContainer {

    public static enum PositioningSolutionType {
		noPositioningSolution(0),
		sGNSS(1),
		dGNSS(2),
		sGNSSplusDR(3),
		dGNSSplusDR(4),
		dR(5);

		private final int value;
		private PositioningSolutionType(int value) { this.value = value; }
	};

    /**
     * Values differ from ordinals: offTheRoad has ordinal 0 but value -1, and hardShoulder has
     * ordinal 1 but value 0.
     */
    public static enum LanePosition {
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

		private final int value;
		private LanePosition(int value) { this.value = value; }

	};

    /**
     * Sentinel one below the accepted minimum, so an unset temperature can never equal a value
     * setTemperature accepted.
     */
    private static final long EXTERNALTEMPERATURE_NOTSET = -61;

    private static final long MIN_EXTERNALTEMPERATURE = -60;
    private static final long MAX_EXTERNALTEMPERATURE = 67;
    
    private long externalTemperature = EXTERNALTEMPERATURE_NOTSET;
    
    private LanePosition lanePosition;
    private PositioningSolutionType positioningSolution;

    public void setLanePosition(LanePosition lp)
    {
        this.lanePosition = lp;
    }

    /**
     * Bounds are inclusive: -60 and 67 are stored, while 68 or -61 throw and leave the previous
     * value in place.
     */
    public void setTemperature(long t) throws ConstraintViolationException
    {
        if(t < MIN_EXTERNALTEMPERATURE || t > MAX_EXTERNALTEMPERATURE)
            throw new ConstraintViolationException();

        this.externalTemperature = t;
    }

    public void setPositioningSolutionType(PositioningSolutionType ps)
    {
        this.positioningSolution = ps;
    }
}
