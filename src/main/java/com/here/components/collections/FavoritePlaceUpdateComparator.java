package com.here.components.collections;

import com.here.scbedroid.datamodel.favoritePlace;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Simple comparator class used to sort favorite places by their update time.
 * The favoritePlace with the highest updateTime comes first in a list.
 */
public class FavoritePlaceUpdateComparator implements Serializable, Comparator<favoritePlace> {

    public static final long serialVersionUID = 1L;

    /**
     * Sorts by updatedTime, newest first. Explicit comparisons avoid the overflow that subtracting
     * long timestamps could cause. Equal times return 0.
     */
    @Override
    public int compare(final favoritePlace fp1, final favoritePlace fp2) {
        if (fp1.updatedTime > fp2.updatedTime) {
            return -1;
        }

        if (fp1.updatedTime < fp2.updatedTime) {
            return 1;
        }

        return 0;
    }
}
