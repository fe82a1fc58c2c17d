/*
 * Stand-in for the map SDK's access to the road network data behind the electronic horizon
 * (outside code that can't be had). The stand-in has no such data: every query reports that it is
 * not ready.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.electronic_horizon.DataNotReadyException;
import com.here.android.mpa.electronic_horizon.Link;
import com.here.android.mpa.electronic_horizon.LinkInformation;
import com.here.android.mpa.electronic_horizon.MapAccessor;
import com.here.android.mpa.electronic_horizon.MetaData;
import com.here.android.mpa.electronic_horizon.SlopeDataPoint;

import java.util.List;

public class MapAccessorImpl {
    public static void set(ImplLookup<MapAccessor, MapAccessorImpl> lookup) {
    }

    public List<Link> getConnectedLinks(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }

    public LinkInformation getLinkInformation(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }

    public GeoPolyline getLinkPolyline(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }

    public MetaData getMetaData(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }

    public String getPVID(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }

    public List<SlopeDataPoint> getSlopeDataPoints(Link link) throws DataNotReadyException {
        throw new DataNotReadyException();
    }
}
