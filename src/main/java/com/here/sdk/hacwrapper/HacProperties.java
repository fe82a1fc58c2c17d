/*
 * Wraps an analytics Properties map and fills it either from JSON or from single key-value puts.
 * JSON objects are walked key by key and JSON arrays index by index. Each Integer, Long, Double,
 * Boolean or String is copied as a scalar. Nested objects become nested Properties, or a map
 * Variant inside lists, and nested arrays become lists of VariantImpl, recursing to any depth.
 * Values of other types, such as JSONObject.NULL, are skipped silently. A JSONException from a
 * lookup is rethrown as IllegalArgumentException.
 */
package com.here.sdk.hacwrapper;

import android.util.Log;

import com.here.sdk.analytics.HEREAnalytics;
import com.here.sdk.analytics.internal.Variant;
import com.here.sdk.analytics.internal.VariantImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HacProperties {
    public final HEREAnalytics.Properties mProperties;

    public HacProperties() {
        mProperties = new HEREAnalytics.Properties();
    }

    /**
     * Wraps the given Properties without copying, so puts through this wrapper change the caller's
     * object; a null argument is stored as is.
     */
    public HacProperties(HEREAnalytics.Properties properties) {
        mProperties = properties;
    }

    public HacProperties(JSONObject jsonProperties) {
        // this() creates an empty Properties first, so a null JSON object still yields a usable,
        // empty wrapper.
        this();

        if (jsonProperties != null) {
            buildHacPropertiesFromProperties(jsonProperties, mProperties);
        }
    }

    /**
     * The raw List parameter lets callers pass an ArrayList<Variant>, which they then wrap in a
     * list VariantImpl.
     */
    private void buildHacPropertiesFromList(Object object, List variantList) {
        JSONArray jsonArray = (JSONArray) object;
        int i, len = jsonArray.length();

        for (i = 0; i < len; i++) {
            try {
                Object o = jsonArray.get(i);

                // JSONArray.get returns whatever boxed type the parser produced. An Integer widens
                // to the long constructor, so JSON 3 becomes INT64_TYPE 3.
                if (o instanceof Integer) {
                    Variant variant = new VariantImpl(((Integer) o).intValue());
                    variantList.add(variant);
                } else if (o instanceof Long) {
                    Variant variant = new VariantImpl(((Long) o).longValue());
                    variantList.add(variant);
                } else if (o instanceof Double) {
                    Variant variant = new VariantImpl(((Double) o).doubleValue());
                    variantList.add(variant);
                } else if (o instanceof Boolean) {
                    Variant variant = new VariantImpl(((Boolean) o).booleanValue());
                    variantList.add(variant);
                } else if (o instanceof String) {
                    Variant variant = new VariantImpl((String) o);
                    variantList.add(variant);
                } else if (o instanceof JSONObject) {
                    // The nested object is built as a Properties first and then reduced to its
                    // map, because a list element must be a single Variant.
                    HEREAnalytics.Properties prop = new HEREAnalytics.Properties();
                    buildHacPropertiesFromProperties(o, prop);
                    Map<String, Variant> map = prop.getMap();
                    Variant variant = new VariantImpl(map);
                    variantList.add(variant);
                } else if (o instanceof JSONArray) {
                    ArrayList<Variant> list = new ArrayList<>();
                    buildHacPropertiesFromList(o, list);
                    Variant variant = new VariantImpl(list);
                    variantList.add(variant);
                }
            } catch (JSONException e) {
                // The stack trace is folded into the message text because the JSONException is not
                // attached as a cause.
                throw new IllegalArgumentException("JSONArray had an invalid value during " +
                        "parsing: " + Log.getStackTraceString(e));
            }
        }
    }

    private void buildHacPropertiesFromProperties(Object object, HEREAnalytics.Properties properties) {
        Iterator<String> keys = ((JSONObject) object).keys();

        while (keys.hasNext()) {
            String key = keys.next();

            try {
                Object o = ((JSONObject) object).get(key);

                // Integer values go to put as int here, whereas putValue converts them to long
                // first.
                if(o instanceof Integer) {
                    properties.put(key, ((Integer) o).intValue());
                } else if (o instanceof Long) {
                    properties.put(key, ((Long) o).longValue());
                } else if (o instanceof Double) {
                    properties.put(key, ((Double) o).doubleValue());
                } else if (o instanceof Boolean) {
                    properties.put(key, ((Boolean) o).booleanValue());
                } else if (o instanceof String) {
                    properties.put(key, (String) o);
                } else if (o instanceof JSONObject) {
                    // A nested object gets its own Properties stored under the key, and an array
                    // becomes a Variant list built by buildHacPropertiesFromList.
                    HEREAnalytics.Properties prop = new HEREAnalytics.Properties();
                    buildHacPropertiesFromProperties(o, prop);
                    properties.put(key, prop);
                } else if (o instanceof JSONArray) {
                    ArrayList<Variant> list = new ArrayList<>();
                    buildHacPropertiesFromList(o, list);
                    properties.put(key, list);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("JSONObject had an invalid value during " +
                        "parsing: " + Log.getStackTraceString(e));
            }
        }
    }

    public HEREAnalytics.Properties getProperties() {
        return mProperties;
    }

    /**
     * Accepts boxed scalars, another HacProperties or a JSONObject. Any other type, including
     * null, is ignored without error.
     */
    public void putValue(String key, Object value) {
        if (value instanceof Integer) {
            // Integers are stored as 64-bit values here
            mProperties.put(key, ((Integer) value).longValue());
        } else if (value instanceof Long) {
            mProperties.put(key, ((Long) value).longValue());
        } else if (value instanceof Double) {
            mProperties.put(key, ((Double) value).doubleValue());
        } else if (value instanceof Boolean) {
            mProperties.put(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            mProperties.put(key, (String) value);
        } else if (value instanceof HacProperties) {
            // The other wrapper's Properties object itself is stored, so later puts on it also
            // show here.
            mProperties.put(key, ((HacProperties) value).getProperties());
        } else if (value instanceof JSONObject) {
            buildHacPropertiesFromProperties(value, mProperties);
        }
    }
}
