/*
 * Picks the navigation license that applies to the current device and fills in the countries it
 * allows. Licenses come from an XML resource that is parsed once into m_licenses; each license
 * holds Condition patterns and region ids. Region ids map to country names through a typed-array
 * resource that is loaded once into m_regionMap. getNavigationLicense builds a Condition from the
 * device manufacturer, model and SIM operator, takes the first license that matches it, and
 * expands that license's regions into m_allowedCountries. When no license matches, it returns a
 * catch-all regional license that has no countries.
 */
package com.here.components.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.utils.UnrecognizedCaseException;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class implements logic which defines which license is valid for specific device
 *
 */
public final class NavigationLicenseManager {
    public static final String LOG_TAG = NavigationLicenseManager.class.getSimpleName();

    public static final String TAG_CONDITION = "Condition";
    public static final String TAG_LICENSE = "License";
    public static final String TAG_LICENSES = "Licenses";
    public static final String TAG_REGION = "Region";

    public static final String ATTR_CONDITION_NAME = "name";
    public static final String ATTR_GLOBAL_REGION_ID = "globalRegionId";
    public static final String ATTR_LICENSE_TYPE = "type";
    public static final String ATTR_REGION_ID = "id";

    @NonNull
    public final Context m_context;
    public List<NavigationLicense> m_licenses;
    public String m_globalRegionId;
    public Map<String, String[]> m_regionMap;

    public NavigationLicenseManager(@NonNull Context context) {
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
    }

    /**
     * The SIM operator is read only when the SIM state is READY. Its first three characters become
     * the MCC and the rest the MNC, so "12345" gives mcc "123" and mnc "45". Operators shorter
     * than five characters leave both values null.
     */
    public static Condition getCondition(@NonNull final Context context) {
        final TelephonyManager tm
                = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mcc = null, mnc = null;
        if (TelephonyManager.SIM_STATE_READY == tm.getSimState()) {
            final String operator = tm.getSimOperator();
            if (null != operator && operator.length() >= 5) {
                mcc = operator.substring(0, 3);
                mnc = operator.substring(3);
            }
        }
        return new Condition(Build.MANUFACTURER, Build.MODEL, mcc, mnc);
    }

    public static void readCondition(
            @NonNull final XmlPullParser parser, @NonNull final NavigationLicense license)
            throws IOException, XmlPullParserException {
        // The parser must sit on a Condition start tag that has a name attribute; the name is only
        // checked for presence and is not stored.
        parser.require(XmlPullParser.START_TAG, null, TAG_CONDITION);
        final String name = parser.getAttributeValue(null, ATTR_CONDITION_NAME);
        if (null == name) {
            throw new XmlPullParserException(
                    "A \"" + TAG_CONDITION + "\" tag must have a \"" + ATTR_CONDITION_NAME
                            + "\" attribute.");
        }
        final Condition condition = new Condition();
        // Each recognised child is read with nextText, which leaves the parser on that child's end
        // tag. The following next() then moves to the next child or to the closing Condition tag,
        // which ends the loop. A repeated child overwrites the earlier value, and absent children
        // stay null, which makes them wildcards.
        while (parser.next() != XmlPullParser.END_TAG) {
            final String tagName = parser.getName();
            if (tagName.equals("Manufacturer")) {
                condition.m_manufacturer = parser.nextText();
            } else if (tagName.equals("Device")) {
                condition.m_device = parser.nextText();
            } else if (tagName.equals("MCC")) {
                condition.m_mcc = parser.nextText();
            } else if (tagName.equals("MNC")) {
                condition.m_mnc = parser.nextText();
            }
        }
        // A license can hold several conditions; NavigationLicense.matches accepts a device if any
        // one of them matches.
        license.m_conditions.add(condition);
        parser.require(XmlPullParser.END_TAG, null, TAG_CONDITION);
    }

    public static NavigationLicense readLicense(@NonNull final XmlPullParser parser)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, TAG_LICENSE);
        final String licenseType = parser.getAttributeValue(null, ATTR_LICENSE_TYPE);
        if (null == licenseType) {
            throw new XmlPullParserException(
                    "A \"" + TAG_LICENSE + "\" tag must have a \"" + ATTR_LICENSE_TYPE
                            + "\" attribute.");
        }
        NavigationLicense.Type type;
        try {
            // The type text must equal an enum constant name exactly, case included. Any failure
            // is rethrown as XmlPullParserException, so callers only need to handle the parser's
            // exception types.
            type = Enum.valueOf(NavigationLicense.Type.class, licenseType);
        } catch (Exception e) {
            throw new XmlPullParserException("Invalid license type.");
        }
        final NavigationLicense license = new NavigationLicense(type);
        // Condition and Region children go to their readers, and each reader leaves the parser on
        // its own end tag, so the loop stops only at the closing License tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getName().equals(TAG_CONDITION)) {
                readCondition(parser, license);
            } else if(parser.getName().equals(TAG_REGION)) {
                readRegion(parser, license);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_LICENSE);
        return license;
    }

    public static String readLicenses(@NonNull final XmlPullParser parser, @NonNull List<NavigationLicense> licenses)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, TAG_LICENSES);
        // The global region id is required and returned for the caller to keep; it names the
        // region whose countries a GLOBAL license allows.
        String globalRegionId = parser.getAttributeValue(null, ATTR_GLOBAL_REGION_ID);
        if (null == globalRegionId) {
            throw new XmlPullParserException(
                    "A \"" + TAG_LICENSES + "\" tag must have a \"" + ATTR_GLOBAL_REGION_ID
                            + "\" attribute.");
        }
        // Every child of Licenses has to be a License element, because readLicense requires a
        // License start tag and throws otherwise.
        while (parser.next() != XmlPullParser.END_TAG) {
            licenses.add(readLicense(parser));
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_LICENSES);
        return globalRegionId;

    }

    public static void readRegion(
            @NonNull final XmlPullParser parser, @NonNull final NavigationLicense license)
            throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, TAG_REGION);
        final String regionId = parser.getAttributeValue(null, ATTR_REGION_ID);
        if (null == regionId) {
            throw new XmlPullParserException(
                    "A \"" + TAG_REGION + "\" tag must have a \"" + ATTR_REGION_ID + "\" attribute.");
        }
        // m_regionIds is a set, so a region listed twice is stored once.
        license.m_regionIds.add(regionId);
        // A Region tag must be empty: one next() has to reach its end tag, so any text or child
        // element inside makes require throw.
        parser.next();
        parser.require(XmlPullParser.END_TAG, null, TAG_REGION);
    }

    @NonNull
    public NavigationLicense getNavigationLicense() {
        // Uses the live device condition; the overload below accepts any Condition.
        return getNavigationLicense(getCondition(m_context));
    }

    /**
     * Get a map of region IDs to the list of countries belonging to these regions
     * from the resource file.
     *
     * @return Map that assigns each region ID to the names of the countries of which this region is exactly composed of, based on resource file
     */
    @VisibleForTesting
    @NonNull
    public Map<String, String[]> loadRegionsFromResources() {
        // Each item of R.array.regions refers to a string-array resource. The key is that
        // resource's entry name and the value is its items, so an item pointing to array
        // "region_a" holding {"X","Y"} adds "region_a" → {"X","Y"}. Items whose resource id reads
        // as 0 are skipped.
        Map<String, String[]> result = new HashMap<>();
        final Resources res = m_context.getResources();
        final TypedArray regions = res.obtainTypedArray(R.array.regions);

        for (int i=0; i<regions.length(); ++i) {
            int resourceId = regions.getResourceId(i, 0);

            if (resourceId > 0) {
                result.put(res.getResourceEntryName(resourceId), res.getStringArray(resourceId));
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        regions.recycle();
        return result;
    }

    @NonNull
    public NavigationLicense getNavigationLicense(final Condition condition) {
        // Both caches are loaded on first use and reused by every later call on this manager.
        if (null == m_regionMap) {
            m_regionMap  = loadRegionsFromResources();
        }

        if (null == m_licenses) {
            m_licenses = new ArrayList<>();
            final XmlResourceParser parser =
                    Preconditions.checkNotNull(m_context.getResources().getXml(R.xml.licenses));
            try {
                int eventType;
                // Reads to the end of the document and passes the root start tag to readLicenses,
                // which consumes everything up to its end tag and returns the global region id.
                do {
                    eventType = parser.next();
                    if (eventType == XmlPullParser.START_TAG) {
                        m_globalRegionId = readLicenses(parser, m_licenses);
                    }
                } while (eventType != XmlPullParser.END_DOCUMENT);
            } catch (Exception e) {}
        }
        NavigationLicense result = null;

        if (null != m_licenses) {
            for (final NavigationLicense license : m_licenses) {
                // The first match in document order wins, so more specific licenses have to come
                // earlier in the XML.
                if (null == result && license.matches(condition)) {
                    result = license;
                    break;
                }
            }

            /* The following if-clause fills the license data structure. That is, for regional
             * licenses, the list of allowed countries is filled with all countries belonging to
             * the regions listed for the license, whereas for global licenses the list of allowed
             * countries is filled with all countries belonging to the region set globally.
             */
            if (null != result) {
                // The license object is cached and m_allowedCountries is a set, so repeated calls
                // add the same names again without creating duplicates. Region ids that are
                // missing from the map add nothing.
                switch (result.getLicenseType()) {
                    case GLOBAL:
                        final String[] globalCountries = m_regionMap.get(m_globalRegionId);

                        if (null != globalCountries) {
                            result.m_allowedCountries.addAll(Arrays.asList(globalCountries));
                        }
                        break;
                    case REGIONAL:
                        for (final String regionId : result.m_regionIds) {
                            final String[] regionalCountries = m_regionMap.get(regionId);

                            if (null != regionalCountries) {
                                result.m_allowedCountries.addAll(Arrays.asList(regionalCountries));
                            }
                        }
                        break;
                    default:
                        // Reached only if Type gains a constant that neither case above handles.
                        throw new UnrecognizedCaseException(result.getLicenseType());
                }
            }
        }
        // Fallback for no match: a REGIONAL license with no regions whose matches is always true,
        // so containsCountry returns false for every country. A new fallback object is built on
        // each call.
        return result == null ? new NavigationLicense(NavigationLicense.Type.REGIONAL) {
            @Override
            public boolean matches(Condition c) {
                return true;
            }
        } : result;
    }

    /**
     * Serves both as a device description, from getCondition, and as a license pattern, from the
     * XML. matches is called on the pattern with the device as its argument.
     */
    public static class Condition {
        public String m_manufacturer;
        public String m_device;
        public String m_mcc;
        public String m_mnc;

        public static boolean matches(final String first, final String second) {
            // A null pattern field matches anything; otherwise equality ignores case, and a null
            // device value fails. For example, pattern mcc "123" against device mcc null gives
            // false, while pattern null against any value gives true.
            return null == first || first.equalsIgnoreCase(second);
        }

        public Condition() {
            this(null, null, null, null);
        }

        public Condition(final String manufacturer, final String device, final String mcc, final String mnc) {
            m_device = device;
            m_manufacturer = manufacturer;
            m_mcc = mcc;
            m_mnc = mnc;
        }

        public boolean matches(@NonNull final Condition condition) {
            return matches(m_manufacturer, condition.m_manufacturer)
                    && matches(m_device, condition.m_device)
                    && matches(m_mcc, condition.m_mcc)
                    && matches(m_mnc, condition.m_mnc);
        }
    }

    public static class NavigationLicense {
        public final Type m_licenseType;
        public final List<Condition> m_conditions;

        /**
         * The list of IDs of regions to which this license applies.
         */
        public final Set<String> m_regionIds;

        /**
         * The full list of countries for which this license is valid.
         * This field is either filled with the countries of the global region (in case of a
         * "GLOBAL" license) or obtained from combining the regions which this license applies to.
         */
        public final Set<String> m_allowedCountries;

        /**
         * Exact, case-sensitive lookup, unlike Condition matching. The set stays empty until
         * getNavigationLicense fills it.
         */
        public boolean containsCountry(String country) {
            if (null == country) return false;
            return m_allowedCountries.contains(country);
        }

        /**
         * An enum type that indicates whether this license is a regional or a global license.
         */
        public enum Type {
            GLOBAL, REGIONAL
        }

        public NavigationLicense(@NonNull final Type type) {
            m_licenseType = type;

            m_conditions = new ArrayList<>();
            m_regionIds = new HashSet<>();
            m_allowedCountries = new HashSet<>();
        }

        public Type getLicenseType() {
            return m_licenseType;
        }

        /**
         * A license with no conditions never matches, so a License element without Condition
         * children is never selected.
         */
        public boolean matches(@NonNull final Condition condition) {
            for (final Condition c : m_conditions) {
                if (c.matches(condition)) {
                    return true;
                }
            }
            return false;
        }

    }
}
