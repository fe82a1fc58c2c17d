package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolygon;
import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@HybridPlus
/**
 * OuterArea is usually a representation of a major segment in the Venue.
 *
 */
public class OuterArea extends Connector.Node {
    private String label;
    private List<ImageReference> images;
    private List<Space> spaces;
    private LocalizedText localizedName;
    private List<GeoCoordinate> coordinates;
    protected Level level;

    OuterArea() {
        this.images = new ArrayList<ImageReference>();
        this.spaces = new ArrayList<Space>();
        this.localizedName = new LocalizedText();
    }

    /**
     * The label serves as the node id in Venue.getNodes.
     */
    @Override
    final String getId() {
        return this.label;
    }

    final void setLabel(String label1) {
        this.label = label1;
    }

    final void setImages(List<ImageReference> images1) {
        this.images = images1;
    }

    /**
     * Floor is the level's index in the venue list minus the ground index, e.g. index 3 with
     * ground 1 gives 2. Levels are matched by identity. If the level is not in the list, this logs
     * and returns 0, the same as the ground floor.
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
        System.out.println("Warning, OuterArea " + this.label + " could not find its Level " + this.level);
        return index;
    }

    final void setSpaces(List<Space> spaces1) {
        this.spaces = spaces1;
    }

    final LocalizedText getLocalizedName() {
        return this.localizedName;
    }

    final void setCoordinates(List<GeoCoordinate> coordinates1) {
        this.coordinates = coordinates1;
    }

    /**
     * Returns the outer geometry of the OuterArea.
     *
     * @return The outer geometry of the OuterArea.
     */
    public GeoPolygon getGeometry() {
        // A new GeoPolygon is built from the stored coordinates on every call.
        return new GeoPolygon(this.coordinates);
    }

    /**
     * Returns the name of the OuterArea.
     *
     * @return The name of the OuterArea.
     */
    public String getName() {
        // Uses the JVM default locale, falling back to the first language added.
        return this.localizedName.get();
    }

    /**
     * Returns the collection of Spaces in this OuterArea.
     *
     * @return The collection of Spaces in this OuterArea.
     */
    public List<Space> getSpaces() {
        List<Space> out = new ArrayList<Space>();
        for (Space space : this.spaces) {
            out.add(space);
        }
        return out;
    }
}
