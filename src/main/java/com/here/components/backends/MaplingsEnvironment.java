/*
 * Bundles, for each backend environment, the matching Live, channel and preferences environments,
 * a places API environment and an encrypted app id and token. The live-setting getters return
 * stored values directly. getAppId and getAppToken decide at call time: if either of two feature
 * checks is on they decrypt the stored string with the master password, and otherwise they defer
 * to the places API environment. The same constant can therefore return different credentials as
 * the feature state changes.
 */
package com.here.components.backends;

import android.content.Context;

import com.here.components.HereComponentsFeatures;
import com.here.utils.SysUtils;
import com.here.live.core.settings.config.Channels;
import com.here.live.core.settings.config.Live;
import com.here.live.core.settings.config.Preferences;
import com.here.simplecrypto.SimpleCrypto;

public enum MaplingsEnvironment {
    /**
     * PRODUCTION pairs every live setting with PROD and uses the production places environment.
     */
    PRODUCTION(Live.LiveEnvironment.PROD, Channels.LiveChannelEnvironment.PROD,
            Preferences.LivePreferencesEnvironment.PROD,
            PlacesApiEnvironment.PRODUCTION,
            // Maplings APP ID
            "81E3322FAD9C06068C79DC7A2B37852E138C884C136DA56BE2F6978600115E6A503BB149A50CCF3BCF55986E49E0649D",
            // Maplings APP TOKEN
            "505B6B2D58CDF69D0FC066EE8EA2384340681A0CD9B2451158364D4FBDF5DF249C85E993261AFC848D0032FF7C8CF5CD"
    ),

    STAGING(Live.LiveEnvironment.STG, Channels.LiveChannelEnvironment.STG,
            Preferences.LivePreferencesEnvironment.STG,
            PlacesApiEnvironment.STAGING,
            // Maplings APP ID
            "D6ADCE37145F73E532191407233BA35324D7C80A652DCAC74A7348358342696BA0D8BD2BB8D02F3D60D7389AED16DC42",
            // Maplings APP TOKEN
            "B36F65E1EA023D55ACDE1C7E08293DA297A7293581FA63C845000054E080D541DBB8FDA9738B476FBC7E0E2A04227BE7"
    ),

    /**
     * Differs from STAGING only in its three live settings, DEV instead of STG. It shares the
     * STAGING places environment and the same encrypted strings.
     */
    DEVELOPMENT(Live.LiveEnvironment.DEV, Channels.LiveChannelEnvironment.DEV,
            Preferences.LivePreferencesEnvironment.DEV,
            PlacesApiEnvironment.STAGING,
            // Maplings APP ID
            "D6ADCE37145F73E532191407233BA35324D7C80A652DCAC74A7348358342696BA0D8BD2BB8D02F3D60D7389AED16DC42",
            // Maplings APP TOKEN
            "B36F65E1EA023D55ACDE1C7E08293DA297A7293581FA63C845000054E080D541DBB8FDA9738B476FBC7E0E2A04227BE7"
    );

    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final Live.LiveEnvironment m_liveEnvironment;
    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final Channels.LiveChannelEnvironment m_liveChannelEnvironment;
    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final Preferences.LivePreferencesEnvironment m_livePreferencesEnvironment;
    /**
     * Source of credentials for getAppId and getAppToken when both feature checks are off.
     */
    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final PlacesApiEnvironment m_placesApiEnvironment;
    /**
     * These hex strings are decrypted only in getAppId and getAppToken, and only while a feature
     * check is on.
     */
    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final String m_encryptedAppId;
    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final String m_encryptedAppToken;

    /**
     * Stores every argument as given. The last two are the encrypted id and then the encrypted
     * token.
     */
    MaplingsEnvironment(Live.LiveEnvironment liveEnvironment,
                        Channels.LiveChannelEnvironment liveChannelEnvironment,
                        Preferences.LivePreferencesEnvironment livePreferencesEnvironment,
                        PlacesApiEnvironment placesApiEnvironment,
                        String encryptedAppId, String encryptedAppToken) {
        m_liveEnvironment = liveEnvironment;
        m_liveChannelEnvironment = liveChannelEnvironment;
        m_livePreferencesEnvironment = livePreferencesEnvironment;
        m_placesApiEnvironment = placesApiEnvironment;
        m_encryptedAppId = encryptedAppId;
        m_encryptedAppToken = encryptedAppToken;
    }

    public final Live.LiveEnvironment getLiveEnvironment() {
        return m_liveEnvironment;
    }

    public final Channels.LiveChannelEnvironment getLiveChannelEnvironment() {
        return m_liveChannelEnvironment;
    }

    public final Preferences.LivePreferencesEnvironment getLivePreferencesEnvironment() {
        return m_livePreferencesEnvironment;
    }

    /**
     * Example: with only the coverage check on, the decrypted id is returned. With both checks
     * off, the places environment's app id is used instead.
     */
    public final String getAppId(Context context) {
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled() ||
                HereComponentsFeatures.isMaplingsCoverageApiEnabled()) {
            return SimpleCrypto.decrypt(m_encryptedAppId, SysUtils.getMasterPassword(context));
        } else {
            return m_placesApiEnvironment.getAppId(context);
        }
    }

    /**
     * With both checks off this returns the places environment's app code, not a token. Decryption
     * repeats on every call.
     */
    public final String getAppToken(Context context) {
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled() ||
                HereComponentsFeatures.isMaplingsCoverageApiEnabled()) {
            return SimpleCrypto.decrypt(m_encryptedAppToken, SysUtils.getMasterPassword(context));
        } else {
            return m_placesApiEnvironment.getAppCode(context);
        }
    }
}
