/*
 * Builds SQL fragments and argument arrays for item queries: quad-key prefix filters, subscription
 * IN lists, bounding-box conditions and a centre-distance sort. Filter fragments start with " AND
 * " so they append to a base condition such as BASE_CONDITION. The arrays, merged with
 * joinStringArrays, must follow the order of the ? placeholders in the combined text.
 */
package com.here.live.core.database;

import com.here.live.core.data.BoundingBox;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

public class QueryUtils {

    /**
     * This is a pure filter string without any select argument
     * and always evaluates to true.
     */
    public static final String BASE_CONDITION = "1=1";

    /**
     * This method produces a filter with {@code numCols} repetitions of
     * <code>quad_key LIKE ?</code>.
     */
    static String getQuadKeyFilterString(int numCols) {
        return getOrFilterString(ItemsTable.Columns.QUAD_KEY, "LIKE ?", numCols);
    }

    /**
     * Zero subscriptions give an empty string, so no subscription filter applies; two give " AND
     * subscription IN (?,?)".
     */
    static String getSubscriptionIdFilterString(int numCols) {
        String filterString = "";
        if (numCols > 0) {
            filterString = " AND " + ItemsTable.Columns.SUBSCRIPTION + createInClause(numCols);
        }
        return filterString;
    }

    /**
     * Three columns give " AND (quad_key LIKE ? OR quad_key LIKE ? OR quad_key LIKE ?)"; zero
     * gives an empty string. The parentheses keep the ORs from binding with neighbouring AND
     * terms.
     */
    private static String getOrFilterString(String columnName, String LIKE, int numCols) {
        String filterString = "";
        if (numCols != 0) {
            StringBuilder builder = new StringBuilder(" AND (")
                    .append(columnName).append(" ").append(LIKE);
            for (int i = 1; i < numCols; ++i) {
                builder.append(" OR ").append(columnName).append(" ").append(LIKE);
            }
            builder.append(")");
            filterString = builder.toString();
        }
        return filterString;
    }

    /**
     * Subscription ids come first, then each quad key with % appended for a prefix match, so the
     * selection must place subscription placeholders before quad-key ones: [a, b] and [12] give
     * [a, b, 12%].
     */
    static String[] createSelectionArgsFromSubscriptionsAndKeys(Collection<String> subscriptions,
            Collection<String> quadKeys) {
        String selectionArgs[] = new String[subscriptions.size() + quadKeys.size()];
        subscriptions.toArray(selectionArgs);

        int i = subscriptions.size();
        for (String quadKey : quadKeys) {
            selectionArgs[i++] = quadKey + "%";
        }

        return selectionArgs;
    }

    /**
     * A null varargs array gives an empty result and null elements are skipped, so ({x}, null, {y,
     * z}) gives {x, y, z}.
     */
    static String[] joinStringArrays(String[]... arrays) {
        if (arrays == null) {
            return new String[0];
        }

        int totalLength = 0;
        for (String[] array : arrays) {
            totalLength += array != null ? array.length : 0;
        }

        String[] result = new String[totalLength];
        int index = 0;

        for (String[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, index, array.length);
                index += array.length;
            }
        }

        return result;
    }

    /**
     * Three values give " IN (?,?,?)".
     */
    static String createInClause(int numOfValues) {
        return " IN (" + StringUtils.repeat("?", ",", numOfValues) + ")";
    }

    /**
     * Without a box, only rows with both coordinates set match and no arguments are used. Both box
     * forms take four arguments in the order south, north, west, east, as
     * createBoundingBoxSelectionArgs supplies them.
     */
    public static String createBoundingBoxSelection(BoundingBox boundingBox) {
        String selectionString = " AND (" +
                ItemsTable.Columns.LATITUDE + " IS NOT NULL AND " +
                ItemsTable.Columns.LONGITUDE + " IS NOT NULL)";
        if (boundingBox != null) {
            // For a box with west edge 170 and east edge -170, points of longitude 0 or more must
            // be at least 170 and negative ones at most -170.
            if (boundingBoxCrossingMeridian180(boundingBox)) {
                selectionString = " AND (" +
                        ItemsTable.Columns.LATITUDE + " >= ? AND " +
                        ItemsTable.Columns.LATITUDE + " <= ? AND " +
                        "CASE WHEN " + ItemsTable.Columns.LONGITUDE + " >= 0 THEN " +
                            ItemsTable.Columns.LONGITUDE + " >= ? ELSE "
                        + ItemsTable.Columns.LONGITUDE + " <= ? END)";
            } else {
                selectionString = " AND (" +
                        ItemsTable.Columns.LATITUDE + " >= ? AND " +
                        ItemsTable.Columns.LATITUDE + " <= ? AND " +
                        ItemsTable.Columns.LONGITUDE + " >= ? AND " +
                        ItemsTable.Columns.LONGITUDE + " <= ?)";
            }
        }
        return selectionString;

    }

    public static String[] createBoundingBoxSelectionArgs(BoundingBox boundingBox) {
        String[] selectionArgs = null;
        if (boundingBox != null) {
            selectionArgs = new String[] {
                    String.valueOf(boundingBox.southEast.latitude),
                    String.valueOf(boundingBox.northWest.latitude),
                    String.valueOf(boundingBox.northWest.longitude),
                    String.valueOf(boundingBox.southEast.longitude), };
        }
        return selectionArgs;
    }

    /**
     * Sorts by squared distance in degrees from the box centre, written into the text as literals
     * rather than arguments. A box from (10, 20) to (0, 30) sorts by the square of latitude - 5.0
     * plus the square of longitude - 25.0, nearest first. A null box gives null.
     */
    public static String createBoundingBoxSortOrder(BoundingBox boundingBox) {
        String sortOrder = null;
        if (boundingBox != null) {
            double centerLat = (boundingBox.northWest.latitude + boundingBox.southEast.latitude) / 2;
            double centerLon = (boundingBox.northWest.longitude + boundingBox.southEast.longitude) / 2;
            sortOrder = "((" + ItemsTable.Columns.LATITUDE + " - " + centerLat + ")"
                    + " * (" + ItemsTable.Columns.LATITUDE + " - " + centerLat + ")"
                    + " + (" + ItemsTable.Columns.LONGITUDE + " - " + centerLon + ")"
                    + " * (" + ItemsTable.Columns.LONGITUDE + " - " + centerLon
                    + "))";
        }
        return sortOrder;
    }

    /**
     * The east edge lying numerically west of the west edge means the box wraps across longitude
     * 180.
     */
    private static boolean boundingBoxCrossingMeridian180(BoundingBox boundingBox) {
        return boundingBox.southEast.longitude < boundingBox.northWest.longitude;
    }

}
