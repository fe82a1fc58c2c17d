/*
 * Represents an undirected link of a given class between two nodes, each of which reports a floor
 * and an id. The constructor rejects a null class or node. Equality ignores node order, so A to B
 * equals B to A when the classes match. hashCode uses only the class, which keeps it consistent
 * with that equality.
 */
package com.here.android.mpa.venuemaps;

class Connector {
    static abstract class Node {
        abstract int getFloor();

        abstract String getId();
    }

    private final Node node1;
    private final Node node2;
    private final String connectorClass;

    public Connector(String connectorClass, Node node1, Node node2) {
        // The message names the id of each node that is non-null, which helps locate failed
        // lookups.
        if(connectorClass==null || node1==null || node2==null)
            throw new NullPointerException("connectorClass " + connectorClass
                    + ", node1 " + (node1==null ? "null" : "id "+node1.getId())
                    + ", node2 " + (node2==null ? "null" : "id "+node2.getId()));
        this.connectorClass = connectorClass;
        this.node1 = node1;
        this.node2 = node2;
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && other instanceof Connector
                && connectorClass.equals(((Connector) other).connectorClass)
                && (node1 == ((Connector) other).node1 && node2 == ((Connector) other).node2
                || node1 == ((Connector) other).node2 && node2 == ((Connector) other).node1);
    }

    public String getConnectorClass() {
        return connectorClass;
    }

    public Node getNode1() {
        return node1;
    }

    public Node getNode2() {
        return node2;
    }

    /**
     * Returns -1 when no node on the other side of the given level is found.
     */
    public int getOtherLevelIndex(int levelIndex) {
        Node otherLevelNode = getOtherLevelNode(levelIndex);
        return (otherLevelNode == null ? -1 : otherLevelNode.getFloor());
    }

    public Node getOtherLevelNode(int levelIndex) {
        int levelIndex1 = node1.getFloor();
        int levelIndex2 = node2.getFloor();
        // With nodes on floors 2 and 3, level 2 gives node2, level 3 gives node1 and level 5 gives
        // null; with both nodes on floor 2, level 2 gives node1.
        if (levelIndex == levelIndex1 && levelIndex != levelIndex2)
            return node2;
        if (levelIndex == levelIndex2)
            return node1;
        return null;
    }

    @Override
    public final int hashCode() {
        return getConnectorClass().hashCode();
    }
}
