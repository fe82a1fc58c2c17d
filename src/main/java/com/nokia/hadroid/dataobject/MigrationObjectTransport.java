/*
 * Holds the request and response fields of migration calls, and the init methods choose the
 * endpoint and HTTP method. The endpoint starts as "migration" with GET. initUserFindMigrations
 * replaces the endpoint, initUserMigrate switches to POST and adds credentials, and
 * initUserMigrateStatus appends an id to whatever endpoint is current. The order of these calls
 * therefore decides the final path.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;
import com.nokia.hadroid.MigrationObject;

import java.util.List;

public class MigrationObjectTransport extends Transport {
    public enum httpTypeEnum {
        GET,
        POST
    }

    @Expose
    public String canProceed;
    @Expose
    public int count;
    @Expose
    public String sourceUserId;
    @Expose
    public String targetUserId;
    @Expose
    public List<String> migratedTypes;
    @Expose
    public List<MigrationObject.MigrationStatus> migrations;
    @Expose
    public String noaAccessToken;
    @Expose
    public String clientId;
    @Expose
    public String clientSecret;
    public httpTypeEnum httpType = httpTypeEnum.GET;
    @Expose
    public String progress;
    @Expose
    public int totalNumber;
    @Expose
    public String migrationId;
    @Expose
    public int migratedNumber;

    private String endpoint = "migration";

    public MigrationObjectTransport() {

    }

    @Override
    public String endPointTip() {
        return endpoint;
    }

    public void initUserFindMigrations() {
        this.endpoint = "user/me/migrations";
    }

    /**
     * Leaves the endpoint unchanged, so a POST goes to whichever path was set before.
     */
    public void initUserMigrate(String noaAccessToken, String clientId, String clientSecret) {
        this.noaAccessToken = noaAccessToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.httpType = httpTypeEnum.POST;
    }

    /**
     * Appends rather than replaces: on a fresh object, "42" gives "migration/42". After
     * initUserFindMigrations it gives "user/me/migrations/42", and a second call appends again.
     */
    public void initUserMigrateStatus(String id) {
        this.endpoint += "/" + id;
    }
}
