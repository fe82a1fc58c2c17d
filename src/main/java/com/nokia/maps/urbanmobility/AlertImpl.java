/*
 * Builds a service alert from an internal record, converting its provider, transports, link and
 * branding into public wrapper objects as it goes. Link and branding are converted only when
 * present and are otherwise left null, and the start and end dates may be null as well. Getters
 * hand out an unmodifiable view of the transports and fresh Date copies, so callers cannot alter
 * the stored state. equals and hashCode compare every field, treating an optional field as equal
 * when it is null on both sides.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.aq;
import com.here.a.a.a.a.d;
import com.here.android.mpa.urbanmobility.Alert;
import com.here.android.mpa.urbanmobility.Branding;
import com.here.android.mpa.urbanmobility.Link;
import com.here.android.mpa.urbanmobility.Provider;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AlertImpl {

    private String title;
    private Provider provider;
    private Collection<Transport> transports;
    private String description;
    private Date startDate;
    private Date endDate;
    private Link link;
    private Branding branding;

    private static Creator<Alert, AlertImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Alert.class);
    }

    protected AlertImpl(d alert) {
        title = alert.a;
        provider = ProviderImpl.fromImpl(new ProviderImpl(alert.b));

        final List<aq> transports = alert.a();
        // An empty source shares Collections.emptyList instead of allocating; otherwise the
        // ArrayList is sized to the source, so three entries give a capacity of three, and each
        // entry is wrapped in order.
        if (transports.isEmpty()) {
            this.transports = Collections.emptyList();
        } else {
            this.transports = new ArrayList<Transport>(transports.size());
            for (aq serviceAlert : transports) {
                this.transports.add(TransportImpl.wrap(new TransportImpl(serviceAlert)));
            }
        }
        description = alert.c;
        startDate = alert.e.b(null);
        endDate = alert.f.b(null);
        // An absent link or branding stays null, which is why equals and hashCode null-check these
        // two fields.
        link = alert.d.c() ? LinkImpl.wrap(new LinkImpl(alert.d.b())) : null;
        branding = alert.g_3.c() ? BrandingImpl.fromImpl(new BrandingImpl(alert.g_3.b())) : null;
    }

    public final String getTitle() {
        return title;
    }

    public final Provider getProvider() {
        return provider;
    }

    public final Collection<Transport> getTransports() {
        // Wrapping on each call keeps the stored list, including the shared empty list, from being
        // modified through the returned collection.
        return Collections.unmodifiableCollection(transports);
    }

    public final String getDescription() {
        return description;
    }

    public final Date getStartDate() {
        // Returns a copy, so a caller that changes the Date cannot change this alert.
        return startDate != null ? new Date(startDate.getTime()) : null;
    }

    public final Date getEndDate() {
        return endDate != null ? new Date(endDate.getTime()) : null;
    }

    public final Link getLink() {
        return link;
    }

    public final Branding getBranding() {
        return branding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlertImpl alert = (AlertImpl) o;

        // title, provider, transports and description are compared directly, without null checks,
        // while the four optional fields are compared null-aware.
        return title.equals(alert.title) && provider.equals(alert.provider)
                && transports.equals(alert.transports) && description.equals(alert.description)
                && (startDate != null ? startDate.equals(alert.startDate) : alert.startDate == null)
                && (endDate != null ? endDate.equals(alert.endDate) : alert.endDate == null)
                && (link != null ? link.equals(alert.link) : alert.link == null)
                && (branding != null ? branding.equals(alert.branding) : alert.branding == null);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + provider.hashCode();
        result = 31 * result + transports.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (branding != null ? branding.hashCode() : 0);
        return result;
    }

    public static void setCreator(Creator<Alert, AlertImpl> creator) {
        AlertImpl.creator = creator;
    }

    static Alert fromImpl(AlertImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
