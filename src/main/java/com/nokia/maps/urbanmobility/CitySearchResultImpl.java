/*
 * Holds one page of city search results: a timestamp, paging counts and the cities, each built
 * from CityData through CityImpl. Equality and hashing use all of these fields. The creator
 * installed through setCreator converts an instance into the public CitySearchResult, and the
 * coverage subclass builds on this constructor.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CityData;
import com.here.transit.client.api.model.CitySearchData;
import com.here.android.mpa.urbanmobility.City;
import com.here.android.mpa.urbanmobility.CitySearchResult;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CitySearchResultImpl {

	private Date timestamp;
	private int totalCount;
	private int pageSize;
	private int pageNumber;
	private List<City> cities;

	static {
		MapsUtils.ensureClassLoaded(CitySearchResult.class);
	}

	private static Creator<CitySearchResult, CitySearchResultImpl> creator;

	public CitySearchResultImpl(CitySearchData data) {
		// The timestamp is stored as given, and getTimestamp copies it on each call.
		timestamp = data.timestamp;
		totalCount = data.totalCount;
		pageSize = data.pageSize;
		pageNumber = data.pageNumber;
		List<CityData> cityList = data.cities();

		// Cities keep response order; an empty input shares the immutable empty list, so cities is
		// never null.
		if (!cityList.isEmpty()) {
			cities = new ArrayList<City>(cityList.size());
			for (CityData c : cityList) {
				cities.add(CityImpl.toCity(new CityImpl(c)));
			}
		} else {
			cities = Collections.emptyList();
		}
	}

	public final Date getTimestamp() {
		// Returns a copy so callers cannot change the stored timestamp; the timestamp must be
		// non-null.
		return new Date(this.timestamp.getTime());
	}

	public final int getTotalCount() {
		return this.totalCount;
	}

	public final int getPageSize() {
		return this.pageSize;
	}

	public final int getPageNumber() {
		return this.pageNumber;
	}

	public final List<City> getCities() {
		return Collections.unmodifiableList(cities);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CitySearchResultImpl that = (CitySearchResultImpl) obj;
		// The int fields are checked before the timestamp and the list; a null timestamp would
		// throw here.
		return (this.totalCount == that.totalCount &&
				this.pageSize == that.pageSize &&
				this.pageNumber == that.pageNumber &&
				this.timestamp.equals(that.timestamp) &&
				this.cities.equals(that.cities));
	}

	@Override
	public int hashCode() {
		// The same fields as equals, combined with a multiplier of 31, keep equal objects at equal
		// hashes.
		int result = timestamp.hashCode();
		result = 31 * result + totalCount;
		result = 31 * result + pageSize;
		result = 31 * result + pageNumber;
		result = 31 * result + cities.hashCode();
		return result;
	}

	/**
	 * @hide
	 */
	public static void setCreator(
			Creator<CitySearchResult, CitySearchResultImpl> creator) {
		CitySearchResultImpl.creator = creator;
	}

	static CitySearchResult toCitySearchResult(CitySearchResultImpl impl) {
		// A non-null impl needs setCreator to have installed a creator first.
		return impl != null ? creator.create(impl) : null;
	}

}
