package com.here.android.mpa.mobilitygraph;

import com.nokia.maps.EstimationInfoImpl;

/**
 * Estimation related information of a path.
 */
public final class EstimationInfo {

    static {
        // Runs once, when this class is first initialized, so EstimationInfoImpl holds the creator
        // and the accessor before any instance is built or unwrapped.
        EstimationInfoImpl.registerAccessors(new EstimationInfoCreator(), new EstimationInfoImplAccessor());
    }

    /**
     * Package-visible and not final. Every public getter reads through this object.
     */
    EstimationInfoImpl impl;

    /**
     * Creates a new instance of this class backed by a new implementation object.
     */
    public EstimationInfo() {
        impl = new EstimationInfoImpl();
    }

    private EstimationInfo(final EstimationInfoImpl impl) {
        this.impl = impl;
    }

    /**
     * The byte argument is ignored. It only gives the package a signature that reaches the private
     * constructor.
     */
    EstimationInfo(final EstimationInfoImpl impl, final byte b) {
        this(impl);
    }

    /**
     * Returns whether the path is blocked ahead.
     *
     * @return true if the path is blocked ahead, otherwise false.
     */
    public final boolean isBlockedAhead() {
        return impl.isBlockedAhead();
    }

    /**
     * Returns whether the position is on the track of the path.
     *
     * @return true if on track, otherwise false.
     */
    public final boolean isOnTrack() {
        return impl.isOnTrack();
    }

    /**
     * Gets the path priority.
     *
     * @return the path priority.
     */
    public final int priority() {
        return impl.getPriority();
    }

    /**
     * Gets the remaining distance on the path.
     *
     * @return the remaining distance.
     */
    public final double remainingDistance() {
        return impl.getRemainingDistance();
    }

    /**
     * Gets the remaining time on the path.
     *
     * @return the remaining time.
     */
    public final int remainingTime() {
        return impl.getRemainingTime();
    }
}
