/*
 * Reports the storage size in bytes and whether it has reached its allowed limit.
 */
package com.here.mobility.sdk.core.storage.db;

public interface IStorageSizeChecker {
    long getLength();
    boolean isStorageLimitExceeded();
}
