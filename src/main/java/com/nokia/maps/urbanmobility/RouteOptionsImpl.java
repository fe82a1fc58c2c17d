/*
 * Keeps urban-mobility route options on top of the base route options: a route count (starting at
 * -1), a strict-count flag, a ferry flag, options per transport type, and a filtering profile. The
 * static accessor and creator link these objects to public UMRouteOptions objects. setFactories
 * must install them before fromUmOptions, toUmOptions or the UMRouteOptions constructor is used.
 * setTransportOptions and getTransportOptions hand over new TransportOptions built from the given
 * or stored value, not the stored object itself.
 */
package com.nokia.maps.urbanmobility;

import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.UMRouteOptions;
import com.here.android.mpa.urbanmobility.TransportOptions;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RouteOptionsImpl extends com.nokia.maps.RouteOptionsImpl {

    private int routeCount = -1;
    private boolean strictRouteCount = false;
    private boolean ferriesAllowed = false;
    /**
     * Holds one entry per transport type; setting the same type again replaces its entry.
     */
    private Map<TransportType, TransportOptions> transportOptions = new HashMap<>();
    /**
     * Cannot become null because setFilteringProfile rejects null, and equals and hashCode depend
     * on that when they call methods on it directly.
     */
    private UMRouteOptions.FilteringProfile filteringProfile = UMRouteOptions.FilteringProfile.DEFAULT;

    private static Accessor<UMRouteOptions, RouteOptionsImpl> umAccessor = null;
    private static Creator<UMRouteOptions, RouteOptionsImpl> umCreator = null;

    static {
        // Runs when this class is initialized, so UMRouteOptions is loaded before the static
        // factories are needed.
        MapsUtils.ensureClassLoaded(UMRouteOptions.class);
    }

    public RouteOptionsImpl() {
    }

    public RouteOptionsImpl(RouteOptions routeOptions) {
        super(routeOptions);
    }

    /**
     * The super call copies the base options; the remaining fields come from the implementation
     * the accessor returns for umOptions. putAll gives this object its own map, but the
     * TransportOptions values in it are the same objects as in the source.
     */
    public RouteOptionsImpl(UMRouteOptions umOptions) {
        super(umOptions);
        RouteOptionsImpl impl = fromUmOptions(umOptions);
        this.routeCount = impl.routeCount;
        this.strictRouteCount = impl.strictRouteCount;
        this.ferriesAllowed = impl.ferriesAllowed;
        this.transportOptions.putAll(impl.transportOptions);
        this.filteringProfile = impl.filteringProfile;
    }

    public final void setRouteCount(int routeCount) {
        this.routeCount = routeCount;
    }

    public final int getRouteCount() {
        return this.routeCount;
    }

    public final boolean getStrictRouteCount() {
        return this.strictRouteCount;
    }

    public final void setStrictRouteCount(boolean strict) {
        this.strictRouteCount = strict;
    }

    public final void setFerriesAllowed(boolean allowed) {
        this.ferriesAllowed = allowed;
    }

    public final boolean getFerriesAllowed() {
        return this.ferriesAllowed;
    }

    /**
     * Returns a read-only live view, so later setTransportOptions calls show through it. Callers
     * cannot change entries through it.
     */
    final Map<TransportType, TransportOptions> getAllTransportOptions() {
        return Collections.unmodifiableMap(this.transportOptions);
    }

    public final TransportOptions getTransportOptions(TransportType type) {
        // Returns null when no entry exists for the type; otherwise a new TransportOptions built
        // from the stored one.
        return this.transportOptions.containsKey(type) ? new TransportOptions(this.transportOptions.get(type)) : null;
    }

    public final void setTransportOptions(TransportType type, TransportOptions newOps) {
        // A null key is rejected explicitly before anything is stored.
        if (type == null) {
            throw new NullPointerException();
        }
        this.transportOptions.put(type, new TransportOptions(newOps));
    }

    public final UMRouteOptions.FilteringProfile getFilteringProfile() {
        return filteringProfile;
    }

    public final void setFilteringProfile(UMRouteOptions.FilteringProfile profile) {
        if (profile == null) {
            throw new NullPointerException();
        }
        this.filteringProfile = profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs the exact same class, not a subclass. The base options must also be equal before
        // the five fields here are compared.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RouteOptionsImpl that = (RouteOptionsImpl) o;

        if (this.strictRouteCount != that.strictRouteCount) return false;
        if (this.routeCount != that.routeCount) return false;
        if (this.ferriesAllowed != that.ferriesAllowed) return false;
        if (!this.transportOptions.equals(that.transportOptions)) return false;
        if (!this.filteringProfile.equals(that.filteringProfile)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // strictRouteCount adds 1231 or 1237 and ferriesAllowed adds 1 or 0; these constants
        // differ but stay consistent with equals.
        result = 31 * result + (this.strictRouteCount ? 1231 : 1237);
        result = 31 * result + routeCount;
        result = 31 * result + (this.ferriesAllowed ? 1 : 0);
        result = 31 * result + (this.transportOptions.hashCode());
        result = 31 * result + filteringProfile.hashCode();
        return result;
    }

    public static void setFactories(Accessor<UMRouteOptions, RouteOptionsImpl> accessor, Creator<UMRouteOptions, RouteOptionsImpl> creator) {
        umAccessor = accessor;
        umCreator = creator;
    }

    /**
     * Throws NullPointerException if setFactories has not run.
     */
    public static RouteOptionsImpl fromUmOptions(UMRouteOptions options) {
        return umAccessor.get(options);
    }

    public static UMRouteOptions toUmOptions(RouteOptionsImpl impl) {
        // Returns null for a null impl; otherwise the installed creator builds the public object.
        return impl != null ? umCreator.create(impl) : null;
    }
}
