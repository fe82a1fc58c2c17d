/*
 * Builds a paged city search request and turns the parsed CitySearchData into a public
 * CitySearchResult. The constructor wraps its four strings in NavigationConstants, together with a
 * flag that is true when the engine's country code equals the ISO3 country code of Locale.CHINA.
 * The setters then write into that object, which the inherited request field holds. The superclass
 * runs the request through the parser from createParser and calls convertResult on each parsed
 * response.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.NavigationConstants;
import com.here.transit.client.api.ParserFactory;
import com.here.transit.client.api.model.CitySearchData;
import com.here.android.mpa.urbanmobility.CitySearchRequest;
import com.here.android.mpa.urbanmobility.CitySearchResult;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.MapsUtils;

import java.util.Locale;

public class CitySearchRequestImpl extends
		AbstractListRequestImpl {

	@Override
	protected final Object convertResult(Object res) {
		// Logs usage once per converted response, then wraps the data as a CitySearchResultImpl
		// and converts it through its creator.
		CitySearchData md = (CitySearchData) res;
		Analytics.logUsage();
		return CitySearchResultImpl
				.toCitySearchResult(new CitySearchResultImpl(md));
	}

	static {
		MapsUtils.ensureClassLoaded(CitySearchRequest.class);
	}

	private static Creator<CitySearchRequest, CitySearchRequestImpl> creator;

	public CitySearchRequestImpl(String w, String x, String y, String z,
			RequestManager.ResponseListener<CitySearchResult> listener) {
		super(48, new NavigationConstants(w, x, y, z,
			MapsEngine.getCountryCode().equals(Locale.CHINA.getISO3Country())), listener);
	}

	/**
	 * Only the flag in the NavigationConstants is changed; the four constructor strings stay as
	 * given.
	 */
	public final void setFlag(boolean flag) {
		((NavigationConstants) request).setFlag(Boolean.valueOf(flag));
	}

	@Override
	protected final ParserFactory<CitySearchData, NavigationConstants> createParser() {
		return ParserFactory.forCitySearch();
	}

	@Override
	protected final void reset() {
		Analytics.logUsage();
	}

	/**
	 * Records only the page to fetch; the request itself is run by the superclass.
	 */
	@Override
	public final void requestPage(int page) {
		((NavigationConstants) request)
				.setRequestPage(Integer.valueOf(page));
	}

	public static CitySearchRequest toCitySearchRequest(
			CitySearchRequestImpl impl) {
		// A non-null impl needs setCreator to have installed a creator first.
		return impl != null ? creator.create(impl) : null;
	}

	/**
	 * @hide
	 */
	public static void setCreator(
			Creator<CitySearchRequest, CitySearchRequestImpl> creator) {
		CitySearchRequestImpl.creator = creator;
	}

}
