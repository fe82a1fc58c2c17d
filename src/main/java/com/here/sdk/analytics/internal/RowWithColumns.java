/*
 * One result row of a SQLite statement, held as a list of OptionalString cells.
 */
package com.here.sdk.analytics.internal;

import java.util.ArrayList;

public final class RowWithColumns {
    
    /**
     * The constructor stores the caller's list as passed, not a copy, so the list stays mutable.
     */
    public final ArrayList<OptionalString> columns;

    public RowWithColumns(ArrayList<OptionalString> columns) {
        this.columns = columns;
    }

    public ArrayList<OptionalString> getColumns() {
        return columns;
    }

    @Override
    public String toString() {
        return new StringBuilder("RowWithColumns{")
                .append("columns=")
                .append(columns)
                .append("}")
                .toString();
    }
}
