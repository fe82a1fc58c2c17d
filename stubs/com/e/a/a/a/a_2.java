package com.e.a.a.a;

/**
 * Stand-in for the tile block of the map's quad-tree tile library (outside code that can't be had):
 * one tile as column x, row y and level, as TileHelper uses it. Columns cover 360 degrees of
 * longitude, rows 180 degrees of latitude, both with the same cell size.
 */
public final class a_2 {
    /** Level of the tile. */
    public final int a;
    /** Column (x) of the tile. */
    public final int b;
    /** Row (y) of the tile. */
    public final int c;

    public a_2(int x, int y, int level) {
        this.b = x;
        this.c = y;
        this.a = level;
    }

    /** Checks that a level can be used for tiles. */
    public static void a(int level) {
        if (level < 0 || level > 30) {
            throw new IllegalArgumentException("Invalid level: " + level);
        }
    }

    /** Cell size in degrees at a level: 360 degrees split into 2^level columns. */
    public static double b(int level) {
        return 360.0 / (1L << level);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return a == other.a && b == other.b && c == other.c;
    }

    @Override
    public int hashCode() {
        return (a * 31 + b) * 31 + c;
    }
}
