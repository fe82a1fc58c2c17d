/*
 * Holds the outcome of one SQL statement: a failure flag, the column names, and the rows, each a
 * RowWithColumns.
 */
package com.here.sdk.analytics.internal;

import java.util.ArrayList;

public final class SQLiteDatabaseStatementResult {
  
    public final boolean isFailed;
    
    public final ArrayList<String> columnNames;
    
    public final ArrayList<RowWithColumns> rowsWithColumns;

    /**
     * All three values are stored as passed; the lists are not copied, so later changes by the
     * caller show through the getters.
     */
    public SQLiteDatabaseStatementResult(boolean isFailed, ArrayList<String> columnNames, ArrayList<RowWithColumns> rowsWithColumns) {
        this.isFailed = isFailed;
        this.columnNames = columnNames;
        this.rowsWithColumns = rowsWithColumns;
    }

    public ArrayList<String> getColumnNames() {
        return columnNames;
    }

    public boolean getIsFailed() {
        return isFailed;
    }

    public ArrayList<RowWithColumns> getRowsWithColumns() {
        return rowsWithColumns;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so each row appears as
        // RowWithColumns{columns=[...]} inside rowsWithColumns=[...].
        return new StringBuilder("SQLiteDatabaseStatementResult{")
                .append("isFailed=")
                .append(isFailed)
                .append(",columnNames=")
                .append(columnNames)
                .append(",rowsWithColumns=")
                .append(rowsWithColumns)
                .append("}")
                .toString();
    }
}
