/*
 * Holds a coverage summary for an area: its name, a covered flag, line, stop and connection
 * counts, a coverage type, and optional explored-coverage and city details. All of these are
 * copied out of the parsed response once, in the constructor. Absent optional parts become null,
 * and an absent coverage type becomes UNKNOWN. equals and hashCode cover every field, checking the
 * two optional ones for null.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.aa;
import com.here.android.mpa.urbanmobility.City;
import com.here.android.mpa.urbanmobility.CoverageType;
import com.here.android.mpa.urbanmobility.ExploredCoverage;
import com.here.android.mpa.urbanmobility.NearbyCoverageResult;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class NearbyCoverageResultImpl {

    static {
        MapsUtils.ensureClassLoaded(NearbyCoverageResult.class);
    }

    private String areaName;
    private boolean covered;
    private int lineCount;
    private int stopCount;
    private int connectionCount;
    private CoverageType coverageType;
    private ExploredCoverage exploredCoverage;
    private City city;

    public NearbyCoverageResultImpl(aa result) {
        this.areaName = result.a;
        this.covered = result.b;
        this.lineCount = result.c;
        this.stopCount = result.d;
        this.connectionCount = result.e;

        // A missing coverage type becomes UNKNOWN rather than null, so hashCode can call
        // coverageType.hashCode() without a check.
        this.coverageType =
                result.f.c() ? CoverageTypeImpl.toCoverageType(result.f.b()) : CoverageType.UNKNOWN;

        // Null when result.g.c() is false. Callers of getExploredCoverage must handle that case.
        this.exploredCoverage = result.g.c() ? ExploredCoverageImpl.wrap(new ExploredCoverageImpl(result.g.b())) : null;

        // Goes through CityImpl.toCity rather than a wrap method. The city is null when
        // result.h.c() is false.
        this.city = result.h.c() ? CityImpl.toCity(new CityImpl(result.h.b())) : null;
    }

    public final String getAreaName() {
        return areaName;
    }
    public final boolean isCovered() {
        return covered;
    }

    public final int getLineCount() {
        return lineCount;
    }
    public final int getStopCount() {
        return stopCount;
    }
    public final int getConnectionCount() {
        return connectionCount;
    }
    public final CoverageType getCoverageType() {
        return coverageType;
    }

    public final ExploredCoverage getExploredCoverage() {
        return exploredCoverage;
    }
    public final City getCity() {
        return city;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearbyCoverageResultImpl that = (NearbyCoverageResultImpl) o;

        if (covered != that.covered) return false;
        if (lineCount != that.lineCount) return false;
        if (stopCount != that.stopCount) return false;
        if (connectionCount != that.connectionCount) return false;
        // areaName is dereferenced without a check, unlike the two optional fields below.
        if (!areaName.equals(that.areaName)) return false;
        if (coverageType != that.coverageType) return false;
        // Two null values count as equal here, and a null never equals a non-null value.
        if (exploredCoverage != null ? !exploredCoverage.equals(that.exploredCoverage) : that.exploredCoverage != null)
            return false;
        return !(city != null ? !city.equals(that.city) : that.city != null);

    }

    @Override
    public int hashCode() {
        int result = areaName.hashCode();
        result = 31 * result + (covered ? 1 : 0);
        result = 31 * result + lineCount;
        result = 31 * result + stopCount;
        result = 31 * result + connectionCount;
        result = 31 * result + coverageType.hashCode();
        // A missing optional part contributes 0, which keeps the hash consistent with the null
        // handling in equals.
        result = 31 * result + (exploredCoverage != null ? exploredCoverage.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        return result;
    }

    private static Creator<NearbyCoverageResult, NearbyCoverageResultImpl> creator;

    public static void setCreator(Creator<NearbyCoverageResult, NearbyCoverageResultImpl> resultCreator) {
        creator = resultCreator;
    }

    static NearbyCoverageResult wrap(NearbyCoverageResultImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
