package com.here.sdk.analytics.internal;

/**
 * Moves the events of an older event database into the core's, where the platform supports it
 * (PlatformCalls.isSegmentDatabaseMigrationSupported).
 */
public abstract class SegmentDatabaseMigrator {
}
