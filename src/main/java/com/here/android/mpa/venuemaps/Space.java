/*
 * Models a room-like area that belongs to one Level. Package-level setters fill its name,
 * geometry, visibility, images, content and nested child spaces, and public getters expose the
 * content and a copied geometry. The floor number comes from finding its Level in the owning
 * Venue's level list and subtracting the venue's ground-level index. Reading non-null content also
 * logs an analytics event.
 */
package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoCoordinate;
import com.nokia.maps.Analytics;
import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
@HybridPlus
/**
 * Space is logical instance of a room of any other POI in the Venue.
 *
 */
public final class Space extends PlaceArea {
    private String name;
    private LocalizedText localizedName;
    private boolean visible;
    private List<ImageReference> images;
    private List<Space> children;
    /**
     * Package-visible with no accessor in this class, so other classes in the package read and
     * fill it directly.
     */
    Map<String, String> attributes;
    private List<GeoCoordinate> coordinates;
    private Level level;
    private Content content;

    Space(Level level) {
        this.name = null;
        this.localizedName = new LocalizedText();
        this.visible = false;
        this.content = null;
        this.images = new ArrayList<ImageReference>();
        this.children = new ArrayList<Space>();
        this.attributes = new HashMap<String, String>();
        this.coordinates = new ArrayList<GeoCoordinate>();
        // A null level is rejected here because getFloor dereferences it without checking. The
        // Level must also have its Venue set, as Venue.setLevels does, before getFloor is called.
        if (level == null) {
            throw new NullPointerException("Need space level.");
        }
        this.level = level;
    }

    @Override
    final String getId() {
        return this.name;
    }

    final void setContent(Content content) {
        this.content = content;
    }

    final void setName(String name) {
        this.name = name;
    }

    final void setCoordinates(List<GeoCoordinate> coordinates1) {
        this.coordinates = coordinates1;
    }

    final void setVisible(boolean visible1) {
        this.visible = visible1;
    }

    /**
     * With levels [B1, G, L1] and groundLevel 1, a space on L1 gives 2 − 1 = 1 and one on B1 gives
     * −1. If the level is not in the list, a warning is printed and 0 is returned, the same as the
     * ground floor.
     */
    @Override
    final int getFloor() {
        int index = 0;
        List<Level> list = this.level.getVenue().getLevels();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == this.level) {
                index = i - this.level.getVenue().getGroundLevel();
                return index;
            }
        }
        System.out.println("Warning, Space " + this.name + " could not find its Level " + this.level);
        return index;
    }

    final void setImages(List<ImageReference> images1) {
        this.images = images1;
    }

    final LocalizedText getLocalizedName() {
        return this.localizedName;
    }

    /**
     * Returns the internal list, not a copy, so changes made through it alter this Space.
     * Venue.getNodes walks these lists recursively.
     */
    final List<Space> getChildren() {
        return this.children;
    }

    /**
     * Returns the Space content.
     *
     * @return Null indicate not content stored inside Space.
     */
    public final Content getContent() {
        // Analytics logs only when content exists, so null reads are not counted.
        if (content != null) {
            Analytics.getInstance().logSpaceContentAccess();
        }
        return this.content;
    }

    /**
     * Returns the outer geometry of the Space.
     *
     * @return The outer geometry of the Space.
     */
    public final List<GeoCoordinate> getGeometry() {
        // Null coordinates give null. Otherwise each coordinate is rebuilt, so edits to the
        // returned points do not reach the stored geometry.
        List<GeoCoordinate> out = null;
        if (this.coordinates != null) {
            out = new ArrayList<GeoCoordinate>();
            for (GeoCoordinate coordinate : this.coordinates) {
                out.add(new GeoCoordinate(coordinate.getLatitude(), coordinate.getLongitude()));
            }
        }
        return out;
    }
}
