/*
 * Mutable holder for the values that external links and intents can set; handlers read them back
 * through the getters. Most setters store their argument as given. setLocation keeps the previous
 * location when given an invalid one, setSearchQuery normalises whitespace, and getLocation hides
 * a stored location that fails validity. isValid accepts a holder that has either a valid location
 * or a non-empty place id. The fields are public, so writing to them directly bypasses the setter
 * checks.
 */
package com.here.app.extintent;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.experience.share.LandingState;
import com.here.mapcanvas.MapScheme;

/**
 * This class holds all attributes that can be set from external sources and control the app's
 * internal behaviour.
 */

public class UriAttributes {

    public String m_destinationAddress;
    public String m_destinationCustomName;
    @Nullable public String m_foreignId;
    @Nullable public LandingState m_landingState;
    public GeoCoordinate m_location;
    public String m_mapLayer;
    @NonNull public MapScheme.OverlayMode m_mapOverlayMode = MapScheme.OverlayMode.NONE;
    @NonNull public MapScheme.ThemeMode m_mapThemeMode = MapScheme.ThemeMode.NORMAL;
    public String m_placeId;
    @Nullable public String m_providerId;
    @Nullable public String m_providerName;
    public String m_searchQuery;
    @Nullable public String m_shareId;
    public String m_sourceAddress;
    public String m_sourceCustomName;
    public String m_title;
    @Nullable public String m_transportMode;
    public Double m_zoomLevel;
    public boolean m_isMyLocation;

    /**
     * A null coordinate counts as invalid; otherwise GeoCoordinate.isValid decides.
     */
    private boolean isValidLocation(@Nullable GeoCoordinate coord) {
        return coord != null && coord.isValid();
    }

    @Nullable
    public String getDestinationAddress() {
        return m_destinationAddress;
    }

    @Nullable
    public String getDestinationCustomName() {
        return m_destinationCustomName;
    }

    @Nullable
    public String getForeignId() {
        return m_foreignId;
    }

    @Nullable
    public LandingState getLandingState() {
        return m_landingState;
    }

    @Nullable
    public GeoCoordinate getLocation() {
        // Returns null when the location is unset or invalid. This covers a coordinate written
        // straight to the public field that fails isValid.
        return hasValidLocation() ? m_location : null;
    }

    public String getMapLayer() {
        return m_mapLayer;
    }

    @NonNull
    public MapScheme.OverlayMode getMapOverlayMode() {
        return m_mapOverlayMode;
    }

    @NonNull
    public MapScheme.ThemeMode getMapThemeMode() {
        return m_mapThemeMode;
    }

    @Nullable
    public String getPlaceId() {
        return m_placeId;
    }

    @Nullable
    public String getProviderId() {
        return m_providerId;
    }

    @Nullable
    public String getProviderName() {
        return m_providerName;
    }

    @Nullable
    public String getSearchQuery() {
        return m_searchQuery;
    }

    @Nullable
    public String getShareId() {
        return m_shareId;
    }

    @Nullable
    public String getSourceAddress() {
        return m_sourceAddress;
    }

    @Nullable
    public String getSourceCustomName() {
        return m_sourceCustomName;
    }

    @Nullable
    public String getTitle() {
        return m_title;
    }

    @Nullable
    public String getTransportMode() {
        return m_transportMode;
    }

    @Nullable
    public Double getZoomLevel() {
        return m_zoomLevel;
    }

    /**
     * Tests the stored field, so a true result means getLocation returns a non-null value.
     */
    public boolean hasValidLocation() {
        return isValidLocation(m_location);
    }

    public boolean isMyLocation() {
        return m_isMyLocation;
    }

    public boolean isValid() {
        // A place id alone is enough. With no location, placeId "abc" gives true, while placeId ""
        // or null gives false.
        return hasValidLocation() || !TextUtils.isEmpty(m_placeId);
    }

    public void setDestinationAddress(@Nullable String address) {
        m_destinationAddress = address;
    }

    public void setDestinationCustomName(@Nullable String customName) {
        m_destinationCustomName = customName;
    }

    public void setForeignId(@Nullable String foreignId) {
        m_foreignId = foreignId;
    }

    /**
     * @param isMyLocation Flag indicating whether this location is my location
     */
    public void setIsMyLocation(boolean isMyLocation) {
        this.m_isMyLocation = isMyLocation;
    }

    public void setLandingState(@Nullable LandingState landingState) {
        m_landingState = landingState;
    }

    /**
     * Stores the location as a valid geo-coordinate. Invalid geo-coordinates are ignored.
     * @param location Location to store
     */
    public void setLocation(@Nullable GeoCoordinate location) {
        // Null or invalid input leaves any earlier location in place, so setLocation(null) cannot
        // clear a stored location.
        if (isValidLocation(location)) {
            m_location = location;
        }
    }

    /**
     * Stores the location as a valid geo-coordinate. Invalid geo-coordinates are ignored.
     * @param lat Latitude
     * @param lng Longitude
     * @param alt Altitude
     */
    public void setLocation(double lat, double lng, double alt) {
        // Validity is judged from latitude and longitude alone; the altitude goes into the new
        // coordinate unchecked.
        if (GeoCoordinateUtils.isValidLocation(lat, lng)) {
            m_location = new GeoCoordinate(lat, lng, alt);
        }
    }

    public void setMapLayer(String mapLayer) {
        m_mapLayer = mapLayer;
    }

    public void setMapOverlayMode(@NonNull MapScheme.OverlayMode overlayMode) {
        m_mapOverlayMode = overlayMode;
    }

    public void setMapThemeMode(@NonNull MapScheme.ThemeMode themeMode) {
        m_mapThemeMode = themeMode;
    }

    public void setPlaceId(@Nullable String placeId) {
        m_placeId = placeId;
    }

    public void setProviderId(@Nullable String providerId) {
        m_providerId = providerId;
    }

    public void setProviderName(@Nullable String providerName) {
        m_providerName = providerName;
    }

    public void setSearchQuery(@Nullable String searchQuery) {
        // Each run of whitespace, including tabs and newlines, becomes one space; for example
        // "coffee \n  shop" becomes "coffee shop". Leading or trailing whitespace turns into a
        // single space rather than being trimmed.
        m_searchQuery = (searchQuery == null ? null : searchQuery.replaceAll("\\s+", " "));
    }

    public void setShareId(@Nullable String shareId) {
        m_shareId = shareId;
    }

    public void setSourceAddress(@Nullable String address) {
        m_sourceAddress = address;
    }

    public void setSourceCustomName(@Nullable String customName) {
        m_sourceCustomName = customName;
    }

    public void setTitle(@Nullable String title) {
        m_title = title;
    }

    public void setTransportMode(@Nullable String transportMode) {
        m_transportMode = transportMode;
    }

    /**
     * Stores the zoom-level.
     * @param zoomLevel Zoom level to store
     */
    public void setZoomLevel(@Nullable Double zoomLevel) {
        // Passing null clears any earlier zoom level.
        m_zoomLevel = zoomLevel;
    }
}
