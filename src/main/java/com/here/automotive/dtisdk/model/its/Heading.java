package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The Heading DE contains data concerning heading {@link #getHeading} and heading confidence
 * {@link #getHeadingConfidence}.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.4.2, Annex B, B.6</i>
 */
public abstract class Heading {

    /** 0.1 degree confidence */
    public static final long HeadingConfidence_equalOrWithinZeroPointOneDegree = 1L;
    /** 1.0 degree confidence */
    public static final long HeadingConfidence_equalOrWithinOneDegree = 10L;

    /** Confidence larger than or equal to 12.6 degrees */
    public static final long HeadingConfidence_outOfRange = 126L;
    /** Confidence not available (default value) */
    public static final long HeadingConfidence_unavailable = 127L;

    private long heading;
    private long headingConfidence;

    /** Creates a new instance of {@link Heading}. */
    public static Heading create() {
        // Instances come from DENMFactory. Heading and confidence use the abstract accessors.
        return DENMFactory.createHeading();
    }

    /**
     * The heading field contains currently driven heading of a road user and defines the current
     * orientation of the ITS-S vehicle.
     *
     * @return value of the currently driven heading. Interval: [0, 3601], unit: 0.1 degrees
     */
    public abstract long getHeading();

    /**
     * Unit is 0.1 degree. Example: 900 is 90.0 degrees. The documented interval ends at 3601.
     */
    public abstract void setHeading(long heading);

    /**
     * The heading confidence provides an indication of confidence associated with the heading
     * parameter value.
     *
     * @return value of the currently estimated heading confidence. Interval: [0, 127], unit: 0.1 degrees.
     */
    public abstract long getHeadingConfidence();

    /**
     * Same 0.1-degree unit. Example: 10 means within 1.0 degree. 126 covers 12.6 degrees and
     * above, and 127 means unavailable, which is the default.
     */
    public abstract void setHeadingConfidence(long headingConfidence);

}
