package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPolyline;
import com.nokia.maps.ImplLookup;
import com.nokia.maps.MapAccessorImpl;
import com.nokia.maps.annotation.HybridPlus;

import java.util.List;

/**
 * Looks up map attributes for a Link. ElectronicHorizon and AdasisV2Engine each create their own
 * instance.
 */
@HybridPlus
public final class MapAccessor
{
    static
    {
        // Registered when the class loads, so impl code can reach the MapAccessorImpl behind a
        // public accessor.
        MapAccessorImpl.set(new ImplLookup<MapAccessor, MapAccessorImpl>()
        {
            @Override
            public MapAccessorImpl get(MapAccessor accessor)
            {
                return MapAccessor.getImpl(accessor);
            }
        });
    }

    /**
     * One impl per accessor, created with it and never replaced.
     */
    public final MapAccessorImpl impl = new MapAccessorImpl();

    public static MapAccessorImpl getImpl(MapAccessor mapAccessor)
    {
        // Throws NullPointerException for a null accessor.
        return mapAccessor.impl;
    }

    /**
     * Returns all Links connected to a Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return the connected Links.
     */
    @NonNull
    public List<Link> getConnectedLinks(@NonNull Link link) throws DataNotReadyException
    {
        // Each lookup forwards the link as given. Every one can throw the checked
        // DataNotReadyException, which callers must catch or declare.
        return impl.getConnectedLinks(link);
    }

    /**
     * Returns additional information relevant to the processing of the Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return The LinkInformation for the Link.
     */
    @NonNull
    public LinkInformation getLinkInformation(@NonNull Link link) throws DataNotReadyException
    {
        return impl.getLinkInformation(link);
    }

    /**
     * Returns the GeoPolyline of the Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return The GeoPolyline of the Link.
     */
    @NonNull
    public GeoPolyline getLinkPolyline(@NonNull Link link) throws DataNotReadyException
    {
        return impl.getLinkPolyline(link);
    }

    /**
     * Returns additional meta data relevant to the processing of the Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return The MetaData for the Link.
     */
    @NonNull
    public MetaData getMetaData(@NonNull Link link) throws DataNotReadyException
    {
        return impl.getMetaData(link);
    }

    /**
     * Returns the permanent variable id (PVID) of a Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return The permanent variable id of the Link.
     */
    @NonNull
    public String getPVID(@NonNull Link link) throws DataNotReadyException
    {
        return impl.getPVID(link);
    }

    /**
     * Returns the slope data points of a Link.
     *
     * @throws com.here.android.mpa.electronic_horizon.DataNotReadyException if the data is not ready.
     * @param link The Link.
     *
     * @return The list of SlopeDataPoints.
     */
    @NonNull
    public List<SlopeDataPoint> getSlopeDataPoints(@NonNull Link link) throws DataNotReadyException
    {
        return impl.getSlopeDataPoints(link);
    }

}
