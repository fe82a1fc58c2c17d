package com.here.android.mpa.venuemaps;

import com.nokia.maps.annotation.HybridPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
@HybridPlus
/**
 * The Venue abstract container class is the parent of all other containers, such as Levels,
 * OuterAreas and Spaces in the Venue.
 *
 */
public class Venue extends PlaceArea {
    private String title;
    private int groundLevel;
    private List<Level> levels;
    private Map<String, Accessor> accessors;
    private Set<Connector> connectors;
    private Content content;
    private String ownerId;
    private String version;

    Venue() {
        this.title = null;
        this.groundLevel = 0;
        this.content = null;
        this.levels = new ArrayList<Level>();
        this.accessors = new HashMap<String, Accessor>();
        this.connectors = new HashSet<Connector>();
        this.ownerId = null;
        this.version = "XML";
    }

    /**
     * Depth-first over children. A later space with the same id replaces the earlier entry.
     */
    private static void addSpaceNodes(Map<String, Connector.Node> map, List<Space> spaces) {
        for (Space space:spaces) {
            String id = space.getId();
            map.put(id, space);
            addSpaceNodes(map, space.getChildren());
        }
    }

    @Override
    final String getId() {
        return this.title;
    }

    final void setGroundLevel(int groundLevel) {
        this.groundLevel = groundLevel;
    }

    final void setContent(Content content) {
        this.content = content;
    }

    final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Also links each level back to this venue, which the getFloor methods of areas and spaces
     * need.
     */
    final void setLevels(List<Level> levels) {
        this.levels = levels;
        for (Level level : levels) {
            level.setVenue(this);
        }
    }

    final void setAccessors(Map<String, Accessor> accessors) {
        this.accessors = accessors;
    }

    final void setConnectors(Set<Connector> connectors) {
        this.connectors = connectors;
    }

    /**
     * A venue covers every level, so it reports Integer.MAX_VALUE rather than a floor index.
     */
    @Override
    final int getFloor() {
        return Integer.MAX_VALUE;
    }

    /**
     * Stores the hash code of the text, not the text itself; e.g. "1" becomes "49". The version
     * must not be null.
     */
    final void setVersion(String version) {
        this.version = Integer.toString(version.hashCode());
    }

    /**
     * Maps ids to every outer area and space on all levels. When ids repeat across levels, the
     * last one visited wins.
     */
    final Map<String, Connector.Node> getNodes ()
    {
        Map<String, Connector.Node> nodes = new HashMap<String, Connector.Node>();
        for (Level level : this.levels) {
            for (OuterArea oa : level.getOuterAreas()) {
                String id = oa.getId();

                nodes.put(id, oa);
                List<Space> spaces = new ArrayList<Space>();
                for (Space space : oa.getSpaces()) {
                    spaces.add(space);
                }

                addSpaceNodes(nodes, spaces);
            }
        }
        return nodes;
    }

    final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Returns the Venue content.
     *
     * @return Null indicate not content stored inside Venue.
     */
    public Content getContent() {
        return this.content;
    }

    /**
     * Returns the zero-based index of the ground level in the list of Levels of the Venue.
     * <p/>
     * Normally the ground level index should be 0, but in case of underground levels,
     * the ground floor index can be other values than 0.
     *
     * @return The zero-based index of the ground level of the Venue.
     */
    public int getGroundLevel() {
        return this.groundLevel;
    }

    /**
     * Returns the Level at the specified floor index.
     *
     * @param floor floor index relative to the ground level.
     * @return The Level at the specified floor index, or null if there is no such Level.
     */
    public Level getLevel(int floor) {
        // floor is relative to the ground level, e.g. ground 2 and floor -1 give list index 1.
        floor += this.groundLevel;
        if ((floor >= 0) && (floor < this.levels.size())) {
            return (Level)this.levels.get(floor);
        }
        return null;
    }

    /**
     * Returns the collection of Levels in this Venue.
     *
     * @return The collection of Levels in this Venue.
     */
    public List<Level> getLevels() {
        // Returns the live list, not a copy.
        return this.levels;
    }

    /**
     * Returns the ID of the owner of this Venue.
     *
     * @return The owner ID, or null if none is set.
     */
    public String getOwnerId() {
        return this.ownerId;
    }
}
