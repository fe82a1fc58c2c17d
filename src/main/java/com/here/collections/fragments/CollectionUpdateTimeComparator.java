/*
 * Orders collections by updatedTime, newest first, for sorting lists so recently changed
 * collections come first.
 */
package com.here.collections.fragments;

import com.here.scbedroid.datamodel.collection;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compare collections based on their update time, descending order.
 */
public class CollectionUpdateTimeComparator implements Comparator<collection>, Serializable {

    public static final long serialVersionUID = -47501578257082L;

    @Override
    public int compare(collection left, collection right) {
        // Explicit comparisons avoid the overflow that subtracting times could cause; e.g. left 5,
        // right 9 returns 1, so 9 sorts first.
        if (left.updatedTime < right.updatedTime) {
            return 1;
        } else if (left.updatedTime > right.updatedTime) {
            return -1;
        } else {
            return 0;
        }
    }
}
