package com.here.iot.dtisdk2;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wrapper for all User-level credentials that this SDK uses to consume the service.
 */
@Immutable
public class UserInfo {

    /**
     * Each SerializedName value is the JSON key, so renaming a field keeps the wire format, but
     * changing an annotation value breaks it.
     */
    @Expose
    @SerializedName("tappsId")
    private final int tappsId;

    @Expose
    @SerializedName("stationId")
    private final int stationId;

    @Expose
    @SerializedName("bucket")
    private final String bucket;

    @Expose
    @SerializedName("region")
    private final String region;

    @Expose
    @SerializedName("directory")
    private final String directory;

    @Expose
    @SerializedName("messageEndpoint")
    private final String messageEndpoint;

    @Expose
    @SerializedName("sessionEndpoint")
    private final String sessionEndpoint;

    @Expose
    @SerializedName("key")
    private final EncryptionKey key;

    /**
     * Values are stored as given, without checks; key may be null, and equals, hashCode and
     * toString all accept that.
     */
    public UserInfo(int tappsId, int stationId, String bucket, String region, String directory, String messageEndpoint,
                    String sessionEndpoint, EncryptionKey key) {
        this.tappsId = tappsId;
        this.stationId = stationId;
        this.bucket = bucket;
        this.region = region;
        this.directory = directory;
        this.messageEndpoint = messageEndpoint;
        this.sessionEndpoint = sessionEndpoint;
        this.key = key;
    }

    /**
     * Returns the user account ID to which this client belongs.
     * @return the user account ID to which this client belongs.
     */
    public int getTappsId() {
        return tappsId;
    }

    /**
     * Returns the station ID to which this client belongs.
     * @return the station ID to which this client belongs.
     */
    public int getStationId() {
        return stationId;
    }

    /**
     * Returns the bucket name to which this client will read from and/or write to.
     * @return the bucket name to which this client will read from and/or write to.
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * Returns the region where the bucket is located.
     * @return the region where the bucket is located.
     */
    public String getRegion() {
        return region;
    }

    /**
     * Returns the directory inside the bucket in which the data will be written.
     * @return the directory inside the bucket in which the data will be written.
     */
    public String getDirectory() {
        return directory;
    }

    /**
     * Returns the base URL of the service where this client will send notifications to.
     * @return the base URL of the service where this client will send notifications to
     */
    public String getMessageEndpoint() {
        return messageEndpoint;
    }

    /**
     * Returns the base URL of the service that this client will use to allocate/reserve the bucket and/or renew
     * security credentials from when necessary.
     * @return the base URL of the service that this client will use to allocate/reserve the bucket and/or renew
     * security credentials
     */
    public String getSessionEndpoint() {
        return sessionEndpoint;
    }

    /**
     * Returns the security credentials
     * @return the security credentials
     */
    public EncryptionKey getEncryptionKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal to a UserInfo. EncryptionKey
        // compares with getClass() instead.
        if (!(o instanceof UserInfo)) return false;

        UserInfo userInfo = (UserInfo) o;

        // The int ids are compared first; any difference returns false before the string fields
        // are looked at.
        if (tappsId != userInfo.tappsId) return false;
        if (stationId != userInfo.stationId) return false;
        if (bucket != null ? !bucket.equals(userInfo.bucket) : userInfo.bucket != null) return false;
        if (region != null ? !region.equals(userInfo.region) : userInfo.region != null) return false;
        if (directory != null ? !directory.equals(userInfo.directory) : userInfo.directory != null) return false;
        if (messageEndpoint != null ? !messageEndpoint.equals(userInfo.messageEndpoint) : userInfo.messageEndpoint != null)
            return false;
        if (sessionEndpoint != null ? !sessionEndpoint.equals(userInfo.sessionEndpoint) : userInfo.sessionEndpoint != null)
            return false;
        // Delegates to EncryptionKey.equals, which compares name, encoded key and expiry.
        return key != null ? key.equals(userInfo.key) : userInfo.key == null;
    }

    @Override
    public int hashCode() {
        // Folds every field in the same order as equals, multiplying by 31 each step, with nulls
        // as 0. Example: tappsId 1 and stationId 2 give 31 * 1 + 2 = 33 before the strings are
        // folded in.
        int result = tappsId;
        result = 31 * result + stationId;
        result = 31 * result + (bucket != null ? bucket.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (directory != null ? directory.hashCode() : 0);
        result = 31 * result + (messageEndpoint != null ? messageEndpoint.hashCode() : 0);
        result = 31 * result + (sessionEndpoint != null ? sessionEndpoint.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The nested key is rendered through EncryptionKey.toString().
        return "UserInfo{" +
                "tappsId=" + tappsId +
                ", stationId=" + stationId +
                ", bucket='" + bucket + '\'' +
                ", region='" + region + '\'' +
                ", directory='" + directory + '\'' +
                ", messageEndpoint='" + messageEndpoint + '\'' +
                ", sessionEndpoint='" + sessionEndpoint + '\'' +
                ", key=" + key +
                '}';
    }
}
