/*
 * Represents one point of interest, built from a map point, a search link, a collection entry, a
 * saved record or the next maneuver. Each constructor fills name, title, vicinity and coordinate
 * from its source and takes a unique id from a shared counter. loadIcon fetches an icon through
 * ImageLoader when online, and imageCallback builds a MapMarker and notifies the place's listener;
 * with no icon or no connection the listener is notified at once. Title and address lookups fall
 * back across fields, and the match methods compare places and free text.
 */
package com.nokia.maps.nlp;

import android.annotation.SuppressLint;
import android.text.Html;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.nlp.CollectionPlace;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.EventHandler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An extended class for all kind of places. It is used in navigation activity too.
 */
public class Place {
	/**
	 * addAndGet hands out ids from 1 upward, one per constructed Place, shared by every
	 * constructor.
	 */
	private static volatile AtomicInteger idCounter = new AtomicInteger(0);
	private final EventHandler events = new EventHandler();	
	private final int id;
	private String name = null;
	private String vicinity = null;
	private String title = null;
	private Address address = null;	
	private PlaceLink placeLink = null;
	private Maneuver maneuver = null;
	private long distance = 0;
	private GeoCoordinate coordinate = null;
	private String iconUrl = null;
	private MapMarker marker = null;
	private volatile boolean selected = false;
	private int index = -1;
	
	private final EventHandler.Callback imageCallback = new EventHandler.Callback() {
		// Forces the marker to be rebuilt with the loaded image (mandatory true), then notifies
		// the listener with null data.
		@Override
		public boolean callback(Object src, Object value) {
			setImage((Image) value, true);
			events.onEvent(Place.this, null);
			return false;
		}		
	};

	Place(String name, GeoCoordinate mapCenter) {
		id = idCounter.addAndGet(1);
		this.name = name;
		// Copies only latitude and longitude; the altitude is fixed at 2.
		coordinate = new GeoCoordinate(mapCenter.getLatitude(), mapCenter.getLongitude(), 2);
		title = name;	
	}
	
	Place(CollectionPlace place) {
		id = idCounter.addAndGet(1);
		// A null entry leaves coordinate and all texts null, so isValid returns false.
		if(place != null) {
			name = place.getName();
			title = place.getName();
			vicinity = place.getAddress();
			coordinate = place.getCoordinate();
		}
	}

	Place(String name, Address address, GeoCoordinate mapCenter) {
		id = idCounter.addAndGet(1);
		this.name = name;
		this.address = address;
		coordinate = new GeoCoordinate(mapCenter.getLatitude(), mapCenter.getLongitude(), 2);
		if (address != null) 
			vicinity = address.getText();
		title = name;
	}

	Place(String name, PlaceLink placeLink, EventHandler.Callback cb) {
		id = idCounter.addAndGet(1);
		this.name = name;
		this.placeLink = placeLink;
		// The vicinity arrives as HTML, so it is reduced to plain text.
		vicinity = Html.fromHtml(placeLink.getVicinity()).toString();
		coordinate = placeLink.getPosition();
		coordinate.setAltitude(2);
		title = this.placeLink.getTitle(); 
		events.setListener(cb);
	}	

	Place(Maneuver maneuver, long distance) {
		id = idCounter.addAndGet(1);
		this.maneuver = maneuver;
		// The maneuver's next road name fills title, vicinity and name. The distance is reported
		// only for maneuver places.
		coordinate = maneuver.getCoordinate();
		title = maneuver.getNextRoadName();
		vicinity = title;
		name = title;
		this.distance = distance;
	}

	Place(PlaceRecord placeRecord) {
		id = idCounter.addAndGet(1);
		// A null record leaves coordinate null, so isValid returns false.
		if(placeRecord != null) {
			name = placeRecord.name;
			title = placeRecord.title;
			vicinity = placeRecord.vicinity;
			coordinate = new GeoCoordinate(Double.valueOf(placeRecord.latitude), Double.valueOf(placeRecord.longitude), Double.valueOf(placeRecord.altitude));
		}
	}

	public final Place setIndex(int val) {
		index = val;
		return this;
	}
	
	public final Place setName(String val) {
		name = val;
		// Fills the title only when none is set; resetTitle overwrites it unconditionally.
		if (title == null)
			title = name;
		return this;
	}
	
	public final Place resetTitle() {
		title = name;
		return this;
	}	
	
	public final Place setListener(EventHandler.Callback cb) {
		events.setListener(cb);
		return this;
	}

	public final synchronized Place setSelected(boolean val) {
		selected = val;
		return this;
	}
	
	public final synchronized boolean isSelected() {
		return selected;
	}
	
	public final Place loadIcon() {
		// The placeLink icon is used only when no iconUrl is set.
		String icon = (placeLink != null && iconUrl == null ? placeLink.getIconUrl() : iconUrl);				
		// With no icon or no connection, the listener is notified right away, so a caller waiting
		// on it is not left hanging.
		if (icon != null && Utils.isOnline()) {
			ImageLoader loader = new ImageLoader(icon);
			loader.events.setListener(imageCallback);
			loader.load();
		} else
			events.onEvent(this, null);		
		return this;
	}

	public final Place setImage(Image image, boolean mandatory) {
		// A null image never replaces a marker. An existing marker is rebuilt only when mandatory
		// is true.
		if (image != null && (marker == null || mandatory) ) {
			marker = new MapMarker();
			marker.setIcon(image);
			marker.setCoordinate(coordinate);
			marker.setDeclutteringEnabled(true);
			marker.setTitle(getTitle());
		}
		return this;
	}

	public final MapMarker getMarker() {
		return marker;
	}
	
	public final boolean hasAddress() {
		return (address != null);
	}
	
	public final boolean hasPlaceLink() {
		return (placeLink != null);
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getTitle() {
		// Falls back from title to the placeLink title and then to name.
		return (title != null ? title : (placeLink != null ? placeLink.getTitle() : name));
	}
	
	public final String getAddressText() {
		return (address != null ? address.getText() : vicinity);
	}
	
	public final Address getAddress() {
		return address;
	}
	
	public final PlaceLink getPlaceLink() {
		return placeLink;
	}
	
	public final boolean hasManeuver() {
		return (maneuver != null);
	}
	
	final int getDistance() {
		// Returns 0 for any place not built from a maneuver.
		return (hasManeuver() ? (int)distance : 0);	
	}
	
	final String getDistanceText() {
		return (hasManeuver() ? Utils.formatDistance((int)distance, AppConstants.UNIT_SYSTEM) : "");
	}
	
	public final GeoCoordinate getCoordinate() {
		return coordinate;
	}
	
	public final boolean isValid() {
		// Needs a valid coordinate and at least one of maneuver, name, title or vicinity.
		return (coordinate != null && coordinate.isValid() && (maneuver != null || name != null || title != null || vicinity != null));
	}

	public final boolean isSamePlace(Place val) {
		// Matches the same instance, or requires the name, the fuzzy title, the address text and
		// an equal coordinate all to match.
		return (val != null && val.isValid()
				&& (val == this ||
					(matchesName(val.name)
							&& matchesTitle(val.getTitle())
							&& matchesAddress(val.getAddressText())
							&& (val != null && val.isValid() && coordinate.equals(val.coordinate)))));
	}
	
	public final boolean matchesText(String val) {
		// Null or empty text never matches; otherwise any one of name, title or address is enough.
		return (val != null && !val.isEmpty()
				&& (matchesName(val)
						|| matchesTitle(val)
						|| matchesAddress(val)));
	}
	@Override
	public int hashCode() {
		// Hashing uses only the id. equals is not overridden, so equality stays by identity.
		return id;
	}
	
	@SuppressLint("DefaultLocale") public final boolean matchesName(String val) {
		// Both sides are trimmed and compared case-insensitively for an exact match.
		return (val != null && name != null && name.trim().compareToIgnoreCase(val.trim()) == 0);
	}

	/**
	 * The stored title and the trimmed argument are both lower-cased. The match succeeds when
	 * Utils.editDistance is below 2.
	 */
	@SuppressLint("DefaultLocale") public final boolean matchesTitle(String val) {
		String value = null;
		// getTitle's fallbacks apply, so a place without a title is compared by its placeLink
		// title or its name.
		return (val != null 
				&& (value = getTitle()) != null
						&& Utils.editDistance(value.toLowerCase(), val.trim().toLowerCase()) < 2);
	}
	
	@SuppressLint("DefaultLocale") public final boolean matchesAddress(String val) {
		// Two absent vicinities count as a match; one absent side does not.
		return(val == null && vicinity == null ||
				(val != null && vicinity != null 
					&& vicinity.trim().compareToIgnoreCase(val.trim()) == 0));
	}
}
