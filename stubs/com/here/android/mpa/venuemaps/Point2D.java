/*
 * Stand-in for the map SDK's 2D point of its venue geometry (outside code that can't be had;
 * Android has no java.awt.geom): a point of double coordinates, equal by value.
 */
package com.here.android.mpa.venuemaps;

public final class Point2D {
    private Point2D() {
    }

    public static final class Double {
        public final double x;
        public final double y;

        public Double(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Double && ((Double) o).x == x && ((Double) o).y == y;
        }

        @Override
        public int hashCode() {
            return java.lang.Double.hashCode(x) * 31 + java.lang.Double.hashCode(y);
        }
    }
}
