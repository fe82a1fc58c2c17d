// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (see SQLiteDatabase here).
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException() {
    }

    public SQLiteException(String message) {
        super(message);
    }
}
