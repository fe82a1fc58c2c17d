/*
 * Top-level explore response mapped by Gson, with the result page under the results key and the
 * discovery context under search. equals and hashCode compare both fields and treat null as a
 * value.
 */
package com.nokia.maps;

import com.google.gson.annotations.SerializedName;

public class PlacesOutdoorExploreResult {
	@SerializedName("results")
	private PlacesOutdoorExploreResultPage m_results;

	@SerializedName("search")
	private PlacesDiscoveryContext m_searchContext;

	public PlacesOutdoorExploreResult() {
	}

	public final PlacesOutdoorExploreResultPage getResults() {
		return m_results;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		PlacesOutdoorExploreResult other = (PlacesOutdoorExploreResult) obj;

		// Two null pages count as equal.
		if (m_results == null) {
			if (other.m_results != null) {
				return false;
			}
		} else if (!m_results.equals(other.m_results)) {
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
		// With both fields null this gives 31, then 31 * 31 = 961.
		int hashCode = 31 + (m_results == null ? 0 : m_results.hashCode());
		hashCode = 31 * hashCode + (m_searchContext == null ? 0 : m_searchContext.hashCode());

		return hashCode;
	}
}
