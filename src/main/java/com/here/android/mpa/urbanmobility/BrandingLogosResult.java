/*
 * Wraps a BrandingLogosResultImpl in a public result type, built through the creator registered in
 * the static block, which converts an impl object into a BrandingLogosResult. Logo lookup, hashing
 * and equality all delegate to the wrapped impl.
 */
package com.here.android.mpa.urbanmobility;

import com.nokia.maps.ObjectCreator;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.urbanmobility.BrandingLogosResultImpl;

import java.util.List;

/**
 * Branding logos result class.
 */
@HybridPlus
public class BrandingLogosResult {
    private BrandingLogosResultImpl impl;

    static {
        // The creator is registered when this class is initialized.
        BrandingLogosResultImpl.setCreator(new ObjectCreator() {
            @Override
            public final Object create(final Object object) {
                final BrandingLogosResultImpl impl = (BrandingLogosResultImpl) object;
                return new BrandingLogosResult(impl);
            }
        });
    }

    private BrandingLogosResult(BrandingLogosResultImpl impl) {
        if (impl == null) {
            // Rejecting null guarantees every instance holds an impl, so getLogos, hashCode and
            // equals can use it without checks.
            throw new IllegalArgumentException("Impl can't be null.");
        }

        this.impl = impl;
    }

    /**
     * Gets information about the mobility service provider's logos.
     *
     * @return The list of branding logos.
     */
    public List<Link> getLogos() {
        return impl.getLogos();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 + impl.hashCode(); for an impl hash of 5 this gives 36, matching equals since
        // both rest on the impl.
        result = prime * result + impl.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance is never equal to a plain
        // BrandingLogosResult.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BrandingLogosResult other = (BrandingLogosResult) obj;
        return impl.equals(other.impl);
    }
}
