/*
 * Builds a transit coverage request around one coordinate and turns the parsed response into the
 * public NearbyCoverageResult. The constructor passes the request code 48, the request object and
 * the listener to AbstractRequestImpl. convertResult and reset both log an analytics event, and
 * wrap goes through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.aa;
import com.here.a.a.a.a.p;
import com.here.a.a.a.h;
import com.here.a.a.a.l;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.NearbyCoverageRequest;
import com.here.android.mpa.urbanmobility.NearbyCoverageResult;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.MapsUtils;

import java.util.Locale;

public class NearbyCoverageRequestImpl extends AbstractRequestImpl {

    static {
        MapsUtils.ensureClassLoaded(NearbyCoverageRequest.class);
    }

    @Override
    protected final Object convertResult(Object obj) {
        aa result = (aa)obj;
        Analytics.logEvent();
        return NearbyCoverageResultImpl.wrap(new NearbyCoverageResultImpl(result));
    }

    public NearbyCoverageRequestImpl(String appId, String appCode, String token, GeoCoordinate coords, RequestManager.ResponseListener<NearbyCoverageResult> listener) {
        // The last argument is true only when the MapsEngine country code equals Locale.CHINA's
        // ISO3 code, "CHN". A null coords throws NullPointerException before super finishes.
        super(48, new h(appId, appCode, token, new p(coords.getLatitude(), coords.getLongitude()), MapsEngine.getCountryCode().equals(Locale.CHINA.getISO3Country())), listener);
    }

    /**
     * Changes the request object created in the constructor.
     */
    public final void setIncludeExplored(boolean includeExplored) {
        ((h)request).a(Boolean.valueOf(includeExplored));
    }

    @Override
    protected final l<aa, h> createParser() {
        return l.e();
    }

    @Override
    protected final void reset() {
        Analytics.logEvent();
    }

    private static Creator<NearbyCoverageRequest, NearbyCoverageRequestImpl> creator;

    public static NearbyCoverageRequest wrap(NearbyCoverageRequestImpl impl) {
        // A null input returns null; any other input needs setCreator to have run first.
        return impl != null ? creator.create(impl) : null;
    }

    public static void setCreator(Creator<NearbyCoverageRequest, NearbyCoverageRequestImpl> creator) {
        NearbyCoverageRequestImpl.creator = creator;
    }
}
