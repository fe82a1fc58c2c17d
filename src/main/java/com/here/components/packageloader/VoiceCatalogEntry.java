/*
 * Models one voice entry in the catalog and builds it from three sources: a VoicePackage from the
 * SDK catalog, an installed VoiceSkin, or JSON written by toJson. Each factory gathers the title,
 * gender, localized strings, sizes, unit features and locale code. The package and skin factories
 * then call setVoiceType, which classifies the voice from the TTS flag, the id and a quality
 * string. m_locale follows m_localeCode only when setLocaleCode is used. Comparison helpers decide
 * whether two entries are the same voice and whether an installed skin is older than a package
 * with the same id.
 */
package com.here.components.packageloader;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.components.utils.HereLog;
import com.here.components.utils.Strings;
import com.here.utils.Preconditions;

import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains all the necessary information for an entry in the Voice Catalog.
 */
public class VoiceCatalogEntry extends CatalogEntry {

    /**
     * Classification set by setVoiceType, fromJson or the test setter; UNKNOWN is both the default
     * and the fallback when no rule matches.
     */
    @VisibleForTesting
    public enum VoiceType {
        NUANCE_COMPACT,
        NUANCE_PLUS,
        NATIVE,
        PRE_RECORDED,
        UNKNOWN
    }

    public static final String LOG_TAG = VoiceCatalogEntry.class.getSimpleName();
    /**
     * Named unit tokens matched by setFeatures(String) when the feature list is not in 0/1 form.
     */
    public static final String ATTRIBUTE_IMPERIAL_UK_UNITS = "imperial_uk_units";
    public static final String ATTRIBUTE_IMPERIAL_US_UNITS = "imperial_us_units";
    public static final String ATTRIBUTE_METRIC_UNITS = "metric_units";
    public static final String EMPTY_STRING = "";
    /**
     * Index of the US imperial flag in m_features, matching the order metric, imperial UK,
     * imperial US used by setFeatures and the JSON keys.
     */
    public static final int FEATURE_IMPERIAL_US = 2;
    /**
     * Special ids tested by isVibrateOrNone; ID_NONE also marks entries from createEmptyEntry and
     * keeps setVoiceType from classifying a non-TTS entry as PRE_RECORDED.
     */
    public static final long ID_BEEPS_VIBRATE = 1003;
    public static final long ID_NONE = 100003001;
    /**
     * toJson and fromJson must share these key names or a round trip drops data; keys such as
     * TITLE and ID are written inline instead.
     */
    public static final String JSON_KEY_ERROR = "ERROR";
    public static final String JSON_KEY_FEATURE_IMP = "IMP";
    public static final String JSON_KEY_FEATURE_IMPUS = "IMPUS";
    public static final String JSON_KEY_FEATURE_METRIC = "METRIC";
    public static final String JSON_KEY_GENDER = "GENDER";
    public static final String JSON_KEY_L10N_GENDER = "LOCGENDER";
    public static final String JSON_KEY_L10N_LANG = "LOCLANG";
    public static final String JSON_KEY_L10N_TYPE = "LOCTYPE";
    public static final String JSON_KEY_LOCALE_CODE = "LOCALE_CODE";
    public static final String JSON_KEY_VOICE_TYPE = "VOICE_TYPE";
    /**
     * Inclusive range, 200 through 300, of ids whose TTS voices are classified NATIVE; id 250 is
     * inside, id 301 is not.
     */
    public static final Range<Long> NATIVE_TTS_IDS_RANGE = Range.closed(200L, 300L);

    /**
     * isTts, isNuance and isPreRecorded read this value, not the source's own TTS flag, so it must
     * be set before those are meaningful.
     */
    @NonNull
    public VoiceType m_voiceType = VoiceType.UNKNOWN;

    /**
     * Null when the source gave no gender or, for a VoiceSkin, a code other than f or m.
     */
    @Nullable
    public final VoicePackage.Gender m_gender;
    public final String m_localizedGender;
    public String m_localizedLanguage;
    public final String m_localizedType;
    /**
     * Unit flags in order metric, imperial UK, imperial US; all true until setFeatures or fromJson
     * overwrites them.
     */
    public boolean[] m_features = { true, true, true };
    /**
     * Set only by the VoiceSkin factory, or by the VoicePackage factory when it has to derive the
     * locale from this code; fromJson never restores it.
     */
    public String m_marcCode;
    public VoiceCatalog.Error m_error;
    @Nullable /** Something like ro-RO (Romanian in Romania) */
    public String m_localeCode;
    /** The {@link Locale} built from {@link #m_localeCode} */
    public Locale m_locale;


    /**
     * The numeric id is stored in the superclass as a string, so getIdAsLong parses it back.
     * Localized strings may be null, and toJson then omits them.
     */
    public VoiceCatalogEntry(long id, @NonNull String title, @NonNull String description, @NonNull State state, @Nullable VoicePackage.Gender gender, String localizedGender, String localizedLanguage, String localizedType) {

        super(String.valueOf(id), title, description, state);
        m_gender = gender;
        m_localizedGender = localizedGender;
        m_localizedLanguage = localizedLanguage;
        m_localizedType = localizedType;
    }


    /**
     * Fills only fields that are null or empty here, so existing values are kept; the locale goes
     * through setLocaleCode so m_locale is rebuilt with it.
     */
    public void copyLocaleInfoIfMissingFrom(@NonNull final VoiceCatalogEntry other) {
        if (TextUtils.isEmpty(m_localeCode)) {
            setLocaleCode(other.getLocaleCode());
        }

        if (TextUtils.isEmpty(m_localizedLanguage)) {
            m_localizedLanguage = other.getLocalizedLanguage();
        }
    }


    /** Returns whether the two entries represent the same voice. */
    public static boolean areEquivalent(@NonNull VoiceCatalogEntry first, @NonNull VoiceCatalogEntry second) {
        // The id plays no part. Titles compare ignoring case, and gender and type compare by
        // identity, so two null genders count as equal.
        return first.getTitle().equalsIgnoreCase(second.getTitle())
                && first.getGender() == second.getGender()
                && first.getVoiceType() == second.getVoiceType();
    }


    /**
     * The two ids must match or Preconditions rejects the call.
     */
    public static boolean checkIfVoiceNeedsUpdate(@NonNull final VoiceSkin voiceSkin,
                                           @NonNull final VoicePackage voicePackage) {

        Preconditions.checkArgument(voiceSkin.getId() == voicePackage.getId(),
                "VoiceSkin and VoicePackage do not have the same ID.");

        double skinVersion;
        double packageVersion;

        try {
            // Dots are removed and the digits read as one number: skin 1.2.3 gives 123 and package
            // 1.2.4 gives 124. A version that does not parse is logged and reported as needing no
            // update.
            skinVersion = Double.parseDouble(voiceSkin.getVersion().replaceAll("\\.", ""));
            packageVersion = Double.parseDouble(voicePackage.getVersion().replaceAll("\\.", ""));
        } catch (NumberFormatException e) {
            HereLog.wtf(LOG_TAG, "Unexpected parsing error of voice version number.");
            return false;
        }

        // Positive only when the package number is larger, so equal versions give false.
        return Double.compare(packageVersion, skinVersion) > 0;
    }


    /** Returns null if locale code was not set. */
    @Nullable
    private Locale convertLocale() {
        // Splits on hyphens: ro-RO yields language ro and country RO; a code with one part, or
        // more than two, uses only its first part as the language.
        final String localeCode = getLocaleCode();
        if (localeCode == null) {
            return null;
        }

        String[] localeParts = localeCode.split("-");
        return (localeParts.length == 2) ?
                new Locale(localeParts[0], localeParts[1]) :
                new Locale(localeParts[0]);
    }


    @NonNull
    public static VoiceCatalogEntry createEmptyEntry(@NonNull String title) {
        // No setVoiceType call is made, so the type stays UNKNOWN; the entry has no gender and
        // empty localized strings.
        return new VoiceCatalogEntry(ID_NONE, title, EMPTY_STRING,
                State.NOT_INSTALLED, null, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING);
    }


    /**
     * Creates a VoiceCatalogEntry that models the VoicePackage passed in.
     */
    @NonNull
    public static VoiceCatalogEntry createEntry(@NonNull final VoicePackage voicePackage) {

        final long id = voicePackage.getId();

        // Their name looks like "ENGLISH UK, MALE - MEDIUM" and we need to "split" it.
        final String[] sa = voicePackage.getName().split("\\s*-\\s*", 2);
        // The split limit of 2 keeps later hyphens inside the description; a name with no hyphen
        // gives a one-element array and an empty description.
        final String title = Preconditions.checkNotNull(sa[0]);
        final String description = (sa.length > 1) ? Preconditions.checkNotNull(sa[1]) : EMPTY_STRING;
        final State state = voicePackage.isLocal() ? State.INSTALLED : State.NOT_INSTALLED;
        final VoicePackage.Gender gender = voicePackage.getGender();

        // A null attribute table is replaced by an empty one, so the lookups below return null
        // instead of failing.
        Hashtable<String, String> attributes = voicePackage.getCustomAttributes();
        if (attributes == null) {
            attributes = new Hashtable<>();
        }

        // Each localized string and the quality prefer the package getter and fall back to a
        // custom attribute.
        String localizedGender = getLocalizedGender(voicePackage, attributes);
        String localizedLanguage = getLocalizedLanguage(voicePackage, attributes);
        String localizedType = getLocalizedType(voicePackage, attributes);

        final String qualityStr = getQualityString(voicePackage, attributes);

        final VoiceCatalogEntry entry = new VoiceCatalogEntry(id, title, description, state, gender, localizedGender, localizedLanguage, localizedType);
        // Runs after construction because setVoiceType reads the id through isIdNone and isNative.
        entry.setVoiceType(voicePackage.isTts(), qualityStr);

        float downloadSize, contentSize;

        if (voicePackage.isTts()) {
            // For tts voices, MPA retrieves the .zip size and passes it as a custom
            // attribute, but we also need to know the size of the uncompressed contents.
            try {
                String zipSizeStr = attributes.get("zip_size");
                String fullSizeStr = attributes.get("full_size");

                // A missing attribute is sent to the same catch as a malformed number, so either
                // case leaves both sizes at zero.
                if (zipSizeStr == null || fullSizeStr == null) {
                    throw new NumberFormatException("Cannot parse null string");
                }

                downloadSize = Float.parseFloat(zipSizeStr);
                contentSize = Float.parseFloat(fullSizeStr);
            } catch (NumberFormatException nfe) {
                downloadSize = 0;
                contentSize = 0;
            }

        } else {
            downloadSize = voicePackage.getDownloadSize();
            contentSize = voicePackage.getContentSize();
        }

        // also update disk size
        // sizes are given in megabytes and are converted to bytes
        entry.setNetworkSizeBytes((long) (downloadSize * 1024 * 1024));
        // Sizes are multiplied by 1048576 and then truncated; 1.5 MB becomes 1572864 bytes.
        entry.setDiscSizeBytes((long) (contentSize * 1024 * 1024));

        // With neither feature attribute, getFeatures returns an empty string, whose single part
        // is neither 0 nor 1 nor a unit name, so all three flags end up false.
        entry.setFeatures(getFeatures(attributes, entry.getId()));

        // An explicit language_code wins; otherwise the marc code is kept and mapped through
        // VoiceCatalogLocale, and an unmapped code leaves both locale fields null.
        final String localeCode = attributes.get("language_code");
        if (localeCode != null) {
            entry.setLocaleCode(localeCode);
        } else {
            final String marcCode = voicePackage.getMarcCode();
            entry.setMarcCode(marcCode);
            entry.setLocaleCode(VoiceCatalogLocale.getLocale(marcCode));
        }
        return entry;
    }


    /** Creates a VoiceCatalogEntry representation of the voice contained in {@link VoiceSkin} */
    @NonNull
    public static VoiceCatalogEntry createEntry(@NonNull final VoiceSkin voiceSkin) {
        // VoiceSkin gives no localized strings, so its language doubles as title and localized
        // language, and the localized gender and type are empty.
        final long id = voiceSkin.getId();
        final String title = Strings.nullToEmpty(voiceSkin.getLanguage());
        final String localizedLanguage = title; // Language is used because VoiceSkin does not provide a localized String
        final String description = Strings.nullToEmpty(voiceSkin.getDescription());
        final State state = State.INSTALLED; // VoiceSkin means that voice has been installed
        final String genderStr = voiceSkin.getGender();

        // Only the exact lowercase codes f and m map to a gender; anything else yields null.
        final VoicePackage.Gender gender = genderStr.equals("f") ? VoicePackage.Gender.FEMALE :
                genderStr.equals("m") ? VoicePackage.Gender.MALE : null;

        final String qualityString = voiceSkin.getQuality();

        VoiceCatalogEntry voiceCatalogEntry = new VoiceCatalogEntry(id, title,
                description, state, gender, EMPTY_STRING, localizedLanguage, EMPTY_STRING);
        // TTS is decided by the skin's output type. The marc code is stored even though a language
        // code is also set.
        voiceCatalogEntry.setVoiceType(voiceSkin.getOutputType() == VoiceSkin.OutputType.TTS, qualityString);
        voiceCatalogEntry.setLocaleCode(voiceSkin.getLanguageCode());
        voiceCatalogEntry.setMarcCode(voiceSkin.getMarcCode());
        return voiceCatalogEntry;
    }


    /**
     * Rebuilds an entry from toJson output. ID, TITLE, DESCRIPTION, STATE and the three feature
     * keys are required, because getString throws JSONException when a key is absent. The other
     * keys are read only when present.
     */
    @NonNull
    public static VoiceCatalogEntry fromJson(final String json)
            throws JSONException {

        final JSONObject jsonObject = new JSONObject(json);

        // Absent localized strings become null, matching toJson, which writes them only when
        // non-null.
        String localizedGender = jsonObject.has(JSON_KEY_L10N_GENDER)
                ? jsonObject.getString(JSON_KEY_L10N_GENDER) : null;
        String localizedLanguage = jsonObject.has(JSON_KEY_L10N_LANG)
                ? jsonObject.getString(JSON_KEY_L10N_LANG) : null;
        String localizedType = jsonObject.has(JSON_KEY_L10N_TYPE)
                ? jsonObject.getString(JSON_KEY_L10N_TYPE) : null;
        // valueOf expects the constant name; an unknown name throws IllegalArgumentException
        // rather than JSONException.
        VoicePackage.Gender gender = jsonObject.has(JSON_KEY_GENDER) ?
              VoicePackage.Gender.valueOf(jsonObject.getString(JSON_KEY_GENDER)) : null;

        long id;
        try {
            // A non-numeric ID is rethrown as JSONException, so malformed input surfaces as the
            // declared exception type.
            id = Long.parseLong(Preconditions.checkNotNull(jsonObject.getString("ID")));
        } catch (NumberFormatException nfe) {
            throw new JSONException("JSON_KEY_ID cannot be parsed as long.");
        }

        String title = Preconditions.checkNotNull(jsonObject.getString("TITLE"));
        String description = Preconditions.checkNotNull(jsonObject.getString("DESCRIPTION"));
        State state = Preconditions.checkNotNull(
                State.valueOf(jsonObject.getString("STATE")));

        VoiceCatalogEntry json2entry = new VoiceCatalogEntry(id, title, description, state, gender, localizedGender, localizedLanguage, localizedType);

        // Values are read back as strings through parseBoolean, so anything other than true,
        // ignoring case, gives false.
        json2entry.m_features[0]
                = Boolean.parseBoolean(jsonObject.getString(JSON_KEY_FEATURE_METRIC));
        json2entry.m_features[1]
                = Boolean.parseBoolean(jsonObject.getString(JSON_KEY_FEATURE_IMP));
        json2entry.m_features[2]
                = Boolean.parseBoolean(jsonObject.getString(JSON_KEY_FEATURE_IMPUS));

        // The type is restored directly, not recomputed, because the TTS flag and quality that
        // setVoiceType needs are not serialized.
        if (jsonObject.has(JSON_KEY_VOICE_TYPE)) {
            json2entry.m_voiceType = Preconditions.checkNotNull(
                    VoiceType.valueOf(jsonObject.getString(JSON_KEY_VOICE_TYPE)));
        }

        // Sizes here are already in bytes, unlike the megabyte values handled in createEntry.
        if (jsonObject.has("DISCSIZE")) {
            final long discSize = Long.parseLong(jsonObject.getString("DISCSIZE"));
            json2entry.setDiscSizeBytes(discSize);
        }

        if (jsonObject.has("NETSIZE")) {
            final long netSize = Long.parseLong(jsonObject.getString("NETSIZE"));
            json2entry.setNetworkSizeBytes(netSize);
        }

        // The date is stored as epoch milliseconds.
        if (jsonObject.has("DOWNLOAD_DATE")) {
            final long downloadDateMillis = Long.parseLong(jsonObject.getString("DOWNLOAD_DATE"));
            json2entry.setDownloadedAt(new Date(downloadDateMillis));
        }

        if (jsonObject.has(JSON_KEY_ERROR)) {
            json2entry.setError(VoiceCatalog.Error.valueOf(jsonObject.getString(JSON_KEY_ERROR)));
        }

        // m_locale is not serialized; setLocaleCode rebuilds it from the code.
        if (jsonObject.has(JSON_KEY_LOCALE_CODE)) {
            json2entry.setLocaleCode(jsonObject.getString(JSON_KEY_LOCALE_CODE));
        }

        if (jsonObject.has("UPDATE_AVAILABLE")) {
            json2entry.setUpdateAvailable(jsonObject.getBoolean("UPDATE_AVAILABLE"));
        }

        if (jsonObject.has("PROGRESS")) {
            json2entry.setProgress(jsonObject.getInt("PROGRESS"));
        }

        return json2entry;
    }


    /**
     * Tries feature, then FeatureList; with neither, it logs and returns an empty string instead
     * of null.
     */
    @NonNull
    public static String getFeatures(@NonNull Hashtable<String, String> attributes, String id) {
        String features = attributes.get("feature");
        if (features == null) {
            features = attributes.get("FeatureList");
        }
        if (features == null) {
            HereLog.wtf(LOG_TAG, "No features for voice package " + id);
            features = EMPTY_STRING;
        }
        return features;
    }


    /**
     * This helper and the next three return the package's own value when it is non-null, otherwise
     * the named custom attribute, which may itself be null.
     */
    public static String getLocalizedGender(@NonNull VoicePackage voicePackage, @NonNull Hashtable<String, String> attributes) {
        String localizedGender = voicePackage.getLocalizedGender();
        if (localizedGender == null) {
             localizedGender = attributes.get("LocalizedGender");
        }
        return localizedGender;
    }


    public static String getLocalizedLanguage(@NonNull VoicePackage voicePackage, @NonNull Hashtable<String, String> attributes) {
        String localizedLanguage = voicePackage.getLocalizedLanguage();
        if (localizedLanguage == null) {
            localizedLanguage = attributes.get("LocalizedLanguage");
        }
        return localizedLanguage;
    }


    public static String getLocalizedType(@NonNull VoicePackage voicePackage, @NonNull Hashtable<String, String> attributes) {
        String localizedType = voicePackage.getLocalizedType();
        if (localizedType == null) {
            localizedType = attributes.get("LocalizedType");
        }
        return localizedType;
    }


    /**
     * The quality string is used only to pick the voice type and is not stored on the entry.
     */
    public static String getQualityString(@NonNull VoicePackage voicePackage, @NonNull Hashtable<String, String> attributes) {
        String qualityStr = voicePackage.getQuality();
        if (qualityStr == null) {
            qualityStr = attributes.get("Quality");
        }
        return qualityStr;
    }


    @NonNull
    private VoiceType getVoiceType() {
        return m_voiceType;
    }


    private boolean isEquivalentTo(@NonNull VoiceCatalogEntry entry) {
        return areEquivalent(entry, this);
    }


    /**
     * Null gives false.
     */
    private boolean isNuanceCompact(@Nullable String quality) {
        return "Compact".equalsIgnoreCase(quality);
    }


    /**
     * The Plus test ignores case, but the Nuance substring test is case-sensitive.
     */
    private boolean isNuancePlus(@Nullable String quality) {
        // Plus voices have the quality "Plus" or a quality that contains "Nuance".
        return quality != null && (quality.equalsIgnoreCase("Plus") || quality.contains("Nuance"));
    }


    private void setMarcCode(String marcCode) {
        m_marcCode = marcCode;
    }


    /**
     * Rules are tried in order. A non-TTS entry with a real id is PRE_RECORDED. A TTS id in the
     * native range is NATIVE before quality is checked, and then come Plus and Compact. A TTS
     * voice with id 250 and quality Plus is therefore NATIVE. Everything else, including a non-TTS
     * ID_NONE entry or a TTS voice with null quality, becomes UNKNOWN.
     */
    private void setVoiceType(boolean isTts, @Nullable String quality) {
        // This only logs; classification continues either way.
        if (!isTts && (quality != null && quality.length() != 0)) {
            HereLog.w(LOG_TAG, "Unexpected quality string for non-TTS voices (talk to MPA): " + quality);
        }

        if (!isTts && !isIdNone()) {
            m_voiceType = VoiceType.PRE_RECORDED;
        } else if (isTts && isNative()) {
            m_voiceType = VoiceType.NATIVE;
        } else if (isTts && isNuancePlus(quality)) {
            m_voiceType = VoiceType.NUANCE_PLUS;
        } else if (isTts && isNuanceCompact(quality)) {
            m_voiceType = VoiceType.NUANCE_COMPACT;
        } else {
            HereLog.w(LOG_TAG, "Quality string is " + quality + " for TTS voices (talk to MPA).");
            m_voiceType = VoiceType.UNKNOWN;
        }
    }


    public VoiceCatalog.Error getError() {
        return m_error;
    }


    @Nullable
    public VoicePackage.Gender getGender() {
        return m_gender;
    }


    /**
     * Ids set through this class's constructor come from a long, so they parse back.
     */
    public long getIdAsLong() {
        return Long.parseLong(getId());
    }


    /**
     * Returns locale of this Voice.
     * @return {@link Locale} or null if no locale code was set
     */
    @Nullable
    public Locale getLocale() {
        return m_locale;
    }


    /**
     * Returns locale code of this Voice.
     * @return String or null
     */
    @Nullable
    public String getLocaleCode() {
        return m_localeCode;
    }


    @Nullable
    public String getMarcCode() {
        return m_marcCode;
    }


    @Override
    @NonNull
    public PackageType getPackageType() {
        return PackageType.VOICE;
    }


    @Override
    public boolean hasInstallationError() {
        // Only the INSTALLATION_FAILED state counts; m_error is not consulted.
        return getState() == State.INSTALLATION_FAILED;
    }


    public boolean isIdNone() {
        return getIdAsLong() == ID_NONE;
    }


    /**
     * Static variant that tests a raw id against both special ids.
     */
    public static boolean isVibrateOrNone(long id) {
        return id == ID_BEEPS_VIBRATE || id == ID_NONE;
    }


    public boolean isNative() {
        return NATIVE_TTS_IDS_RANGE.contains(getIdAsLong());
    }


    public boolean isNuance() {
        return m_voiceType == VoiceType.NUANCE_PLUS
                || m_voiceType == VoiceType.NUANCE_COMPACT;
    }


    @Override
    public boolean isPartiallyInstalled() {
        return false;
    }


    public boolean isPreRecorded() {
        return m_voiceType == VoiceType.PRE_RECORDED;
    }


    public boolean isTts() {
        // Derived from the stored type, so an UNKNOWN voice reports false even if its source was
        // TTS.
        return isNuance() || getVoiceType() == VoiceType.NATIVE;
    }


    public boolean isVoiceTypeUnknown() {
        return m_voiceType == VoiceType.UNKNOWN;
    }


    public void setError(VoiceCatalog.Error error) {
        m_error = error;
    }


    /**
     * Sets the preference how this package is designed to target users' locale. The two versions
     * are: _metric (e.g. Spain), _imperial_us (e.g. US) and. _imperial_uk (e.g. Ireland).
     * @param feature 3 features always expected:
     * [METRIC, IMPERIAL_UK, IMPERIAL_USA]
     */
    public void setFeatures(String feature) {
        // A null string leaves the flags unchanged. The first part picks the format: 0 or 1 means
        // positional flags, so 1,0,1 sets metric and imperial US; with fewer than three parts, the
        // remaining flags keep their old values. Otherwise parts are matched as names, so
        // metric_units,imperial_us_units gives true, false, true.
        if (feature == null) {
            return;
        }

        String[] parts = feature.split(",");

        if (parts[0].equals("0") || parts[0].equals("1")) { // numeric 0/1 form
            for (int i = 0; i < parts.length; i++) {
                m_features[i] = parts[i].equals("1");
            }
        } else {
            // named unit attributes
            List<String> featureList = new ArrayList<>(Arrays.asList(parts));
            // The order of the names does not matter, and unrecognized names are ignored.
            m_features[0] = featureList.contains(ATTRIBUTE_METRIC_UNITS);
            m_features[1] = featureList.contains(ATTRIBUTE_IMPERIAL_UK_UNITS);
            m_features[2] = featureList.contains(ATTRIBUTE_IMPERIAL_US_UNITS);
        }
    }


    /**
     * Use this rather than assigning m_localeCode directly, so m_locale matches it; null clears
     * both.
     */
    public void setLocaleCode(@Nullable String localeCode) {
        m_localeCode = localeCode;
        m_locale = convertLocale();
    }


    @NonNull
    @Override
    public String toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        // An IllegalArgumentException raised while filling the object is rethrown as the declared
        // JSONException.
        try {
            jsonObject.put("TITLE", getTitle());
            jsonObject.put("ID", getId());
            jsonObject.put("DESCRIPTION", getDescription());
            jsonObject.put("STATE", getState());
            jsonObject.put(JSON_KEY_GENDER, m_gender);
            jsonObject.put(JSON_KEY_VOICE_TYPE, m_voiceType);

            if (m_localizedGender != null) {
                jsonObject.put(JSON_KEY_L10N_GENDER, m_localizedGender);
            }

            if (m_localizedLanguage != null) {
                jsonObject.put(JSON_KEY_L10N_LANG, m_localizedLanguage);
            }

            if (m_localizedType != null) {
                jsonObject.put(JSON_KEY_L10N_TYPE, m_localizedType);
            }

            // Written in the same index order that fromJson fills.
            jsonObject.put(JSON_KEY_FEATURE_METRIC, m_features[0]);
            jsonObject.put(JSON_KEY_FEATURE_IMP, m_features[1]);
            jsonObject.put(JSON_KEY_FEATURE_IMPUS, m_features[2]);
            jsonObject.put("DISCSIZE", getDiscSizeBytes());
            jsonObject.put("NETSIZE", getNetworkSizeBytes());

            final Date downloadDate = getDownloadedAt();

            if (downloadDate != null) {
                jsonObject.put("DOWNLOAD_DATE", downloadDate.getTime());
            }

            final VoiceCatalog.Error error = getError();
            if (error != null) {
                jsonObject.put(JSON_KEY_ERROR, error);
            }

            final String localeCode = getLocaleCode();
            if (localeCode != null) {
                jsonObject.put(JSON_KEY_LOCALE_CODE, localeCode);
            }

            // These two are always written, so fromJson restores them for any entry this method
            // produced.
            jsonObject.put("UPDATE_AVAILABLE", isUpdateAvailable());
            jsonObject.put("PROGRESS", getProgress());
        } catch (IllegalArgumentException e) {
            throw new JSONException("illegal format");
        }

        return jsonObject.toString();
    }


    @Override
    public String toString() {
        return super.toString()
                + ", isTts="
                + isTts();
    }


    /**
     * Builds a temporary entry from the skin and compares title, gender and voice type against it.
     */
    public boolean isEquivalentTo(@NonNull VoiceSkin voiceSkin) {
        return isEquivalentTo(createEntry(voiceSkin));
    }


    public String getLocalizedGender() {
        return m_localizedGender;
    }


    public String getLocalizedLanguage() {
        return m_localizedLanguage;
    }


    public String getLocalizedType() {
        return m_localizedType;
    }


    /**
     * Returns a copy, so callers cannot change the flags through the array.
     */
    public boolean[] getFeatures() {
        return m_features.clone();
    }


    /**
     * A null array, or one shorter than three, is ignored; a longer array is copied whole, but
     * toJson reads only its first three flags.
     */
    public void setFeatures(boolean[] features) {
        if (features != null && features.length >= 3) {
            m_features = features.clone();
        }
    }


    @VisibleForTesting
    public void setVoiceType(@NonNull final VoiceType voiceType) {
        // Sets the type directly, without the classification rules; Preconditions rejects null.
        m_voiceType = Preconditions.checkNotNull(voiceType);
    }

}
