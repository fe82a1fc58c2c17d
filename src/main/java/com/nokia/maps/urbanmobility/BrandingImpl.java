/*
 * Copies a branding record into a name, a date and three URL strings, reading each string through
 * b("") and the date through b(null); the date is the only field treated as optional here. equals
 * and hashCode cover all five fields, with a null check on the date alone. fromImpl wraps an
 * instance into the public Branding through the creator supplied by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.g;
import com.here.android.mpa.urbanmobility.Branding;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;

public final class BrandingImpl {

    private String name;
    private Date date;
    private String url;
    private String logoUrl;
    private String imageUrl;

    private static Creator<Branding, BrandingImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Branding.class);
    }

    protected BrandingImpl(g branding) {
        name = branding.a.b("");
        date = branding.b.b(null);
        url = branding.c.b("");
        logoUrl = branding.d.b("");
        imageUrl = branding.e.b("");
    }

    public final String getName() {
        return name;
    }

    public final Date getDate() {
        // Returns the stored Date instance itself, unlike AlertImpl's date getters, which return
        // copies.
        return date;
    }

    public final String getUrl() {
        return url;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BrandingImpl branding = (BrandingImpl) o;

        return name.equals(branding.name) && (date != null ? date.equals(branding.date) : branding.date == null)
                && url.equals(branding.url) && logoUrl.equals(branding.logoUrl)
                && imageUrl.equals(branding.imageUrl);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + url.hashCode();
        result = 31 * result + logoUrl.hashCode();
        result = 31 * result + imageUrl.hashCode();
        return result;
    }

    public static void setCreator(Creator<Branding, BrandingImpl> creator) {
        BrandingImpl.creator = creator;
    }

    static Branding fromImpl(BrandingImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
