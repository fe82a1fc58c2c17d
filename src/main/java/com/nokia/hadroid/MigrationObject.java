/*
 * Groups three account-migration data types: a status record, a bare migration id, and a counted
 * list of status records. Only MigrationStatus marks its fields with Gson's @Expose. That matters
 * when Gson is built to exclude unannotated fields.
 */
package com.nokia.hadroid;

import com.google.gson.annotations.Expose;
import com.nokia.hadroid.dataobject.HAObject;

import java.util.List;

public class MigrationObject {
    public static class MigrationStatus extends HAObject {

        @Expose
        public String migrationId;
        @Expose
        public String progress;
        @Expose
        public int totalNumber;
        @Expose
        public int migratedNumber;
        @Expose
        public String sourceUserId;
        @Expose
        public String targetUserId;
        @Expose
        public List<String> migratedTypes;
        @Expose
        public String canProceed;

        /**
         * Parameter order differs from field order: source and target user ids come before
         * progress.
         */
        public MigrationStatus(final String migrationId, final String sourceUserId, final String targetUserId, final String progress, final int totalNumber, final int migratedNumber, List<String> migratedTypes, final String canProceed) {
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


    public static class MigrationId extends HAObject {

        public String migrationId;

        public MigrationId(final String migrationId) {
            this.migrationId = migrationId;
        }

    }

    public static class Migrations extends HAObject {
        public int count;
        public List<MigrationStatus> migrations;

        /**
         * The list is kept only when count is positive; with count 0 or less, migrations stays
         * null whatever list was passed.
         */
        public Migrations(final int count, final List<MigrationStatus> migrations) {
            this.count = count;
            if (count > 0) {
                this.migrations = migrations;
            }
        }
    }
}
