/*
 * Carries migration request and response fields, together with the endpoint path and HTTP method
 * used to send them. One of the init methods picks the call: starting a migration (POST), reading
 * one migration's status, or listing the user's migrations. endPointTip reports the resulting
 * path.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;
import com.here.hadroid.MigrationObject;

import java.util.List;

public class MigrationObjectTransport extends Transport {

	public enum httpTypeEnum {
		GET, POST
	};

	@Expose
	public int totalNumber;
	@Expose
	public int migratedNumber;
	@Expose
	public String progress;
	@Expose
	public String migrationId;
	@Expose
	public String sourceUserId;
	@Expose
	public String targetUserId;
	@Expose
	public List<String> migratedTypes;
	@Expose
	public String canProceed;
	@Expose
	public int count;
	@Expose
	public List<MigrationObject.MigrationStatus> migrations;
	@Expose
	public String clientId;
	@Expose
	public String clientSecret;
	@Expose
	public String noaAccessToken;

	/**
	 * Starts as "migration"; initUserMigrateStatus("abc") makes it "migration/abc", and a second
	 * call appends again to give "migration/abc/abc".
	 */
	private String endpoint = "migration";

	/**
	 * GET unless initUserMigrate runs, which is the only place that sets POST.
	 */
	public httpTypeEnum httpType = httpTypeEnum.GET;

	public void initUserMigrate(String noaAccessToken, String clientId, String clientSecret) {
		this.noaAccessToken = noaAccessToken;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.httpType = httpTypeEnum.POST;
	}

	public void initUserMigrateStatus(String migrationId) {
        endpoint = endpoint + "/" + migrationId;
	}

	public void initUserFindMigrations() {
		// Replaces the path outright, so it discards any id appended earlier.
		endpoint = "user/me/migrations";
	}

	@Override public String endPointTip() {
		return endpoint;
	}
}
