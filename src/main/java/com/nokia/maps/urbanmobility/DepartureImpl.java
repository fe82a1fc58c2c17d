/*
 * Extends RoutePointImpl with a departure's transport, frequency and alternative departures, built
 * from an m model. Transport and frequency stay null when the model lacks them, while alternatives
 * is always a list, empty when absent. equals and hashCode add these three fields to the
 * superclass state, and wrap converts through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.e;
import com.here.a.a.a.a.m;
import com.here.android.mpa.urbanmobility.AlternativeDeparture;
import com.here.android.mpa.urbanmobility.Departure;
import com.here.android.mpa.urbanmobility.DepartureFrequency;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepartureImpl extends RoutePointImpl {

    private Transport transport;
    private DepartureFrequency frequency;
    private List<AlternativeDeparture> alternatives;

    protected DepartureImpl(m modelDeparture) {
        // The superclass handles the route-point data from the same model before the
        // departure-specific fields are read.
        super(modelDeparture);

        // c() guards each b() read; when the check fails, transport stays null.
        if (modelDeparture.b.c())
            transport = TransportImpl.wrap(new TransportImpl(modelDeparture.b.b()));
        if (modelDeparture.a.c()) {
            frequency = DepartureFrequencyImpl.wrap(new DepartureFrequencyImpl(modelDeparture.a.b()));

            // Alternatives are read from the frequency object, so a departure without frequency
            // data never gets alternatives.
            final List<e> modelAlternatives = modelDeparture.a.b().a();
            if (!modelAlternatives.isEmpty()) {
                alternatives = new ArrayList<AlternativeDeparture>(modelAlternatives.size());
                // The list is presized to the model count. Each alternative goes through
                // AlternativeDepartureImpl.fromImpl, not a wrap method.
                for (e alternative : modelAlternatives)
                    alternatives.add(AlternativeDepartureImpl.fromImpl(new AlternativeDepartureImpl(alternative)));
            }
        }

        // Covers both a missing frequency and an empty alternatives list, so getAlternatives and
        // equals never see a null list.
        if (alternatives == null) {
            alternatives = Collections.emptyList();
        }
    }

    public final Transport getTransport() {
        return transport;
    }

    public final DepartureFrequency getFrequency() {
        return frequency;
    }

    public final List<AlternativeDeparture> getAlternatives() {
        return Collections.unmodifiableList(alternatives);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass equality runs first, so the route-point fields must match before transport
        // and frequency are compared null-safely.
        if (!super.equals(o)) return false;

        DepartureImpl that = (DepartureImpl) o;

        if (transport != null ? !transport.equals(that.transport) : that.transport != null)
            return false;
        if (frequency != null ? !frequency.equals(that.frequency) : that.frequency != null)
            return false;
        return alternatives.equals(that.alternatives);

    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash to stay consistent with equals, which also checks
        // super.equals.
        int result = super.hashCode();
        result = 31 * result + (transport != null ? transport.hashCode() : 0);
        result = 31 * result + (frequency != null ? frequency.hashCode() : 0);
        result = 31 * result + alternatives.hashCode();
        return result;
    }

    private static Creator<Departure, DepartureImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Departure.class);
    }

    public static void setCreator(Creator<Departure, DepartureImpl> creator) {
        DepartureImpl.creator = creator;
    }

    static Departure wrap(DepartureImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
