/*
 * Heading value and confidence, each checked by its setter against inclusive bounds; the getters
 * return whatever was last stored.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class Heading {

    private static final long MIN_HEADING = 0;
    /**
     * Inclusive upper bound: 3601 is accepted, while 3602 throws ConstraintViolationException and
     * the field keeps its previous value.
     */
    private static final long MAX_HEADING = 3601;

    private static final long MIN_HEADING_CONFIDENCE = 1;
    private static final long MAX_HEADING_CONFIDENCE = 127;

    public static final long HeadingConfidence_equalOrWithinZeroPointOneDegree = 1;
    public static final long HeadingConfidence_equalOrWithinOneDegree = 10;
    public static final long HeadingConfidence_outOfRange = 126;
    public static final long HeadingConfidence_unavailable = 127;

    /**
     * Starts at 0, which is inside the accepted range.
     */
    private long heading;

    public long getHeading() {
        return heading;
    }

    public void setHeading(long heading) throws ConstraintViolationException {
        if (heading < MIN_HEADING || heading > MAX_HEADING) {
            throw new ConstraintViolationException();
        }
        this.heading = heading;
    }

    /**
     * Starts at 0, below MIN_HEADING_CONFIDENCE, so until setHeadingConfidence succeeds the getter
     * returns a value the setter would reject.
     */
    private long headingConfidence;

    public long getHeadingConfidence() {
        return headingConfidence;
    }

    public void setHeadingConfidence(long headingConfidence) throws ConstraintViolationException {
        if (headingConfidence < MIN_HEADING_CONFIDENCE || headingConfidence > MAX_HEADING_CONFIDENCE) {
            throw new ConstraintViolationException();
        }
        this.headingConfidence = headingConfidence;
    }

}
