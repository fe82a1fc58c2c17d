/*
 * Extends the city search result with a second list of coverage cities, each built from CityData
 * through CityImpl. Equality and hashing combine the inherited search fields with this list. The
 * creator installed through setCreator2 converts an instance into the public CityCoverageResult.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CityCoverageData;
import com.here.transit.client.api.model.CityData;
import com.here.android.mpa.urbanmobility.City;
import com.here.android.mpa.urbanmobility.CityCoverageResult;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityCoverageResultImpl extends CitySearchResultImpl {

	/**
	 * Holds the coverage cities in response order, or the shared empty list when there are none;
	 * it is never null after construction.
	 */
	private List<City> cities2;

	static {
		MapsUtils.ensureClassLoaded(CityCoverageResult.class);
	}

	private static Creator<CityCoverageResult, CityCoverageResultImpl> creator;

	public CityCoverageResultImpl(CityCoverageData data) {
		// The superclass builds timestamp, paging counts and the main city list from the same data
		// before the coverage list is filled.
		super(data);

		List<CityData> coverageCityList = data.coverageCities();

		if (!coverageCityList.isEmpty()) {
			cities2 = new ArrayList<City>(coverageCityList.size());
			for (CityData cityData : coverageCityList) {
				cities2.add(CityImpl.toCity(new CityImpl(cityData)));
			}
		} else {
			cities2 = Collections.emptyList();
		}
	}

	public final List<City> getCities2() {
		return Collections.unmodifiableList(cities2);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CityCoverageResultImpl that = (CityCoverageResultImpl) obj;
		// Equal only when the inherited search fields and the coverage list both match; the class
		// check comes first, so the cast below cannot fail.
		return (super.equals(obj) && cities2.equals(that.cities2));
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the coverage list into the inherited hash with the same multiplier of 31.
		result = 31 * result + cities2.hashCode();
		return result;
	}

	/**
	 * @hide
	 */
	public static void setCreator2(
			Creator<CityCoverageResult, CityCoverageResultImpl> creator) {
		CityCoverageResultImpl.creator = creator;
	}

	static CityCoverageResult toCityCoverageResult(CityCoverageResultImpl impl) {
		// A non-null impl needs setCreator2 to have installed a creator first.
		return impl != null ? creator.create(impl) : null;
	}

}
