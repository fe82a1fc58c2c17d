package com.here.iot.dtisdk2;

import android.util.Base64;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The EncryptionKey represents security credentials that can be used when reading or writing DTI messages.
 * <p>
 *     Each key has an expiration date, after which this key should not be used.
 * </p>
 */
@Immutable
public class EncryptionKey {

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("key")
    private final String key;

    @Expose
    @SerializedName("expires")
    private final String expires;

    /**
     * Note the parameter order: expires comes before the key, unlike the field order. The key is
     * stored still Base64-encoded, as passed in.
     */
    public EncryptionKey(String name, String expires, String encodedKey) {
        this.name = name;
        this.key = encodedKey;
        this.expires = expires;
    }

    /**
     * Returns ID of security key
     * @return ID of security key
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the real key
     * @return the real key
     */
    public byte[] getKey() {
        // Decodes again on every call, so each caller gets its own byte array while the stored
        // value stays the encoded string.
        return Base64.decode(key, Base64.DEFAULT);
    }

    /**
     * Returns the date and time of expiration (in ISO-8601)
     * @return the date and time of expiration (in ISO-8601)
     */
    public String getExpires() {
        return expires;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EncryptionKey that = (EncryptionKey) o;

        // Equality compares the encoded key string, not decoded bytes. Any of the three fields may
        // be null, and two nulls count as equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return expires != null ? expires.equals(that.expires) : that.expires == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, matching equals, so equal keys always hash equally.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (expires != null ? expires.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EncryptionKey{" +
                "name='" + name + '\'' +
                ", key=" + (key != null ? "<redacted>" : null) +
                ", expires='" + expires + '\'' +
                '}';
    }
}
