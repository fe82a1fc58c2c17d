/*
 * Holds the fares of a tariff, each converted from FareData to the public Fare type, and bases
 * equality on that fare list.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.FareData;
import com.here.transit.client.api.model.TariffData;
import com.here.android.mpa.urbanmobility.Fare;
import com.here.android.mpa.urbanmobility.Tariff;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Public transport tariff suggestions between two stations.
 */
public class TariffImpl {

    private static Creator<Tariff, TariffImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Tariff.class);
    }

    private List<Fare> fares;

    protected TariffImpl(TariffData data) {
        final Collection<FareData> fareIn = data.getFares();
        // No fares gives the shared empty list. Otherwise each fare is wrapped, in iteration
        // order, into a list sized in advance.
        if (fareIn.isEmpty()) {
            fares = Collections.emptyList();
        } else {
            fares = new ArrayList<Fare>(fareIn.size());
            for (FareData fareItem : fareIn) {
                fares.add(FareImpl.wrap(new FareImpl(fareItem)));
            }
        }
    }

    /**
     * Returns a read-only view over the stored list.
     */
    public final Collection<Fare> getFares() {
        return Collections.unmodifiableCollection(fares);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TariffImpl other = (TariffImpl) o;

        // Uses list equality, so the order and each fare's equals decide the outcome; hashCode
        // uses the same list.
        if (!fares.equals(other.fares)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return fares.hashCode();
    }

    public static void setCreator(Creator<Tariff, TariffImpl> c) {
        creator = c;
    }

    /**
     * Null passes through. Otherwise setCreator must have run first.
     */
    static Tariff wrap(TariffImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
