/*
 * Builds a transit operator from parsed data: a name, an id, a coverage type, and links wrapped
 * into the public Link type. Getters return these values, with the links as an unmodifiable view.
 * equals and hashCode cover all four fields. wrap makes the public Operator through the creator
 * from setCreator, which must be set before a non-null instance is wrapped.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ac;
import com.here.a.a.a.a.u;
import com.here.android.mpa.urbanmobility.CoverageType;
import com.here.android.mpa.urbanmobility.Link;
import com.here.android.mpa.urbanmobility.Operator;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class OperatorImpl {

    static {
        MapsUtils.ensureClassLoaded(Operator.class);
    }

    private Collection<Link> links;
    private CoverageType coverageType;
    private String operatorId;
    private String name;

    /**
     * Not public, so only this package and subclasses build operators from the parsed data.
     */
    protected OperatorImpl(ac data) {
        // The name is read through data.b with "" passed as the argument, while the id is taken
        // from data.a as it is.
        this.name = data.b.b("");
        this.operatorId = data.a;
        // If data.c.c() is false, the coverage type becomes UNKNOWN rather than null.
        this.coverageType =  data.c.c() ? CoverageTypeImpl.toCoverageType(data.c.b()) : CoverageType.UNKNOWN;

        final Collection<u> linkData = data.a();
        // No links gives the shared immutable empty list. Otherwise the links are wrapped in
        // iteration order.
        if(linkData.isEmpty()) {
            this.links = Collections.emptyList();
        } else {
            this.links = new ArrayList<Link>(linkData.size());
            for(u link : linkData) {
                this.links.add(LinkImpl.wrap(new LinkImpl(link)));
            }
        }
    }

    public final String getName() {
        return name;
    }
    public final String getOperatorId() {
        return operatorId;
    }
    public final CoverageType getCoverageType() {
        return coverageType;
    }
    public final Collection<Link> getLinks() {
        return Collections.unmodifiableCollection(links);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperatorImpl operator = (OperatorImpl) o;

        // name and operatorId are dereferenced without null checks. Links are compared last and in
        // order.
        if (!name.equals(operator.name)) return false;
        if (!operatorId.equals(operator.operatorId)) return false;
        if (coverageType != operator.coverageType) return false;
        return links.equals(operator.links);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + operatorId.hashCode();
        result = 31 * result + coverageType.hashCode();
        result = 31 * result + links.hashCode();
        return result;
    }

    private static Creator<Operator, OperatorImpl> creator;

    public static void setCreator(Creator<Operator, OperatorImpl> creator) {
        OperatorImpl.creator = creator;
    }

    static Operator wrap(OperatorImpl impl) {
        // A null input returns null without touching creator.
        return impl != null ? creator.create(impl) : null;
    }
}
