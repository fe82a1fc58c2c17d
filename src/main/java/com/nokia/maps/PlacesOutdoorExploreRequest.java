/*
 * Builds and runs an outdoor explore search held in native code and converts between it and the
 * public request and result types. The constructor creates the native request from a coordinate.
 * Setters validate values, forward them to native code and return a public wrapper for chaining.
 * execute runs the search and parses the returned JSON with the places serializer. The accessor
 * and creator must be installed through set before any setter runs, because toNativeRequest uses
 * the creator.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.OutdoorExploreRequest;
import com.here.android.mpa.search.OutdoorExploreRequest.Filter;
import com.here.android.mpa.search.OutdoorExploreResultPage;
import com.nokia.maps.annotation.Internal;

import java.util.EnumSet;

@Internal
public class PlacesOutdoorExploreRequest extends BaseNativeObject {
	private static Accessor<OutdoorExploreRequest, PlacesOutdoorExploreRequest> accessor;

	private static Creator<OutdoorExploreRequest, PlacesOutdoorExploreRequest> creator;

	public static void set(Accessor<OutdoorExploreRequest, PlacesOutdoorExploreRequest> a,
			Creator<OutdoorExploreRequest, PlacesOutdoorExploreRequest> c) {
		accessor = a;
		creator = c;
	}

	/**
	 * Returns null only for a null impl; otherwise hands impl to the installed creator.
	 */
	private static OutdoorExploreRequest toNativeRequest(PlacesOutdoorExploreRequest impl) {
		return impl != null ? creator.create(impl) : null;
	}

	static {
		MapsUtils.ensureClassLoaded(OutdoorExploreRequest.class);
	}

	public PlacesOutdoorExploreRequest(GeoCoordinate coordinate) {
		// Both checks run before the native request is created.
		Preconditions.checkNotNull(coordinate, "coordinate arguement is null");
		Preconditions.checkArgument(coordinate.isValid(), "coordinate arguement is invalid");
		createRequestNative(GeoCoordinateImpl.get(coordinate));
	}

	public OutdoorExploreResultPage execute() {
		String jsonResponse = executeNative();
		PlacesOutdoorExploreResult response = PlacesSerializer.getInstance().fromJson(jsonResponse, PlacesOutdoorExploreResult.class);

		PlacesOutdoorExploreResultPage nativePage = response.getResults();

		// When the JSON has no results key, the whole body is parsed as a page.
		if (nativePage == null) {
			nativePage = PlacesSerializer.getInstance().fromJson(jsonResponse, PlacesOutdoorExploreResultPage.class);
		}

		// A null page gives a null result.
		return PlacesOutdoorExploreResultPage.toNativePage(nativePage);
	}

	public EnumSet<Filter> getFilter() {
		EnumSet<Filter> filterList = EnumSet.noneOf(Filter.class);

		// Each native value is used as an index into Filter.values(), so it follows declaration
		// order.
		for (int filter : getFilterNative()) {
			filterList.add(Filter.values()[filter]);
		}

		return filterList;
	}

	public OutdoorExploreRequest setFilter(EnumSet<Filter> filterList) {
		int indx = 0;
		int[] filters = new int[filterList.size()];
		Filter[] list = filterList.toArray(new Filter[filterList.size()]);

		for (Filter filter : list) {
			// Each filter is sent as its value() code, in EnumSet order.
			filters[indx++] = filter.value();
		}

		setFilterNative(filters);
		return toNativeRequest(this);
	}

	public native int getRadius();

	public OutdoorExploreRequest setRadius(int radius) {
		// Zero or negative radius is rejected before it reaches native code.
		Preconditions.checkArgument(radius > 0, "radius is invalid");
		setRadiusNative(radius);
		return toNativeRequest(this);
	}

	public native int getMaxResult();

	public OutdoorExploreRequest setMaxResult(int num) {
    	// Zero or negative counts are rejected before they reach native code.
    	Preconditions.checkArgument(num > 0, "num is invalid");
    	setMaxResultNative(num);
    	return toNativeRequest(this);
	}
	
	private native void createRequestNative(GeoCoordinateImpl coordinate);

	private native String executeNative();

	private native int[] getFilterNative();

	private native void setFilterNative(int[] filterList);

	private native void setRadiusNative(int radius);
	
	private native void setMaxResultNative(int num);
}
