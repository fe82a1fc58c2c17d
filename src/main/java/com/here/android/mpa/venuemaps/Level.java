package com.here.android.mpa.venuemaps;

import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * An OuterArea finds its floor through this object's venue, so a Level must be attached to a Venue
 * before getFloor is called on its areas.
 */
@Deprecated
@HybridPlus
/**
 * Level is a abstract container class for the Venue. Level indicate the different floors Venue is
 * logically partitioned.
 *
 */
public class Level {
    private Venue venue;
    private List<OuterArea> outerAreas;
    private Set<List<Integer>> tileIndexes;

    Level() {
        this.outerAreas = new ArrayList<OuterArea>();
    }

    final Venue getVenue() {
        return this.venue;
    }

    /**
     * Sets the area's back-reference. An area already in the list (by equals) is skipped and keeps
     * its current level.
     */
    final void addOuterArea(OuterArea outerArea) {
        if (!this.outerAreas.contains(outerArea)) {
            outerArea.level = this;
            this.outerAreas.add(outerArea);
        }
    }

    final void setVenue(Venue venue1) {
        this.venue = venue1;
    }

    final void setTileIndexes(Set<List<Integer>> tileIndexes) {
        this.tileIndexes = tileIndexes;
    }

    /**
     * Returns the collection of OuterArea's in this level.
     *
     * @return The collection of OuterArea's in this level.
     */
    public List<OuterArea> getOuterAreas() {
        // Returns a new list on each call. The OuterArea objects themselves are shared.
        List<OuterArea> out = new ArrayList<OuterArea>();
        for (OuterArea outerArea : this.outerAreas) {
            out.add(outerArea);
        }
        return out;
    }

}
