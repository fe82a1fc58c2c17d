/*
 * Splits a latitude/longitude square into four quadrants around a centre point and routes items
 * and point lookups into them, forming a quadtree whose leaves are LeafNode. Adding an item copies
 * it into every quadrant its rectangle touches, so one item can sit in several leaves. Quadrants
 * are created lazily. A leaf that fills up is replaced by a child InternalNode one level deeper
 * with half the quarter size, and the leaf's items are re-added to it. A lookup descends one
 * quadrant per level and returns the whole list of the leaf it reaches, which holds candidates
 * rather than exact hits.
 */
package com.here.automotive.dticlient.model;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Tree node which is divided into four squarish cells. Each cell can be either another
 * internal node or a leaf node.
 */
class InternalNode implements Node {
    private final double m_centerLatitude;
    private final double m_centerLongitude;
    /**
     * Half the side of each quadrant: quadrant centres lie this far from the node centre on both
     * axes, so the node spans its centre ± twice this value.
     */
    private final double m_quarterDimensionInDegrees;
    /**
     * Depth of this node; it is compared with RouteMap.MAX_LEVEL to stop splitting.
     */
    private final int m_level;
    /**
     * Null until the first item lands in that quadrant; getItems treats a null quadrant as empty.
     */
    private Node m_northWestCell;
    private Node m_northEastCell;
    private Node m_southWestCell;
    private Node m_southEastCell;

    enum CellType {
        NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST;
    }

    InternalNode(final int level,
                 final double centerLatitude,
                 final double centerLongitude,
                 final double quarterDimensionInDegrees) {
        m_centerLatitude = centerLatitude;
        m_centerLongitude = centerLongitude;
        m_quarterDimensionInDegrees = quarterDimensionInDegrees;
        m_level = level;
    }

    @Override
    public void add(final Item item) {
        // With centre (50, 10), an item spanning latitudes 49–51 and longitudes 9–11 is added to
        // all four quadrants, while one at 51–52 by 11–12 goes only to NORTH_EAST.
        for (final CellType targetCell : getTargetCellTypes(item)) {
            add(targetCell, item);
        }
    }

    @Override
    public Collection<Item> getItems(final double latitude, final double longitude) {
        // A point maps to exactly one quadrant, unlike an item; the recursion ends at a leaf,
        // whose getItems ignores the coordinates and returns its own live list.
        final Node targetCell = get(getTargetCellType(latitude, longitude));
        return (targetCell == null) ? ImmutableList.<Item>of() : targetCell.getItems(latitude, longitude);
    }

    Node get(final CellType cell) {
        Node result = null;

        switch (cell) {
            case NORTH_WEST:
                result = m_northWestCell;
                break;
            case NORTH_EAST:
                result = m_northEastCell;
                break;
            case SOUTH_WEST:
                result = m_southWestCell;
                break;
            case SOUTH_EAST:
                result = m_southEastCell;
                break;
            default:
                // Unreachable for the four current constants; it only fires for a CellType value
                // added without a matching case.
                throw new AssertionError(cell);
        }
        return result;
    }

    private void set(final CellType cell, final Node value) {
        switch (cell) {
            case NORTH_WEST:
                m_northWestCell = value;
                break;
            case NORTH_EAST:
                m_northEastCell = value;
                break;
            case SOUTH_WEST:
                m_southWestCell = value;
                break;
            case SOUTH_EAST:
                m_southEastCell = value;
                break;
            default:
                throw new AssertionError(cell);
        }
    }

    private CellType getTargetCellType(final double latitude, final double longitude) {
        final boolean northernLatitude = isAtNorth(latitude);
        final boolean westernLongitude = isAtWest(longitude);

        // Ties fall to south and east: a latitude equal to the centre is not north, and a
        // longitude equal to the centre is not west.
        return northernLatitude ?
                (westernLongitude ? CellType.NORTH_WEST : CellType.NORTH_EAST) :
                (westernLongitude ? CellType.SOUTH_WEST : CellType.SOUTH_EAST);
    }

    private Set<CellType> getTargetCellTypes(final Item item) {
        final Set<CellType> result = EnumSet.noneOf(CellType.class);

        // The north edge decides north membership and the south edge decides south membership, so
        // an item straddling the centre latitude qualifies for both rows; columns work the same
        // way.
        final boolean atNorth = isAtNorth(item);
        final boolean atWest = isAtWest(item);
        final boolean atSouth = isAtSouth(item);
        final boolean atEast = isAtEast(item);

        if (atNorth && atWest) {
            result.add(CellType.NORTH_WEST);
        }

        if (atNorth && atEast) {
            result.add(CellType.NORTH_EAST);
        }

        if (atSouth && atWest) {
            result.add(CellType.SOUTH_WEST);
        }

        if (atSouth && atEast) {
            result.add(CellType.SOUTH_EAST);
        }

        return result;
    }

    private void add(final CellType targetCell, final Item item) {
        Node targetNode = get(targetCell);
        if (targetNode == null) {
            targetNode = new LeafNode();
            set(targetCell, targetNode);
        }

        if (targetNode instanceof LeafNode) {
            final LeafNode targetLeafNode = (LeafNode) targetNode;
            // The check runs before the new item is added, so it sees the eight items already
            // held; the ninth item triggers the split, and if the split is refused the leaf grows
            // past eight.
            if (shouldBeReplaced(targetLeafNode, targetCell)) {
                final double childCenterLatitude = getCellCenterLatitude(targetCell);
                final double childCenterLongitude = getCellCenterLongitude(targetCell);
                // A NORTH_EAST child of centre (50, 10) with quarter 1 gets centre (51, 11) and
                // quarter 0.5, so it spans exactly that quadrant, 50–52 by 10–12.
                final double childQuarterDimensionInDegrees = m_quarterDimensionInDegrees * 0.5;

                targetNode = new InternalNode(m_level + 1,
                        childCenterLatitude,
                        childCenterLongitude,
                        childQuarterDimensionInDegrees);
                set(targetCell, targetNode);

                // Re-adding through the new node spreads the old items over its quadrants,
                // possibly splitting again one level down, before the new item is added.
                for (final Item child : targetLeafNode.getItems()) {
                    targetNode.add(child);
                }
            }
        }

        targetNode.add(item);
    }

    private double getCellCenterLatitude(final CellType cell) {
        double result = 0;

        switch (cell) {
            case NORTH_WEST:
            case NORTH_EAST:
                result = m_centerLatitude + m_quarterDimensionInDegrees;
                break;
            case SOUTH_WEST:
            case SOUTH_EAST:
                result = m_centerLatitude - m_quarterDimensionInDegrees;
                break;
            default:
                throw new AssertionError(cell);
        }

        return result;
    }

    private double getCellCenterLongitude(final CellType cell) {
        double result = 0;

        switch (cell) {
            case NORTH_WEST:
            case SOUTH_WEST:
                result = m_centerLongitude - m_quarterDimensionInDegrees;
                break;
            case NORTH_EAST:
            case SOUTH_EAST:
                result = m_centerLongitude + m_quarterDimensionInDegrees;
                break;
            default:
                throw new AssertionError(cell);
        }

        return result;
    }

    private boolean shouldBeReplaced(final LeafNode specified, final CellType targetCell) {
        boolean result = false;

        // Maximum depth of the tree: below it leaves are never split.
        if (m_level < RouteMap.MAX_LEVEL) {
            final List<Item> targetItems = specified.getItems();
            // Equality, not at-least: a leaf that grew past MAXIMUM_ITEM_SIZE after a refused
            // split no longer matches and stays a leaf.
            if (targetItems.size() == LeafNode.MAXIMUM_ITEM_SIZE) {
                final double targetCellCenterLatitude = getCellCenterLatitude(targetCell);
                final double targetCellCenterLongitude = getCellCenterLongitude(targetCell);

                result = true;
                // m_quarterDimensionInDegrees is half the target quadrant's side, so a vetoing
                // item must contain the quadrant centre and exceed half the quadrant in both
                // height and width.
                for (final Item child : targetItems) {
                    // Don't construct a node if an item entirely covers this area:
                    if (child.contains(targetCellCenterLatitude, targetCellCenterLongitude) &&
                            child.getHeight() > m_quarterDimensionInDegrees &&
                            child.getWidth() > m_quarterDimensionInDegrees) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    private boolean isAtNorth(final Item item) {
        return isAtNorth(item.getNorth());
    }

    private boolean isAtWest(final Item item) {
        return isAtWest(item.getWest());
    }

    private boolean isAtSouth(final Item item) {
        return isAtSouth(item.getSouth());
    }

    private boolean isAtEast(final Item item) {
        return isAtEast(item.getEast());
    }

    private boolean isAtNorth(final double latitude) {
        // Strict here but non-strict in isAtSouth, so a latitude equal to the centre counts only
        // as south.
        return m_centerLatitude < latitude;
    }

    private boolean isAtWest(final double longitude) {
        return m_centerLongitude > longitude;
    }

    private boolean isAtSouth(final double latitude) {
        return m_centerLatitude >= latitude;
    }

    private boolean isAtEast(final double longitude) {
        return m_centerLongitude <= longitude;
    }
}
