package com.here.android.mpa.urbanmobility;

import com.nokia.maps.ObjectCreator;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.urbanmobility.BrandingLogosRequestImpl;
import com.nokia.maps.urbanmobility.RequestImpl;

/**
 * Branding logos requesting class.
 */
@HybridPlus
public class BrandingLogosRequest extends AbstractRequest<BrandingLogosResult> {
    /**
     * The various types of size of logos.
     */
    @HybridPlus
    public enum LogoSize {
        /**
         * Small logo size.
         */
        SMALL,
        /**
         * Large logo size.
         */
        LARGE
    }

    // instance of the corresponding implementation
    private BrandingLogosRequestImpl impl;

    static {
        // Registers the factory through which the implementation side wraps its objects in this
        // public type; it runs once, when this class is initialised.
        BrandingLogosRequestImpl.setCreator(new ObjectCreator() {
            @Override
            public final Object create(final Object object) {
                final BrandingLogosRequestImpl impl = (BrandingLogosRequestImpl) object;
                return toRequest(impl);
            }
        });
    }

    /**
     * Private, so instances come only from the registered creator.
     */
    private BrandingLogosRequest(BrandingLogosRequestImpl impl) {
        if (impl == null) {
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.impl = impl;
    }

    /**
     * Sets logo size.
     *
     * @param logoSize The size of the logo.
     * @return The current {@link BrandingLogosRequest} instance.
     */
    public BrandingLogosRequest setSize(final LogoSize logoSize) {
        // Returns this so setter calls can be chained.
        impl.setSize(logoSize);
        return this;
    }

    @Override
    final RequestImpl getRequestImpl() {
        return impl;
    }

    /**
     * A null implementation gives null instead of failing; any exception from the constructor is
     * rethrown unchecked.
     */
    private static BrandingLogosRequest toRequest(BrandingLogosRequestImpl impl) {
        BrandingLogosRequest ret;
        if (impl == null) {
            return null;
        }

        try {
            ret = new BrandingLogosRequest(impl);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return ret;
    }
}
