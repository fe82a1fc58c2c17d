package com.here.app.voice.sort;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A {@link Comparator} that combines two other {@link Comparator}s to compare.
 * This implementation first compares using a primary comparator, and if this yields
 * a 0, compares instead with the secondary comparator.
 *
 * @param <T> The type of items to compare
 */
public class DoubleComparator<T> implements Comparator<T>, Serializable {
    /**
     * Both comparators must be Serializable for this one to serialize.
     */
    public static final long serialVersionUID = -8257546104506944917L;
    public final Comparator<T> m_primaryComparator;
    public final Comparator<T> m_secondaryComparator;

    /**
     * Create a comparator composed of two other comparators.
     *
     * @param primaryComparator   The primary comparator to compare with first
     * @param secondaryComparator The secondary comparator to use only if primaryComparator returns
     *                            0.
     */
    public DoubleComparator(@NonNull Comparator<T> primaryComparator, @NonNull Comparator<T>
            secondaryComparator) {
        m_primaryComparator = primaryComparator;
        m_secondaryComparator = secondaryComparator;
    }

    @Override
    public int compare(T lhs, T rhs) {
        // The secondary comparator is consulted only on ties, so it orders entries within each
        // primary group. For example, two installed entries tie on installation state and are then
        // ordered by name.
        int result = m_primaryComparator.compare(lhs, rhs);
        if (result == 0) {
            result = m_secondaryComparator.compare(lhs, rhs);
        }
        return result;
    }
}
