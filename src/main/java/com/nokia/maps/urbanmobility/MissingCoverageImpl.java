/*
 * Builds a missing-coverage entry from a data object: a coverage type plus operator and transport
 * lists, with each element converted into its Impl and wrapped into the public type. The getters
 * return unmodifiable views of the lists, and equals and hashCode cover all three fields. wrap
 * builds the public MissingCoverage through the creator set by setCreator, which must be set
 * before wrap is given a non-null instance.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ac;
import com.here.a.a.a.a.aq;
import com.here.a.a.a.a.y;
import com.here.android.mpa.urbanmobility.CoverageType;
import com.here.android.mpa.urbanmobility.MissingCoverage;
import com.here.android.mpa.urbanmobility.Operator;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MissingCoverageImpl {

    static {
        MapsUtils.ensureClassLoaded(MissingCoverage.class);
    }

    private CoverageType coverageType;

    private List<Operator> operators;
    private Collection<Transport> transports;

    public MissingCoverageImpl(y data) {
        // When data.a.c() is false, coverageType falls back to CoverageType.UNKNOWN instead of
        // null.
        this.coverageType = data.a.c() ? CoverageTypeImpl.toCoverageType(data.a.b()) : CoverageType.UNKNOWN;

        Collection<ac> operatorData = data.b();
        // Empty input shares the immutable Collections.emptyList(). Otherwise the list is an
        // ArrayList sized to the input, filled in the data's iteration order.
        if(!operatorData.isEmpty()) {
            this.operators = new ArrayList<Operator>(operatorData.size());
            for (ac operator : operatorData) {
                this.operators.add(OperatorImpl.wrap(new OperatorImpl(operator)));
            }
        } else {
            this.operators = Collections.emptyList();
        }

        // Built the same way as the operator list: empty input shares the immutable empty list,
        // and other input is wrapped element by element.
        final Collection<aq> aqTransportData = data.a();
        if(aqTransportData.isEmpty()) {
            this.transports = Collections.emptyList();
        } else {
            this.transports = new ArrayList<Transport>(aqTransportData.size());

            for (aq transport : aqTransportData) {
                this.transports.add(TransportImpl.wrap(new TransportImpl(transport)));
            }
        }
    }

    public final CoverageType getCoverageType() {
        return coverageType;
    }
    public final Collection<Operator> getOperators() {
        // A read-only view, so callers see the stored list but cannot add to it or remove from it.
        return Collections.unmodifiableCollection(operators);
    }
    public final Collection<Transport> getTransports() {
        return Collections.unmodifiableCollection(transports);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        MissingCoverageImpl that = (MissingCoverageImpl) o;

        if (coverageType != that.coverageType) return false;
        // List equality depends on order. An empty ArrayList and Collections.emptyList() compare
        // equal.
        if (!operators.equals(that.operators)) return false;
        if (!transports.equals(that.transports)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = coverageType.hashCode();
        result = 31 * result + operators.hashCode();
        result = 31 * result + transports.hashCode();
        return result;
    }

    private static Creator<MissingCoverage, MissingCoverageImpl> creator;

    public static void setCreator(Creator<MissingCoverage, MissingCoverageImpl> missingCoverageCreator) {
        creator = missingCoverageCreator;
    }

    static MissingCoverage wrap(MissingCoverageImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
