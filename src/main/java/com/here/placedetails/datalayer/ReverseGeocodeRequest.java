/*
 * Runs a reverse geocode of one coordinate as a Request. The constructor builds a
 * LocationPlaceLinkResolver in online or offline connectivity mode. execute passes the coordinate
 * to a new ReverseGeocodeRequestProcessor, which blocks until the resolver answers. cancel reaches
 * that processor through the stored field.
 */
package com.here.placedetails.datalayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.components.location.LocationPlaceLinkResolver;

public class ReverseGeocodeRequest extends Request<ResultFetchReverseGeocode> {

    /**
     * Any value other than ONLINE_REQUEST, including OFFLINE_REQUEST, selects offline mode in the
     * constructor.
     */
    public static final int ONLINE_REQUEST = 1;
    public static final int OFFLINE_REQUEST = 0;

    @NonNull
    public final GeoCoordinate m_coordinate;
    @NonNull
    public final LocationPlaceLinkResolver m_locationResolver;
    /**
     * Null until execute runs, so a cancel before execute only cancels the base request.
     */
    public ReverseGeocodeRequestProcessor m_processor;

    public ReverseGeocodeRequest(Context context, @NonNull GeoCoordinate coordinate) {
        this(context, coordinate, ONLINE_REQUEST);
    }

    public ReverseGeocodeRequest(Context context, @NonNull GeoCoordinate coordinate, int request) {
        super(ResultFetchReverseGeocode.class);

        Extras.RequestCreator.ConnectivityMode connectivityMode = request == ONLINE_REQUEST ?
                Extras.RequestCreator.ConnectivityMode.ONLINE : Extras.RequestCreator.ConnectivityMode.OFFLINE;

        m_coordinate = coordinate;
        m_locationResolver = new LocationPlaceLinkResolver(context, connectivityMode);
    }

    @Override
    public ResultFetchReverseGeocode execute() {
        // A new processor is made on each call, because a processor rejects a second process call
        // through its state check.
        m_processor = new ReverseGeocodeRequestProcessor(m_coordinate);
        return m_processor.process(m_locationResolver);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (m_processor != null) {
            m_processor.cancel();
        }
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @NonNull
    @Override
    public String getRawResponse() {
        return "";
    }
}
