/*
 * Copies four interval values from a model frequency into ints and exposes them through getters.
 * equals and hashCode are value-based over all four. wrap converts an impl into the public
 * DepartureFrequency through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.l;
import com.here.android.mpa.urbanmobility.DepartureFrequency;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class DepartureFrequencyImpl {

    private int peakInterval;
    private int offPeakInterval;
    private int weekendInterval;
    private int nightInterval;

    protected DepartureFrequencyImpl(l modelFrequency) {
        // Every field is read with b(-1). The model fields map out of letter order: a to peak, c
        // to off-peak, b to weekend and d to night.
        peakInterval = modelFrequency.a.b(-1);
        offPeakInterval = modelFrequency.c.b(-1);
        weekendInterval = modelFrequency.b.b(-1);
        nightInterval = modelFrequency.d.b(-1);
    }

    public final int getPeakInterval() {
        return peakInterval;
    }

    public final int getOffPeakInterval() {
        return offPeakInterval;
    }

    public final int getWeekendInterval() {
        return weekendInterval;
    }

    public final int getNightInterval() {
        return nightInterval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DepartureFrequencyImpl that = (DepartureFrequencyImpl) o;

        // All fields are primitives, so equality is a plain comparison of the four ints.
        return peakInterval == that.peakInterval && offPeakInterval == that.offPeakInterval && weekendInterval == that.weekendInterval && nightInterval == that.nightInterval;

    }

    @Override
    public int hashCode() {
        // For intervals 10, 20, 30 and 60 the hash is ((10*31+20)*31+30)*31+60 = 318120.
        int result = peakInterval;
        result = 31 * result + offPeakInterval;
        result = 31 * result + weekendInterval;
        result = 31 * result + nightInterval;
        return result;
    }

    private static Creator<DepartureFrequency, DepartureFrequencyImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(DepartureFrequency.class);
    }

    public static void setCreator(Creator<DepartureFrequency, DepartureFrequencyImpl> creator) {
        DepartureFrequencyImpl.creator = creator;
    }

    static DepartureFrequency wrap(DepartureFrequencyImpl impl) {
        // Returns null for a null impl; otherwise it needs the creator installed by setCreator.
        return impl != null ? creator.create(impl) : null;
    }
}
