/*
 * Abstract SQLite connection: open for reading or writing, run statements with or without returned
 * rows, close, and escape string literals.
 */
package com.here.sdk.analytics.internal;

public abstract class SQLiteDatabaseConnect {

    public abstract boolean openDatabase(boolean writeMode);
    public abstract SQLiteDatabaseStatementResult executeStatementForResult(String sqlStatement);
    public abstract boolean executeStatement(String sqlStatement);
    public abstract boolean closeDatabase();
    public abstract String sqlEscapeString(String sqlString);
}
