/*
 * Converts a u model into a link with label, identifier, url and link type. It exposes these
 * through getters and compares all four in equals and hashCode. toLinks converts a whole model
 * collection, and wrap produces the public Link through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.u;
import com.here.android.mpa.urbanmobility.Link;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LinkImpl {

    private String label;
    private String identifier;
    private String url;
    private Link.LinkType linkType;

    protected LinkImpl(u modelLink) {
        // Label and url are read with b(""), while identifier is copied directly from field a.
        label = modelLink.c.b("");
        identifier = modelLink.a;
        url = modelLink.d.b("");
        // Maps the model type to Link.LinkType by ordinal position, so both enums must list their
        // constants in the same order. A model ordinal beyond the end of LinkType.values() throws
        // ArrayIndexOutOfBoundsException.
        linkType = Link.LinkType.values()[modelLink.b.ordinal()];
    }

    public final String getLabel() {
        return label;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getUrl() {
        return url;
    }

    public final Link.LinkType getLinkType() {
        return linkType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkImpl that = (LinkImpl) o;

        // linkType is an enum, so == is enough; the three strings use equals.
        return label.equals(that.label) && identifier.equals(that.identifier) && url.equals(that.url) && linkType == that.linkType;

    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        result = 31 * result + identifier.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + linkType.hashCode();
        return result;
    }

    /**
     * An empty source returns the shared immutable empty list. Otherwise the result holds one
     * wrapped Link per model link, in iteration order.
     */
    static Collection<Link> toLinks(final Collection<u> modelLinks) {
        Collection<Link> links;
        if (modelLinks.isEmpty()) {
            links = Collections.emptyList();
        } else {
            links = new ArrayList<Link>(modelLinks.size());
            for (u modelLink : modelLinks)
                links.add(wrap(new LinkImpl(modelLink)));
        }

        return links;
    }

    private static Creator<Link, LinkImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Link.class);
    }

    public static void setCreator(Creator<Link, LinkImpl> creator) {
        LinkImpl.creator = creator;
    }

    static Link wrap(LinkImpl impl) {
        // Returns null for a null impl; otherwise it needs the creator installed by setCreator.
        return impl != null ? creator.create(impl) : null;
    }
}
