/*
 * Holds one attribution link from a transit response: its type, optional section ids, target URI
 * and display text. It can be built from a raw JSON object or from a parsed Link model, and both
 * constructors apply the same rule: the text falls back to the href, and an empty href or text is
 * rejected with IllegalArgumentException. fromJson turns any failure into a logged null, while
 * fromLink lets the exception through to its caller.
 */
package com.here.components.transit;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Link;

import org.json.JSONException;
import org.json.JSONObject;

public class TransitAttributionLink {

    public static final String LOG_TAG = TransitAttributionLink.class.getSimpleName();

    @NonNull
    public String m_type;
    @Nullable
    public String m_secIds;
    @NonNull
    public Uri m_href;
    @Nullable
    public String m_text;

    public TransitAttributionLink(@NonNull JSONObject link) throws JSONException {
        m_type = link.getString("@type");
        m_secIds = link.optString("@sec_ids", null);
        String href = link.optString("@href", null);
        String text = link.optString("$", null);
        // A missing "$" text falls back to the href, so a link with only an href shows the href as
        // its text; text that is present but empty is kept and rejected by the check below.
        m_text = text == null ? href : text;

        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(m_text)) {
            throw new IllegalArgumentException("Link does not contain sufficient information.");
        } else {
            m_href = Uri.parse(href);
        }
    }

    public TransitAttributionLink(@NonNull Link link) {
        m_type = link.getType().getSerializedName();
        m_secIds = link.getSectionsIds();
        String href = link.getHref();
        String text = link.getText();
        m_text = text == null ? href : text;

        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(m_text)) {
            throw new IllegalArgumentException("Link does not contain sufficient information.");
        } else {
            m_href = Uri.parse(href);
        }
    }

    public boolean containsSectionId(@NonNull String sectionId) {
        // Plain substring test on the raw section id string, e.g. "2" is found in "12,13"; false
        // when the link has no section ids.
        return m_secIds != null && m_secIds.contains(sectionId);
    }

    @NonNull
    public Uri getHref() {
        return m_href;
    }

    @Nullable
    public String getText() {
        return m_text;
    }

    @NonNull
    public String getType() {
        return m_type;
    }

    @Nullable
    public static TransitAttributionLink fromJson(@NonNull JSONObject json) {
        try {
            return new TransitAttributionLink(json);
        } catch (JSONException | IllegalArgumentException ex) {
            String message = "Error parsing " + json;
            Log.e(LOG_TAG, message, ex);
            return null;
        }
    }

    @Nullable
    public static TransitAttributionLink fromLink(@NonNull Link link) {
        return new TransitAttributionLink(link);
    }

}
