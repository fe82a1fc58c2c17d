package com.here.live.core.utils;

import com.e.a.a.a.a_2;
import com.here.live.core.data.Geolocation;

import java.util.HashSet;
import java.util.Set;

public class TileHelper {

    public static final int MIN_LEVEL = 0;
    /**
     * getQuadKey clips requested levels to MIN_LEVEL..MAX_LEVEL.
     */
    public static final int MAX_LEVEL = 30;

    public static final int MIN_LEVEL_SUPPORTED_BY_THE_MAP = 1;
    public static final int MAX_LEVEL_SUPPORTED_BY_THE_MAP = 19;

    private TileHelper() {
    }

    private static final String WHOLE_WORLD_QUAD_KEY = "";

    /**
     * Calculate Here Quadkey for given Location and level
     * Quad Tree Node union of the 4 quadrants
     *
     * @param geolocation Geolocation position to translate
     * @param level       TileHelper level of the quadtree
     * @return the string for the quadkey
     */
    public static String getQuadKey(final Geolocation geolocation, int level) {

        final double latitude = geolocation.latitude;
        final double longitude = geolocation.longitude;

        // Out-of-range levels are clamped, not rejected.
        level = clipLevel(level);

        a_2.a(level);

        // Wraps longitude into [-180, 180), e.g. 190 becomes 190 - 360 = -170.
        double longitudeWithoutOverflow = longitude - Math.floor((longitude + 180)
                / 360) * 360;

        // Both axes use the same cell size, so a level has half as many latitude rows as longitude
        // columns.
        double latCellDimension = a_2.b(level);

        // Clamped to rows 0..2^(level-1)-1, so latitude ±90 still lands in a valid row.
        final int latitudeCellNum =
                Math.max(0, Math.min((1 << (level - 1)) - 1, (int) ((latitude + 90) / latCellDimension)));
        final int longitudeCellNum = (int) ((longitudeWithoutOverflow + 180) / latCellDimension);

        return blockToQuadKey(new a_2(longitudeCellNum, latitudeCellNum, level));
    }

    private static int clipLevel(int level) {
        return Math.min(Math.max(MIN_LEVEL, level), MAX_LEVEL);
    }

    public static String blockToQuadKey(a_2 block) {
        return tileXYToQuadKey(block.b, block.c, block.a);
    }

    protected static a_2 quadKeyToBlock(final String quadKeyStr) {

        // Each digit adds one bit to x and y, most significant first: '1' sets x, '2' sets y, '3'
        // sets both. Example: "13" gives x 3, y 1, level 2. Any other character throws
        // IllegalArgumentException.
        int len = quadKeyStr.length();
        int x = 0;
        int y = 0;

        for (int i = len; i > 0; i--) {
            int mask = 1 << (i - 1);

            switch (quadKeyStr.charAt(len - i)) {
                case '0':
                    break;

                case '1':
                    x |= mask;
                    break;

                case '2':
                    y |= mask;
                    break;

                case '3':
                    x |= mask;
                    y |= mask;
                    break;

                default:
                    throw new IllegalArgumentException("Invalid QuadKey digit sequence");
            }
        }

        return new a_2(x, y, len);
    }

    /**
     * Convert tile coordinates into a string with quadkey
     *
     * @param x     X component of the tile
     * @param y     Y component of the tile
     * @param level Level of the tile
     * @return The string for the corresponding tile
     */
    public static String tileXYToQuadKey(int x, int y, int level) {
        StringBuilder quadKey = new StringBuilder();

        // Inverse of quadKeyToBlock: x 3, y 1, level 2 gives "13". Bits above level are ignored,
        // and level 0 yields a zero-length key.
        for (int i = level; i > 0; i--) {
            char digit = '0';
            int mask = 1 << (i - 1);

            if ((x & mask) != 0) {
                digit++;
            }
            if ((y & mask) != 0) {
                digit++;
                digit++;
            }
            quadKey.append(digit);
        }

        return quadKey.toString();
    }

    /**
     * Calculate the adjacents Quadkeys for any given Quadkey
     * Generate the set made of the given Quadkey and the Quadkeys adjacent to it. In border cases,
     * fewer elements may be returned.
     *
     * @param quadKey Quadkey to calculate its neighbours
     * @return the set of neighbour Quadkeys
     */
    public static Set<String> getNeighbourKeys(String quadKey) {
        Set<String> neighbourKeys = new HashSet<>();
        // A zero-length key has no neighbours, so the set then holds only WHOLE_WORLD_QUAD_KEY.
        if (quadKey.length() <= 0) {
            neighbourKeys.add(WHOLE_WORLD_QUAD_KEY);
        } else {
            a_2 tile = quadKeyToBlock(quadKey);
            Set<a_2> neighbourTiles = getNeighbourBlocks(tile, 1);
            for (a_2 block : neighbourTiles) {
                String neighbourKey = TileHelper.blockToQuadKey(block);
                neighbourKeys.add(neighbourKey);
            }
        }
        return neighbourKeys;
    }

    public static Set<a_2> getNeighbourBlocks(a_2 blocks,
                                              int neighbourDistance) {
        final int x = blocks.b;
        final int y = blocks.c;
        final int level = blocks.a;

        final Set<a_2> neighbourBlocks = new HashSet<>();
        // Visits the (2d+1)² square around the tile, the tile itself included. Columns wrap
        // around. A row past a pole is mirrored back and shifted by half the columns, which is
        // 180° of longitude. The set drops duplicates, so fewer blocks come back near the poles.
        for (int currentX = (x - neighbourDistance); currentX <= x
                + neighbourDistance; currentX++) {
            for (int currentY = (y - neighbourDistance); currentY <= y
                    + neighbourDistance; currentY++) {
                int correctedCurrentX;
                int correctedCurrentY;
                if (validY(currentY, level)) {
                    correctedCurrentX = normalizeX(currentX, level);
                    correctedCurrentY = currentY;
                } else {
                    correctedCurrentX = normalizeX(
                            add180DegreesOfLongitudeToX(currentX, level),
                            level);
                    correctedCurrentY = normalizeY(currentY, level);
                }
                a_2 correctedNeighbourBlock = new a_2(correctedCurrentX,
                        correctedCurrentY, level);
                neighbourBlocks.add(correctedNeighbourBlock);
            }
        }
        return neighbourBlocks;
    }

    private static int normalizeY(int y, int level) {
        int halfNumberOfRowsAtThisLevel = (1 << level) / 2;
        int normalizedY = mod(y, halfNumberOfRowsAtThisLevel);
        // Java division truncates toward zero, so the parity test is flipped for negative y.
        // Example at level 2, with two rows: y -1 becomes 0 and y 2 becomes 1.
        boolean oddRow = ((y / halfNumberOfRowsAtThisLevel) % 2 != (y >= 0 ? 0
                : 1));
        if (oddRow) { // mirror rows reflected across a pole
            normalizedY = halfNumberOfRowsAtThisLevel - 1 - normalizedY;
        }
        return normalizedY;
    }

    private static int add180DegreesOfLongitudeToX(int x, int level) {
        return x + (1 << level) / 2; // 180 degrees of longitude
    }

    private static int normalizeX(int x, int level) {
        int numberOfColumnsAtThisLevel = 1 << level;
        return mod(x, numberOfColumnsAtThisLevel);
    }

    private static int mod(int x, int n) {
        // The result is always in 0..n-1, e.g. mod(-1, 4) is 3 where -1 % 4 is -1.
        return ((x % n) + n) % n;
    }

    private static boolean validY(int y, int level) {
        // Valid rows are 0..2^(level-1)-1.
        return y >= 0 && y <= (1 << (level - 1)) - 1;
    }
}
