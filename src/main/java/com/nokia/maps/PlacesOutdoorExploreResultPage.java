/*
 * Holds one page of outdoor explore results as parsed by Gson and converts it to the public page
 * type. setConverters installs static converters that tie it to the public page. toNativePage
 * wraps an impl through the creator, and equals unwraps a public page through the accessor, so
 * both kinds compare by field values. getPlaces turns each parsed place into a public Place.
 */
package com.nokia.maps;

import com.google.gson.annotations.SerializedName;
import com.here.android.mpa.search.OutdoorExploreResultPage;
import com.here.android.mpa.search.Place;

import java.util.ArrayList;
import java.util.List;

public class PlacesOutdoorExploreResultPage {
	private static Accessor<OutdoorExploreResultPage, PlacesOutdoorExploreResultPage> accessor;

	private static Creator<OutdoorExploreResultPage, PlacesOutdoorExploreResultPage> creator;

	/**
	 * Null in, null out; setConverters must have run first.
	 */
	static OutdoorExploreResultPage toNativePage(PlacesOutdoorExploreResultPage impl) {
		return impl != null ? creator.create(impl) : null;
	}

	public static void setConverters(Accessor<OutdoorExploreResultPage, PlacesOutdoorExploreResultPage> accessor,
			Creator<OutdoorExploreResultPage, PlacesOutdoorExploreResultPage> creator) {
		PlacesOutdoorExploreResultPage.accessor = accessor;
		PlacesOutdoorExploreResultPage.creator = creator;
	}

	static {
		MapsUtils.ensureClassLoaded(OutdoorExploreResultPage.class);
	}

	@SerializedName("next")
	private String m_next;

	/**
	 * Gson keeps what the no-argument constructor set when a key is absent, so a missing offset
	 * stays 0 and missing items stay an empty list.
	 */
	@SerializedName("offset")
	private Integer m_offset = 0;

	@SerializedName("previous")
	private String m_previous;

	@SerializedName("items")
	private List<PlacesPlace> m_items = new ArrayList<PlacesPlace>();

	@SerializedName("search")
	private PlacesDiscoveryContext m_searchContext;

	public PlacesOutdoorExploreResultPage() {
	}

	/**
	 * Builds a new list on every call, so changes to it do not reach the page.
	 */
	public final List<Place> getPlaces() {
		List<Place> results = new ArrayList<Place>();

		for (PlacesPlace place : m_items) {
			results.add(PlacesPlace.create(place));
		}

		return results;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}
		PlacesOutdoorExploreResultPage other = null;
		// Only an exact class match passes; subclasses of either type are unequal.
		if (getClass() == obj.getClass()) {
			other = (PlacesOutdoorExploreResultPage) obj;
		} else if (OutdoorExploreResultPage.class == obj.getClass()) {
			OutdoorExploreResultPage page = OutdoorExploreResultPage.class.cast(obj);
			// The public page is compared through the impl it wraps.
			other = accessor.get(page);
		} else {
			return false;
		}

		if (m_items == null) {
			if (other.m_items != null) {
				return false;
			}
		} else if (!m_items.equals(other.m_items)) {
			return false;
		}

		if (m_next == null) {
			if (other.m_next != null) {
				return false;
			}
		} else if (!m_next.equals(other.m_next)) {
			return false;
		}

		if (m_offset == null) {
			if (other.m_offset != null) {
				return false;
			}
		} else if (!m_offset.equals(other.m_offset)) {
			return false;
		}

		if (m_previous == null) {
			if (other.m_previous != null) {
				return false;
			}
		} else if (!m_previous.equals(other.m_previous)) {
			return false;
		}

		if (m_searchContext == null) {
			if (other.m_searchContext != null) {
				return false;
			}
		} else if (!m_searchContext.equals(other.m_searchContext)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// With every default (empty items, offset 0, others null) this gives 31 + 1 = 32, then
		// 992, 30752, 953312 and 29552672.
		int hashCode = 31 + (m_items == null ? 0 : m_items.hashCode());

		hashCode = 31 * hashCode + (m_next == null ? 0 : m_next.hashCode());
		hashCode = 31 * hashCode + (m_offset == null ? 0 : m_offset.hashCode());
		hashCode = 31 * hashCode + (m_previous == null ? 0 : m_previous.hashCode());
		hashCode = 31 * hashCode + (m_searchContext == null ? 0 : m_searchContext.hashCode());

		return hashCode;
	}

}
