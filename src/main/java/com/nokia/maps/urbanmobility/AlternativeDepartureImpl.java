/*
 * Copies one alternative departure from an internal record: the transport and the real-time info
 * are wrapped only when the record has them, and the departure time may be null. Any of the three
 * fields can therefore be null, and the getters, equals and hashCode all handle that, with the
 * departure time handed out as a fresh copy. fromImpl turns an instance into the public
 * AlternativeDeparture through the creator from setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.e;
import com.here.android.mpa.urbanmobility.AlternativeDeparture;
import com.here.android.mpa.urbanmobility.RealTimeInfo;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;

public class AlternativeDepartureImpl {

    private Transport transport;

    private Date departureTime;

    private RealTimeInfo realTimeInfo;

    private static Creator<AlternativeDeparture, AlternativeDepartureImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(AlternativeDeparture.class);
    }

    protected AlternativeDepartureImpl(e data) {
        // transport stays null when data.c.c() is false, and the same guard applies to
        // realTimeInfo below.
        if (data.c.c()) {
            transport = TransportImpl.wrap(new TransportImpl(data.c.b()));
        }
        departureTime = data.a.b(null);
        if (data.b.c()) {
            realTimeInfo = com.nokia.maps.urbanmobility.RealTimeInfoImpl.fromImpl(new com.nokia.maps.urbanmobility.RealTimeInfoImpl(data.b.b()));
        }
    }

    public final Transport getTransport() {
        return transport;
    }

    public final Date getDepartureTime() {
        // Returns a copy so the stored time cannot be changed through the result.
        return departureTime != null ? new Date(departureTime.getTime()) : null;
    }

    public final RealTimeInfo getRealTimeInfo() {
        return realTimeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlternativeDepartureImpl that = (AlternativeDepartureImpl) o;

        return (transport != null ? transport.equals(that.transport) : that.transport == null)
                && (departureTime != null ? departureTime.equals(that.departureTime) : that.departureTime == null)
                && (realTimeInfo != null ? realTimeInfo.equals(that.realTimeInfo) : that.realTimeInfo == null);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 before the next multiply by 31, so two instances with every
        // field null both hash to 0.
        int result = transport != null ? transport.hashCode() : 0;
        result = 31 * result + (departureTime != null ? departureTime.hashCode() : 0);
        result = 31 * result + (realTimeInfo != null ? realTimeInfo.hashCode() : 0);
        return result;
    }

    public static void setCreator(Creator<AlternativeDeparture, AlternativeDepartureImpl> creator) {
        AlternativeDepartureImpl.creator = creator;
    }

    static AlternativeDeparture fromImpl(AlternativeDepartureImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
