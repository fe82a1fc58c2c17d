/*
 * Represents a map package in the catalog and converts it to and from JSON. It adds mobile country
 * codes and a MapLoader result code to the common catalog entry. fromJson and toJsonObject use the
 * same keys and both recurse through the children, so a whole tree of entries is read or written
 * in one call. An installation error is reported only when the state is INSTALLATION_FAILED and a
 * result code has been set.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.odml.MapLoader;
import com.here.utils.Preconditions;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapCatalogEntry extends CatalogEntry {
    public static final String JSON_KEY_ID = "id";
    public static final String JSON_KEY_STATE = "state";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_DESCRIPTION = "description";
    public static final String JSON_KEY_IS_PARTIALLY_INSTALLED = "isPartiallyInstalled";
    public static final String JSON_KEY_NETSIZE = "networkSizeBytes";
    public static final String JSON_KEY_DISCSIZE = "discSizeBytes";
    public static final String JSON_KEY_MCCS = "mccs";
    public static final String JSON_KEY_CHILDREN = "children";

    /**
     * Stays null until setMapLoaderResultCode is called, and hasInstallationError is false while
     * it is null.
     */
    @Nullable
    public MapLoader.ResultCode m_mapLoaderResultCode;

    /**
     * Filled from the mccs JSON array. Because it is a set, duplicate codes collapse into one.
     */
    @NonNull
    public final Set<String> m_mobileCountryCodes = new HashSet<>();

    public MapCatalogEntry(@NonNull final String id, @NonNull final String title,
                               @NonNull final String description, @NonNull final CatalogEntry.State state) {
        super(id, title, description, state);
    }

    /**
     * Adds a mobile country code for which coverage is available.
     *
     * @param countryCode Mobile country code
     */
    private void addMobileCountryCode(final String countryCode) {
        m_mobileCountryCodes.add(countryCode);
    }

    /**
     * Builds a map catalog entry from a JSON object.
     *
     * @param jObject JSON object to be parsed
     * @return The parsed MapCatalogEntry
     * @throws JSONException if the input is invalid
     */
    public static @NonNull
    MapCatalogEntry fromJson(final JSONObject jObject) throws JSONException {
        try {
            // Id, title and description use optString, so missing keys do not throw. The state
            // text must match a State constant name exactly; otherwise valueOf throws
            // IllegalArgumentException, which is turned into a JSONException below.
            MapCatalogEntry entry = new MapCatalogEntry(jObject.optString(JSON_KEY_ID),
                                                        jObject.optString(JSON_KEY_TITLE),
                                                        jObject.optString(JSON_KEY_DESCRIPTION),
                                                        Preconditions.checkNotNull(CatalogEntry.State.valueOf(
                                                                jObject.optString(JSON_KEY_STATE))));

            // Boolean.valueOf gives true only for the text "true", ignoring case. Any other or
            // missing value gives false. This matches the string that toJsonObject writes.
            entry.setPartiallyInstalled(Preconditions.checkNotNull(Boolean.valueOf(
                    jObject.optString(JSON_KEY_IS_PARTIALLY_INSTALLED))));
            // optLong yields 0 when the key is absent, and toJsonObject leaves out sizes that are
            // not above zero.
            entry.setNetworkSizeBytes(jObject.optLong(JSON_KEY_NETSIZE));
            entry.setDiscSizeBytes(jObject.optLong(JSON_KEY_DISCSIZE));

            // Unlike the opt calls, getJSONArray throws JSONException when mccs is missing or is
            // not an array. That exception passes straight out, because only
            // IllegalArgumentException is caught.
            JSONArray mccs = jObject.getJSONArray(JSON_KEY_MCCS);
            for (int i = 0; i < mccs.length(); ++i) {
                entry.addMobileCountryCode(mccs.optString(i));
            }

            // The update flag, progress and download date are optional on input and are applied
            // only when present. The date is read as a string and parsed as epoch milliseconds.
            if (jObject.has("UPDATE_AVAILABLE")) {
                entry.setUpdateAvailable(jObject.getBoolean("UPDATE_AVAILABLE"));
            }

            if (jObject.has("PROGRESS")) {
                entry.setProgress(jObject.getInt("PROGRESS"));
            }

            if (jObject.has("DOWNLOAD_DATE")) {
                entry.setDownloadedAt(new Date(Long.parseLong(jObject.getString("DOWNLOAD_DATE"))));
            }

            JSONArray children = jObject.getJSONArray(JSON_KEY_CHILDREN);
            for (int i = 0; i < children.length(); ++i) {
                // Each child is parsed recursively with the same rules, so a bad descendant makes
                // the whole call fail.
                entry.addChild(fromJson(children.optJSONObject(i)));
            }

            return entry;
        } catch (IllegalArgumentException iae) {
            // Any IllegalArgumentException becomes a JSONException with a fixed message, so
            // callers deal with a single exception type.
            throw new JSONException("invalid input");
        }
    }

    /**
     * Gets a set of mobile country codes for which this map entry offers coverage.
     *
     * @return A set of mobile country codes.
     */
    private @NonNull Set<String> getMobileCountryCodes() {
        return m_mobileCountryCodes;
    }

    /**
     * Returns installation error ResultCode
     * @return  MapLoader ResultCode. null if entry not failed
     */
    @Nullable
    public MapLoader.ResultCode getMapLoaderResultCode() {
        return m_mapLoaderResultCode;
    }

    @Override
    @NonNull
    public PackageType getPackageType() {
        return PackageType.MAP;
    }

    @Override
    public boolean hasInstallationError() {
        // Example: an entry in state INSTALLATION_FAILED with a null result code gives false.
        return getState() == State.INSTALLATION_FAILED && getMapLoaderResultCode() != null;
    }

    public void setMapLoaderResultCode(final MapLoader.ResultCode resultCode) {
        m_mapLoaderResultCode = resultCode;
    }

    @Override
    public @NonNull String toJson() throws JSONException {
        return toJsonObject().toString();
    }

    public @NonNull
    JSONObject toJsonObject() throws JSONException {
        JSONObject jObject = new JSONObject();

        // The id uses put, while the other text fields use putOpt, so a null title or description
        // is left out instead of being stored.
        jObject.put(JSON_KEY_ID, getId());
        jObject.putOpt(JSON_KEY_TITLE, getTitle());
        jObject.putOpt(JSON_KEY_DESCRIPTION, getDescription());
        jObject.putOpt(JSON_KEY_STATE, getState().toString());
        // Stored as a string, which fromJson parses back with Boolean.valueOf.
        jObject.putOpt(JSON_KEY_IS_PARTIALLY_INSTALLED, Boolean.toString(isPartiallyInstalled()));
        if (getNetworkSizeBytes() > 0) {
            jObject.put(JSON_KEY_NETSIZE, getNetworkSizeBytes());
        }
        if (getDiscSizeBytes() > 0) {
            jObject.put(JSON_KEY_DISCSIZE, getDiscSizeBytes());
        }

        JSONArray mccs = new JSONArray();
        for (String id : getMobileCountryCodes()) {
            mccs.put(id);
        }

        jObject.put(JSON_KEY_MCCS, mccs);

        JSONArray jChildren = new JSONArray();
        for (CatalogEntry child : getChildren()) {
            // The cast requires every child to be a MapCatalogEntry; a child of any other type
            // throws ClassCastException.
            jChildren.put(((MapCatalogEntry) child).toJsonObject());
        }

        jObject.put(JSON_KEY_CHILDREN, jChildren);
        // These three are always written, even though fromJson treats them as optional.
        jObject.put("UPDATE_AVAILABLE", isUpdateAvailable());
        jObject.put("PROGRESS", getProgress());
        final Date downloadedAt = getDownloadedAt();
        if(downloadedAt != null) {
            jObject.put("DOWNLOAD_DATE", downloadedAt.getTime());
        }

        return jObject;
    }
}
