/*
 * Holds the data shapes for account migration: a counted list of migration statuses, a wrapper for
 * a single migration id, and the status of one migration with its users, progress and migrated
 * types. All three extend HAObject. Only the status fields carry Gson's @Expose.
 */
package com.here.hadroid;

import com.google.gson.annotations.Expose;
import com.here.hadroid.dataobject.HAObject;

import java.util.List;

public class MigrationObject {
    public static class Migrations extends HAObject {
        public List<MigrationStatus> migrations;
        public int count;

        public Migrations(int count, List<MigrationStatus> listMigrationStructure) {
            this.count = count;
            // With a count of 0 or less, migrations stays null even when a list is passed, so
            // readers must check for null and not rely on an empty list.
            if(count > 0) {
                this.migrations = listMigrationStructure;
            }
        }
    }

    public static class MigrationId extends HAObject {
        public String migrationId;

        public MigrationId(String id) {
            this.migrationId = id;
        }
    }

    public static class MigrationStatus extends HAObject  {
        @Expose
        public String migrationId;
        @Expose
        public String sourceUserId;
        @Expose
        public String targetUserId;
        @Expose
        public int migratedNumber;
        @Expose
        public int totalNumber;
        @Expose
        public String progress;
        @Expose
        public List<String> migratedTypes;
        @Expose
        public String canProceed;

        /**
         * The parameter order differs from the field order: progress comes before totalNumber, and
         * totalNumber before migratedNumber, so callers must pass them in this order.
         */
        public MigrationStatus(String migrationId,
                               String sourceUserId,
                               String targetUserId,
                               String progress,
                               int totalNumber,
                               int migratedNumber,
                               List<String> migratedTypes,
                               String canProceed) {
            this.migrationId = migrationId;
            this.progress = progress;
            this.totalNumber = totalNumber;
            this.migratedNumber = migratedNumber;
            this.sourceUserId = sourceUserId;
            this.targetUserId = targetUserId;
            this.migratedTypes = migratedTypes;
            this.canProceed = canProceed;
        }
    }
}
