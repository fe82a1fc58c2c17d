/*
 * Builds a paged city-coverage request and turns the parsed CityCoverageData into a public
 * CityCoverageResult. The constructor wraps its three strings in PlaceData, together with a flag
 * that is true when the engine's country code equals the ISO3 country code of Locale.CHINA. The
 * setters then write into that PlaceData, which the inherited request field holds. The superclass
 * runs the request through the parser from createParser and hands each parsed response to
 * convertResult.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.PlaceData;
import com.here.transit.client.api.ParserFactory;
import com.here.transit.client.api.model.CityCoverageData;
import com.here.transit.client.api.model.GeoPoint;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.CityCoverageRequest;
import com.here.android.mpa.urbanmobility.CityCoverageResult;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.MapsUtils;

import java.util.Date;
import java.util.Locale;

public class CityCoverageRequestImpl extends
		AbstractListRequestImpl {

	@Override
	protected final Object convertResult(Object res) {
		CityCoverageData ccd = (CityCoverageData) res;
		Analytics.logUsage();
		return CityCoverageResultImpl
				.toCityCoverageResult(new CityCoverageResultImpl(ccd));
	}

	static {
		MapsUtils.ensureClassLoaded(CityCoverageRequest.class);
	}

	private static Creator<CityCoverageRequest, CityCoverageRequestImpl> creator;

	public CityCoverageRequestImpl(String x, String y, String z,
			RequestManager.ResponseListener<CityCoverageResult> listener) {
		// The constructor does not check the three strings; they are passed to PlaceData
		// unchanged.
		super(48, new PlaceData(x, y, z,
				MapsEngine.getCountryCode().equals(Locale.CHINA.getISO3Country())), listener);
	}

	public final void setFlag(boolean flag) {
		((PlaceData) request).setFlag(Boolean.valueOf(flag));
	}

	public final void setPageSize(int pageSize) {
		((PlaceData) request).setPageSize(Integer.valueOf(pageSize));
	}

	public final void setPageIndex(int pageIndex) {
		((PlaceData) request).setPageIndex(Integer.valueOf(pageIndex));
	}

	/**
	 * A null coordinate clears the location; otherwise only its latitude and longitude are copied
	 * into a GeoPoint.
	 */
	public final void setLocation(GeoCoordinate geoCoordinate) {
		((PlaceData) request).setLocation(geoCoordinate != null ? new GeoPoint(
				geoCoordinate.getLatitude(), geoCoordinate.getLongitude())
				: null);
	}

	public final void setDate(Date date) {
		((PlaceData) request).setDate(date);
	}

	/**
	 * Null clears the update type. NEW and UPDATED map one-to-one, and any other value falls back
	 * to ALL.
	 */
	public final void setUpdateType(CityCoverageRequest.UpdateType updateType) {
		PlaceData.UpdateType ut = null;

		if (updateType != null) {
			switch (updateType) {
			case NEW:
				ut = PlaceData.UpdateType.NEW;
				break;
			case UPDATED:
				ut = PlaceData.UpdateType.UPDATED;
				break;
			default:
				ut = PlaceData.UpdateType.ALL;
			}
		}

		((PlaceData) request).setUpdateType(ut);
	}

	@Override
	protected final ParserFactory<CityCoverageData, PlaceData> createParser() {
		return ParserFactory.forCityCoverage();
	}

	@Override
	protected final void reset() {
		Analytics.logUsage();
	}

	/**
	 * Records only the page to fetch in the PlaceData.
	 */
	@Override
	public final void requestPage(int page) {
		((PlaceData) request).setRequestPage(Integer.valueOf(page));
	}

	public static CityCoverageRequest toCityCoverageRequest(
			CityCoverageRequestImpl impl) {
		// A non-null impl needs setCreator to have installed a creator first.
		return impl != null ? creator.create(impl) : null;
	}

	/**
	 * @hide
	 */
	public static void setCreator(
			Creator<CityCoverageRequest, CityCoverageRequestImpl> creator) {
		CityCoverageRequestImpl.creator = creator;
	}

}
