package com.here.automotive.dtisdk.model.its.jni;

/**
 * Holds a speed value and its confidence, each checked against a fixed range when set.
 */
public class Speed {
    private static final long MIN_SPEED = 0;
    private static final long MAX_SPEED = 16383;
    private static final long MIN_SPEED_CONFIDENCE = 1;
    private static final long MAX_SPEED_CONFIDENCE = 127;

    public static final long SpeedConfidence_equalOrWithinOneCentimeterPerSec = 1;
    public static final long SpeedConfidence_equalOrWithinOneMeterPerSec = 100;
    public static final long SpeedConfidence_outOfRange = 126;
    public static final long SpeedConfidence_unavailable = 127;

    private long speed;
    private long speedConfidence;

    public long getSpeed() { return speed; }
    /**
     * Accepts 0 to 16383 inclusive. For example, 16384 or -1 throws ConstraintViolationException
     * and the stored speed stays unchanged.
     */
    public void setSpeed(long newVal) throws ConstraintViolationException {
        if ((newVal < MIN_SPEED) || (newVal > MAX_SPEED))
            throw new ConstraintViolationException();
        this.speed = newVal;
    }

    /**
     * Returns 0, which is below the accepted range, until setSpeedConfidence succeeds.
     */
    public long getSpeedConfidence() {
        return speedConfidence;
    }

    /**
     * Accepts 1 to 127. That range includes the named codes 1, 100, 126 and 127, while 0 or 128
     * throws and leaves the field unchanged.
     */
    public void setSpeedConfidence(long newVal) throws ConstraintViolationException {
        if ((newVal < MIN_SPEED_CONFIDENCE) || (newVal > MAX_SPEED_CONFIDENCE))
            throw new ConstraintViolationException();
        this.speedConfidence = newVal;
    }

    public void writeData(long handle) {
    }
}
