/*
 * Requests branding logos for a brand URL and language and turns the parsed result into a
 * BrandingLogosResult. It plugs into AbstractRequestImpl by supplying the parser from l.h(), an
 * empty reset, and conversion through BrandingLogosResultImpl. The optional logo size is written
 * into the request object and must be set before start() to be sure of taking effect.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.h;
import com.here.a.a.a.a_2;
import com.here.a.a.a.l;
import com.here.android.mpa.urbanmobility.BrandingLogosRequest;
import com.here.android.mpa.urbanmobility.BrandingLogosResult;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class BrandingLogosRequestImpl extends AbstractRequestImpl<BrandingLogosResult, h, a_2> {

    private static Creator<BrandingLogosRequest, BrandingLogosRequestImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(BrandingLogosRequest.class);
    }

    @Override
    protected final void reset() {

    }

    @Override
    protected final l<h, a_2> createParser() {
        return l.h();
    }

    @Override
    protected final BrandingLogosResult convertResult(h result) {
        return BrandingLogosResultImpl.toBrandingLogosResult(new BrandingLogosResultImpl(result));
    }

    public BrandingLogosRequestImpl(String apiKey, String brandUrl, String language,
                                    RequestManager.ResponseListener<BrandingLogosResult> listener) {
        // null can only match the int[] constructor, so ids is null and start() runs the request
        // without a feature check.
        super(null, new a_2(apiKey, brandUrl, language), listener);
    }

    // request attributes
    public final void setLogoSize(com.here.android.mpa.urbanmobility.BrandingLogosRequest.LogoSize size) {
        // A null size passes null to the request; SMALL and LARGE map to their internal
        // counterparts, and the default branch turns any other value into SMALL.
        final a_2.a_3 internalSize;
        if (size != null) {
            switch (size) {
                case SMALL:
                    internalSize = a_2.a_3.SMALL;
                    break;
                case LARGE:
                    internalSize = a_2.a_3.LARGE;
                    break;
                default:
                    internalSize = a_2.a_3.SMALL;
            }
        } else {
            internalSize = null;
        }
        request.a(internalSize);
    }

    public static BrandingLogosRequest fromImpl(BrandingLogosRequestImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }

    public static void setCreator(Creator<BrandingLogosRequest, BrandingLogosRequestImpl> creator) {
        BrandingLogosRequestImpl.creator = creator;
    }
}
