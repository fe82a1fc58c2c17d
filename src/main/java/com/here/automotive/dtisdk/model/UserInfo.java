/*
 * Immutable holder of per-user connection settings: two integer ids, bucket, region and directory
 * strings, two endpoint strings and an encryption key. Gson annotations map each field to a JSON
 * key so the object can be built from or written to JSON, while the constructor serves direct
 * creation. Equality and hashing cover all eight fields, so two instances built from the same data
 * compare equal and hash alike; SessionInfo relies on this when it compares and hashes its user
 * info.
 */
package com.here.automotive.dtisdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("tappsId") @Expose private final int tappsId;
    @SerializedName("stationId") @Expose private final int stationId;
    @SerializedName("bucket") @Expose private final String bucket;
    @SerializedName("region") @Expose private final String region;
    @SerializedName("directory") @Expose private final String directory;
    @SerializedName("messageEndpoint") @Expose private final String messageEndpoint;
    @SerializedName("sessionEndpoint") @Expose private final String sessionEndpoint;
    @SerializedName("key") @Expose private final EncryptionKey key;

    public UserInfo(int tappsId, int stationId, String bucket, String region, String directory, String messageEndpoint, String sessionEndpoint, EncryptionKey key){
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
     * Provides {@link UserInfo} Tapps ID
     * @return {@link UserInfo} Tapps ID
     */
    public int getTappsId() {
        return tappsId;
    }

    /**
     * Provides {@link UserInfo} Station ID
     * @return {@link UserInfo} Station ID
     */
    public int getStationId() {
        return stationId;
    }

    /**
     * Provides {@link UserInfo} bucket
     * @return {@link UserInfo} bucket
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * Provides {@link UserInfo} region
     * @return {@link UserInfo} region
     */
    public String getRegion() {
        return region;
    }

    /**
     * Provides {@link UserInfo} directory
     * @return {@link UserInfo} directory
     */
    public String getDirectory() {
        return directory;
    }

    /**
     * Provides {@link UserInfo} message endpoint
     * @return {@link UserInfo} message endpoint
     */
    public String getMessageEndpoint() {
        return messageEndpoint;
    }

    /**
     * Provides {@link UserInfo} session endpoint
     * @return {@link UserInfo} session endpoint
     */
    public String getSessionEndpoint() {
        return sessionEndpoint;
    }

    /**
     * Provides {@link UserInfo} encryption key
     * @return {@link UserInfo} encryption key
     */
    public EncryptionKey getEncryptionKey() {
        return key;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for null, so a null argument never reaches the
        // field reads below.
        if (!(o instanceof UserInfo)) return false;
        UserInfo obj = (UserInfo) o;

        if (tappsId != obj.tappsId) return false;
        if (stationId != obj.stationId) return false;
        // Each reference field is compared null-safely: two nulls count as equal, while one null
        // and one non-null do not.
        if (bucket != null ? !bucket.equals(obj.bucket) : obj.bucket != null) return false;
        if (region != null ? !region.equals(obj.region) : obj.region != null) return false;
        if (directory != null ? !directory.equals(obj.directory) : obj.directory != null)
            return false;
        if (messageEndpoint != null ? !messageEndpoint.equals(obj.messageEndpoint) : obj.messageEndpoint != null)
            return false;
        if (sessionEndpoint != null ? !sessionEndpoint.equals(obj.sessionEndpoint) : obj.sessionEndpoint != null)
            return false;
        // Key equality defers to EncryptionKey's own equals.
        return key != null ? key.equals(obj.key) : obj.key == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with the usual 31 multiplier, and a null
        // field adds 0. For example tappsId 1 and stationId 2 give 31*1+2 = 33 after two steps,
        // and each later null field multiplies by 31 and adds 0. The int arithmetic wraps silently
        // on overflow, which is harmless for a hash.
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
