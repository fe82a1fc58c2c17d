/*
 * Stores latitude/longitude boxes in a quadtree node split into four quadrants around its center,
 * each quadrant created lazily as a LeafNode. add copies an item into every quadrant its box
 * overlaps. A full leaf may be replaced by a child InternalNode one level deeper that covers that
 * quadrant, and the leaf's items plus the new item are re-added into it. getItems descends by
 * point through one quadrant per level to a leaf and returns that leaf's whole list.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

class InternalNode implements Node {
    private final double m_centerLongitude;
    private final double m_centerLatitude;
    /**
     * Distance in degrees from this center to each child center, equal to a child's half-side;
     * e.g. center (10, 20) with 5 puts the north-east child at (15, 25) with 2.5.
     */
    private final double m_quarterDimensionInDegrees;
    private final int m_level;


    /**
     * Null until the first item reaches that quadrant.
     */
    private Node m_northEastCell;
    private Node m_northWestCell;
    private Node m_southWestCell;
    private Node m_southEastCell;

    InternalNode(int level, double centerLatitude, double centerLongitude, double quarterDimensionInDegrees ) {
        m_centerLatitude=centerLatitude;
        m_centerLongitude=centerLongitude;
        m_quarterDimensionInDegrees=quarterDimensionInDegrees;
        m_level=level;
    }

    @Override
    public void add( Item item ) {
        // With non-negative height and width a box reaches one to four quadrants, so a box that
        // crosses a center line is stored in several subtrees.
        Set<CellType> cells=getTargetCellTypes(item);

        for(CellType cell: cells ) {
            add( cell, item );
        }
    }

    @Override
    public Collection<Item> getItems(double latitude, double longitude) {
        CellType cellType=getTargetCellType(latitude,longitude);

        final Node targetSubTree=get(cellType);

        if(targetSubTree==null) {
            return ImmutableList.empty();
        }

        return targetSubTree.getItems( latitude, longitude );
    }

    /**
     * Returns null for an unfilled quadrant; RouteMap's counting walks treat null as zero.
     */
    Node get( CellType cellType){
        switch(cellType){
            case NORTH_WEST:
                return m_northWestCell;
            case NORTH_EAST:
                return m_northEastCell;
            case SOUTH_WEST:
                return m_southWestCell;
            case SOUTH_EAST:
                return m_southEastCell;
        }

        throw new AssertionError(cellType);
    }

    private void set( CellType cellType, Node aNode ){
        switch(cellType){
            case NORTH_WEST:
                 m_northWestCell=aNode;
                 return;
            case NORTH_EAST:
                m_northEastCell=aNode;
                return;
            case SOUTH_WEST:
                m_southWestCell=aNode;
                return;
            case SOUTH_EAST:
                m_southEastCell=aNode;
                return;
        }
        throw new AssertionError(cellType);
    }


    private CellType getTargetCellType( double latitude, double longitude ){
        boolean northFlag=isAtNorth(latitude);
        boolean westFlag=isAtWest(longitude);

        if(northFlag) {
            if(westFlag) {
                return CellType.NORTH_WEST;
            }
            return CellType.NORTH_EAST;
        }

        if(westFlag) {
            return CellType.SOUTH_WEST;
        }
        return CellType.SOUTH_EAST;
    }


    /**
     * Opposite sides are tested on separate edges, so both can hold; e.g. with center latitude 10,
     * a box from 12 down to 8 is both north and south.
     */
    private Set<CellType> getTargetCellTypes( Item item ) {
        Set<CellType> cells=EnumSet.noneOf(CellType.class);

        boolean northFlag=isAtNorth(item);
        boolean westFlag=isAtWest(item);
        boolean southFlag=isAtSouth(item);
        boolean eastFlag=isAtEast(item);

        if(northFlag && westFlag) { cells.add(CellType.NORTH_WEST); }
        if(northFlag && eastFlag) { cells.add(CellType.NORTH_EAST); }
        if(southFlag && westFlag) { cells.add(CellType.SOUTH_WEST); }
        if(southFlag && eastFlag) { cells.add(CellType.SOUTH_EAST); }


        return cells;
    }

    private void add( CellType cell, Item item ) {
        Node targetNode =get(cell);

        // A new empty leaf still goes through the split check below.
        if(targetNode==null){
            targetNode =new LeafNode();
            set(cell, targetNode);
        }

        if(targetNode  instanceof LeafNode) {
           LeafNode leaf=(LeafNode)targetNode;
           if(shouldBeReplaced(leaf,cell)) {
               double leafCenterLatitude=getCellCenterLatitude(cell);
               double leafCenterLongitude=getCellCenterLongitude(cell);
               // The child covers exactly this quadrant: its center is offset by this node's
               // quarter dimension, and its own quarter dimension is half of it.
               targetNode =new InternalNode(m_level+1,leafCenterLatitude,leafCenterLongitude,0.5* m_quarterDimensionInDegrees);

               set(cell, targetNode);

               // Old items go through the new node's add, so they are spread over its quadrants
               // and may split it further; the new item is added after them.
               for(Item i : leaf.getItems()) {
                   targetNode.add(i);
               }
           }
        }

        targetNode.add(item);
    }


    private double getCellCenterLatitude( CellType cell ) {
        switch( cell){
            case NORTH_WEST:
                return m_centerLatitude+ m_quarterDimensionInDegrees;
            case NORTH_EAST:
                return m_centerLatitude+ m_quarterDimensionInDegrees;

            case SOUTH_WEST:
                return m_centerLatitude- m_quarterDimensionInDegrees;
            case SOUTH_EAST:
                return m_centerLatitude- m_quarterDimensionInDegrees;
        }

        throw new AssertionError(cell);
    }

    private double getCellCenterLongitude( CellType cell ) {
        switch( cell){
            case NORTH_WEST:
            case SOUTH_WEST:
                return m_centerLongitude- m_quarterDimensionInDegrees;
            case NORTH_EAST:
            case SOUTH_EAST:
                return m_centerLongitude+ m_quarterDimensionInDegrees;
        }

        throw new AssertionError(cell);
    }


    private boolean shouldBeReplaced(LeafNode leaf, CellType cell ) {

        // Nodes at MAX_LEVEL never split their leaves.
        if(m_level>= RouteMap.MAX_LEVEL){
            return false;
        }

        List<Item> items= leaf.getItems();

        // Checked only when the leaf holds exactly LEAF_CAPACITY items, before the new one is
        // added.
        if(items.size()!=RouteMap.LEAF_CAPACITY){
            return false;
        }

        double cellCenterLatitude=getCellCenterLatitude(cell);
        double cellCenterLongitude=getCellCenterLongitude(cell);

        // No split if any stored item covers the child's center and is larger than this quarter
        // dimension, which is the child's half-side, in both height and width.
        for(Item i : items) {
            if (i.contains(cellCenterLatitude, cellCenterLongitude )) {
                if(i.getHeight()> m_quarterDimensionInDegrees && i.getWidth()> m_quarterDimensionInDegrees) {
                    return false;
                }
            }
        }


        return true;
    }


    private boolean isAtNorth( Item item ) {
        return isAtNorth(item.getNorth());
    }

    private boolean isAtWest( Item item ) {
        return isAtWest(item.getWest());
    }


    private boolean isAtSouth( Item item ) {
        return isAtSouth(item.getSouth());
    }

    private boolean isAtEast( Item item ) {
        return isAtEast(item.getEast());
    }

    /**
     * Strict here and non-strict in isAtSouth, so the center latitude belongs to the south; the
     * longitude pair puts the center meridian in the east.
     */
    private boolean isAtNorth(double latitude) {
        return m_centerLatitude < latitude;
    }

    private boolean isAtWest(double longitude) {
        return m_centerLongitude > longitude;
    }


    private boolean isAtSouth(double latitude) {
        return m_centerLatitude >= latitude;
    }

    private boolean isAtEast( double longitude ) {
        return m_centerLongitude <= longitude;
    }

    enum CellType{
        NORTH_WEST,
        NORTH_EAST,
        SOUTH_WEST,
        SOUTH_EAST
    }


}
