/*
 * Named key with an expiry, mapped to and from JSON by Gson through the name, key and expires
 * fields; the key stays as Base64 text and is decoded only when asked for.
 */
package com.here.automotive.dtisdk.model;

import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptionKey {

    /**
     * the name of the key.
     */
    @SerializedName("name")
    @Expose
    private final String name;

    /**
     * the base64-encoded key.
     */
    @SerializedName("key")
    @Expose
    private final String key;

    /**
     * Expiration in time format.
     */
    @SerializedName("expires")
    @Expose
    private final String expires;

    public EncryptionKey(final String name, final String expires, final String key) {
        this.name = name;
        this.key = key;
        this.expires = expires;
    }

    /**
     * @return the key's name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the decoded key
     */
    public byte[] getKey() {
        // Decodes on every call with Android's Base64.DEFAULT flags, so each caller gets a new
        // array; malformed text makes decode throw IllegalArgumentException.
        return Base64.decode(key, Base64.DEFAULT);
    }

    public String getExpires() {
        return expires;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // EncryptionKey; fields are compared null-safely, and the key is compared as its encoded
        // text.
        if (o == null || getClass() != o.getClass()) return false;

        EncryptionKey that = (EncryptionKey) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return !(expires != null ? !expires.equals(that.expires) : that.expires != null);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (expires != null ? expires.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The key value is replaced by a marker, or shown as null when absent, so logging this
        // object never prints the key.
        return "EncryptionKey{" +
                "name='" + name + '\'' +
                ", key=" + (key != null ? "<redacted>" : null) +
                ", expires='" + expires + '\'' +
                '}';
    }
}
