package com.here.android.mpa.urbanmobility;

import com.nokia.maps.Creator;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.urbanmobility.SupportFlagsImpl;

/**
 * Flags for features which are specific to real-time routing.
 */
@Internal
public final class SupportFlags {
    /**
     * Never null after construction; every flag query delegates here.
     */
    private SupportFlagsImpl flagsImpl;

    SupportFlags(SupportFlagsImpl flagsImpl) {
        if (flagsImpl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.flagsImpl = flagsImpl;
    }

    /**
     * Whether a maximum walking distance between two transport components is supported.
     *
     * @return Boolean.
     */
    public final boolean isMaximumWalkingDistanceSupported() {
        return flagsImpl.isMaximumWalkingDistanceSupported();
    }

    /**
     * Whether a walking speed multiplication coefficient is supported.
     *
     * @return Boolean.
     */
    public final boolean isWalkingSpeedSupported() {
        return flagsImpl.isWalkingSpeedSupported();
    }

    /**
     * Whether a maximum number of changes is supported.
     *
     * @return Boolean.
     */
    public final boolean isMaximumChangesCountSupported() {
        return flagsImpl.isMaximumChangesCountSupported();
    }

    /**
     * Whether restricting transit types is supported.
     *
     * @return Boolean.
     */
    public final boolean isRestrictTransitTypesSupported() {
        return flagsImpl.isRestrictTransitTypesSupported();
    }

    /**
     * Equality is that of the wrapped impls. Since the class is final, the getClass check acts
     * like instanceof.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SupportFlags otherFlags = (SupportFlags) other;
        return flagsImpl.equals(otherFlags.flagsImpl);
    }

    /**
     * Depends only on the impl's hash, so it agrees with equals. For example, an impl hash of 0
     * gives 31.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        return prime + flagsImpl.hashCode();
    }

    static {
        // Only a creator is registered here, with no accessor. A null impl reaches the constructor
        // and throws IllegalArgumentException.
        SupportFlagsImpl.setCreator(new Creator<SupportFlagsImpl, SupportFlags>() {
            @Override
            public SupportFlags create(SupportFlagsImpl flagsImpl) {
                return new SupportFlags(flagsImpl);
            }
        });
    }
}
