package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.CoreTransportOptions;
import com.here.transit.client.api.CoreTransportType;
import com.here.android.mpa.urbanmobility.TransportOptions;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Internal implementation of the {@link com.here.android.mpa.urbanmobility.TransportOptions} class.
 */
public class TransportOptionsImpl {

    /**
     * The accessor to retrieve the private impl object from {@link TransportOptions}.
     */
    private static Accessor<TransportOptions, TransportOptionsImpl> accessor = null;

    /**
     * The creator to instantiate the public interface object
     * {@link com.here.android.mpa.urbanmobility.TransportOptions}.
     */
    private static Creator<TransportOptions, TransportOptionsImpl> factory = null;

    /**
     * This is the core options object that every setter writes through to; convertOptions hands
     * out this same object.
     */
    private CoreTransportOptions options;

    static {
        MapsUtils.ensureClassLoaded(TransportOptions.class);
    }

    /**
     * Default constructor for {@link com.nokia.maps.urbanmobility.TransportOptionsImpl} class.
     */
    public TransportOptionsImpl() {
        options = new CoreTransportOptions();
    }

    /**
     * Creates a new instance of TransportOptionsImpl, using an existing {@link com.here.android.mpa.urbanmobility.TransportOptions} as
     * a copy
     *
     * @param that Instance from which the copy will be created.
     */
    public TransportOptionsImpl(TransportOptions that) {
        // Builds a new core object from the options of that, so this instance holds a different
        // field object from that. getImpl needs the accessor from setFactories.
        options = new CoreTransportOptions(getImpl(that).options);
    }

    /**
     * For internal use only. The method provides the {@link com.nokia.maps.urbanmobility.TransportOptionsImpl}
     * object for a corresponding {@link com.here.android.mpa.urbanmobility.TransportOptions} object.
     *
     * @param ops the public {@link com.here.android.mpa.urbanmobility.TransportOptions} object
     * @return the {@link com.nokia.maps.urbanmobility.TransportOptionsImpl} instance which corresponds
     *         to the {@link com.here.android.mpa.urbanmobility.TransportOptions} object
     */
    private static TransportOptionsImpl getImpl(TransportOptions ops) {
        // Throws NullPointerException if setFactories has not yet been called.
        return accessor.get(ops);
    }

    /**
     * Sets the part of the route that should be using the given transport type.
     * @param part The route part to compute for the transport.
     */
    public final void setRoutePart(TransportOptions.RoutePart part) {
        CoreTransportOptions.RoutePart libpart;
        // A null part throws NullPointerException from the switch.
        switch (part){
            case NONE:  libpart = CoreTransportOptions.RoutePart.NONE; break;
            case FULL: libpart = CoreTransportOptions.RoutePart.FULL; break;
            case HEAD: libpart = CoreTransportOptions.RoutePart.HEAD; break;
            case TAIL: libpart = CoreTransportOptions.RoutePart.TAIL; break;
            case HEAD_AND_TAIL: libpart = CoreTransportOptions.RoutePart.HEAD_AND_TAIL; break;
            default: libpart = null; break;
        }
        options.setRoutePart(libpart);
    }

    /**
     * Sets the factor; it is passed on scaled up by 100 and truncated to an integer.
     *
     * @param factor The factor to set.
     */
    public final void setFactor(float factor) {
        // Scales by 100 and truncates toward zero: 1.5 gives 150 and 0.257 gives 25. NaN becomes
        // 0, and values outside the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int intFactor = Float.valueOf(factor * 100).intValue();
        options.setFactor(intFactor);
    }

    /**
     * Sets the optional parameter to limit the distance between the start and end points.
     *
     * @param meters The maximum distance between the start and end point
     */
    public final void setMaxDistance(int meters) {
        options.setMaxDistance(meters);
    }

    /**
     * Sets the optional parameter to limit the number of transfers that should be allowed.
     *
     * @param transfers The maximum number of transfers
     */
    public final void setMaxTransfers(int transfers) {
        options.setMaxTransfers(transfers);
    }

    /**
     * Sets the flag for avoiding toll roads.
     *
     * @param avoid True if toll should be avoided, false otherwise
     */
    public final void setAvoidTolls(boolean avoid) {
        options.setAvoidTolls(avoid);
    }

    /**
     * Sets the optional parameter to select the operator of the transport services to use.
     *
     * @param ids Collection with operator IDs
     */
    public final void setOperators(Collection<String> ids) {
        options.setOperators(ids);
    }

    /**
     * For internal use only. Internally, translates a map from the public {@link TransportType} keys
     * into {@link CoreTransportType} keys, skipping keys without a core counterpart.
     * @param ptOptions Input map of {@link TransportType} to {@link com.here.android.mpa.urbanmobility.TransportOptions}
     * @return Map of {@link CoreTransportType} to {@link CoreTransportOptions}
     */
    static Map<CoreTransportType, CoreTransportOptions> convertOptions(Map<TransportType, TransportOptions> ptOptions) {
        Map<CoreTransportType, CoreTransportOptions> apiPrefMap = new HashMap<CoreTransportType, CoreTransportOptions>();
        // A null map throws NullPointerException, and an empty map yields an empty map.
        for (Map.Entry<TransportType, TransportOptions> entry : ptOptions.entrySet()) {
            CoreTransportType coreType = TransportTypeImpl.toLibraryType(entry.getKey());

            // Keys whose public type has no core counterpart are dropped rather than stored under
            // a null key.
            if (coreType != null) {
                // Stores the impl's own options object, not a new one, so later setters on that
                // TransportOptions show through in the returned map.
                apiPrefMap.put(coreType, getImpl(entry.getValue()).options);
            }
        }
        return apiPrefMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass())
            return false;

        TransportOptionsImpl that = (TransportOptionsImpl) o;
        // Equality and hash delegate entirely to the core options object.
        return this.options.equals(that.options);
    }


    @Override
    public int hashCode() {
        return options.hashCode();
    }



    /**
     * For internal use only. The method sets the accessor and creator so that
     * public API {@link TransportOptions} objects can be linked to their corresponding
     * implementation ({@link TransportOptionsImpl}) objects.
     *
     * @param a  The accessor to use to get the implementation.
     * @param f  The creator to use to instantiate the public API object.
     */
    public static void setFactories(Accessor<TransportOptions, TransportOptionsImpl> a,
                                    Creator<TransportOptions, TransportOptionsImpl> f) {
        accessor = a;
        factory = f;
    }
}
