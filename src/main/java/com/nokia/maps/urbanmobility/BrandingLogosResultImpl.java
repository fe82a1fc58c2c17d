/*
 * Turns a branding-logos response from the transit client into public Link objects and exposes
 * them as a read-only list. Each LinkData is wrapped through LinkImpl, and equality and hashing
 * depend only on the resulting list. The static creator, installed with setCreator, converts an
 * instance into the public BrandingLogosResult, so it must be set before toBrandingLogosResult
 * gets a non-null argument.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.BrandingLogosData;
import com.here.transit.client.api.model.LinkData;
import com.here.android.mpa.urbanmobility.BrandingLogosResult;
import com.here.android.mpa.urbanmobility.Link;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandingLogosResultImpl {

	private static Creator<BrandingLogosResult, BrandingLogosResultImpl> creator;
	private List<Link> links;

	static {
		MapsUtils.ensureClassLoaded(BrandingLogosResult.class);
	}

	public BrandingLogosResultImpl(BrandingLogosData data) {
		List<LinkData> linkList = data.links();

		// A non-empty input is copied into a list presized to the input count. Each element is
		// wrapped in the same order as the response.
		if (!linkList.isEmpty()) {
			links = new ArrayList<Link>(linkList.size());
			for (LinkData l : linkList) {
				links.add(LinkImpl.wrap(new LinkImpl(l)));
			}
		} else {
			// An empty response shares the immutable empty list rather than allocating one, so
			// links is never null once the constructor returns.
			links = Collections.emptyList();
		}
	}

	public final List<Link> getLinks() {
		return Collections.unmodifiableList(links);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		BrandingLogosResultImpl that = (BrandingLogosResultImpl) obj;
		// Two results are equal when their wrapped link lists are equal element by element and in
		// order.
		return (links.equals(that.links));
	}

	@Override
	public int hashCode() {
		return links.hashCode();
	}

	public static void setCreator(
			Creator<BrandingLogosResult, BrandingLogosResultImpl> creator) {
		BrandingLogosResultImpl.creator = creator;
	}

	static BrandingLogosResult toBrandingLogosResult(BrandingLogosResultImpl impl) {
		// Null maps to null. Otherwise the creator installed by setCreator builds the public
		// object, which means a non-null impl passed before setCreator throws
		// NullPointerException.
		return impl != null ? creator.create(impl) : null;
	}
}
