/*
 * Converts transit lines between JSON objects, map SDK maneuvers and REST transport models. toJson
 * writes "@mode", "@name", "@dir" and an "At" array of {"@id","$"} attribute objects, and
 * parseJson reads that same shape back. Both parsers set the transit type first and seed the
 * background color from that type's default. They then apply any color, text color and operator
 * overrides. The text color is adjusted against the final background only when either override
 * differs from the defaults.
 */
package com.here.components.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.TransitManeuver;
import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.restclient.common.model.response.common.TransportAttribute;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitLineUtils {

    /**
     * Converts the TransitLine to Json representation.
     *
     * @param transitLine transit to transform into Json
     * @return representation of transitLine into Json, or null for an unknown transit type
     */
    @Nullable
    public static JSONObject toJson(TransitLine transitLine) throws JSONException {
        // The caller must handle a null return here; no JSON is produced for an UNKNOWN type.
        if (transitLine.getTransitType() == TransitType.UNKNOWN) {
            return null;
        }

        JSONObject transitLineJson = new JSONObject();
        // The mode is stored as a decimal string of the type's value, which parseJson turns back
        // into a number with Integer.parseInt.
        transitLineJson.put("@mode", String.valueOf(transitLine.getTransitType().getValue()));
        String name = transitLine.getName();
        // An empty name or direction is left out rather than written as "". parseJson's optString
        // then reads the missing key back as "".
        if (!name.isEmpty()) {
            transitLineJson.put("@name", name);
        }
        String direction = transitLine.getDirection();
        if (!direction.isEmpty()) {
            transitLineJson.put("@dir", direction);
        }
        transitLineJson.put("At", createAttributesJsonArray(transitLine));
        return transitLineJson;
    }

    @NonNull
    public static JSONArray createAttributesJsonArray(@NonNull TransitLine transitLine)
            throws JSONException {
        JSONArray attributesArray = new JSONArray();
        // The hex text is cut to its last six digits to drop the alpha byte, which assumes the
        // full eight digits. For example, 0xFF00A0E0 becomes "FF00A0E0", then "00A0E0", then
        // "#00A0E0".
        String backgroundColor = "#" + Integer.toHexString(transitLine.getColor())
                .toUpperCase(Locale.US).substring(2);
        String textColor = "#" + Integer.toHexString(transitLine.getTextColor())
                .toUpperCase(Locale.US).substring(2);
        attributesArray.put(createAttributeJsonObject("color", backgroundColor));
        attributesArray.put(createAttributeJsonObject("textColor", textColor));

        // The operator is written only when non-empty, while both colors are always present.
        if (!TextUtils.isEmpty(transitLine.getOperatorId())) {
            attributesArray.put(createAttributeJsonObject("operator", transitLine.getOperatorId()));
        }
        return attributesArray;
    }

    @NonNull
    public static JSONObject createAttributeJsonObject(String key, String value)
            throws JSONException {
        JSONObject attributeJsonObject = new JSONObject();
        // "@id" holds the attribute kind and "$" holds its value, which is the pair parseJson's
        // loop looks for.
        attributeJsonObject.put("@id", key);
        attributeJsonObject.put("$", value);
        return attributeJsonObject;
    }

    /**
     * Converts json into Transit Line representation
     */
    @NonNull
    public static TransitLine parseJson(@NonNull JSONObject jsonData) throws JSONException {
        TransitLine line = new TransitLine();
        String direction = jsonData.optString("@dir");
        String name = jsonData.optString("@name");
        // A present "@mode" that is not an integer string makes Integer.parseInt throw
        // NumberFormatException.
        final TransitType transitType = jsonData.has("@mode")
                ? TransitType.valueOf(Integer.parseInt(jsonData.getString("@mode")))
                : TransitType.UNKNOWN;

        line.setCarDetails(CarDetailsUtils.createfromJson(transitType, jsonData));

        // This captures the text color a fresh TransitLine starts with, before any "textColor"
        // attribute replaces it.
        int textColor = line.getTextColor();

        line.setDirection(direction);
        line.setName(name);
        line.setTransitType(transitType);
        // This must come after setTransitType, because the default background is taken from the
        // type just stored. It is kept for the comparison after the attribute loop.
        int defaultColor = line.getTransitType().getColor();
        line.setColor(defaultColor);

        if (jsonData.has("At")) {
            JSONArray attributes = jsonData.getJSONArray("At");
            int count = attributes.length();
            for (int i = 0; i < count; i++) {
                JSONObject at = attributes.getJSONObject(i);
                // Entries that lack either "@id" or "$" are skipped silently, as are unrecognized
                // ids. Color.parseColor throws IllegalArgumentException for an unparseable color
                // value.
                if (at.has("@id") && at.has("$")) {
                    String key = at.getString("@id");
                    String value = at.getString("$");
                    switch (key) {
                        case "color":
                            // The parsed color goes through getColorWithAlpha with 1.0f before it
                            // replaces the type default.
                            line.setColor(ColorUtils.getColorWithAlpha(1.0f, Color.parseColor(value)));
                            break;
                        case "operator":
                            line.setOperatorId(value);
                            break;
                        case "textColor":
                            // The text color is only recorded here. It is applied after the loop,
                            // once the final background is known.
                            textColor = Color.parseColor(value);
                            break;
                        default:
                            break;
                    }
                }
            }
            // If the background is still the type default and the text color is white, the line
            // keeps its initial text color untouched. This check runs only when an "At" array is
            // present.
            if (line.getColor() != defaultColor || textColor != Color.WHITE) {
                line.setTextColor(ColorUtils.getTextColorAdjustedForTransitBackgroundIfTooSimilar(
                        ColorUtils.getColorWithAlpha(1.0f, textColor), line.getColor()));
            }
        }
        return line;
    }

    /**
     * Parse MOS maneuver
     */
    @NonNull
    public static TransitLine parseMosManeuver(@NonNull TransitManeuver transitManeuver) {
        // Both colors come from the maneuver's primary and secondary line colors. The text color
        // is adjusted against the background set just above, so those two steps must stay in this
        // order.
        TransitLine transitLine = new TransitLine();
        transitLine.setColor(ColorUtils.getColorWithAlpha(1.0f, transitManeuver.getPrimaryLineColor()));
        transitLine.setTextColor(ColorUtils.getTextColorAdjustedForTransitBackgroundIfTooSimilar(
                ColorUtils.getColorWithAlpha(1.0f, transitManeuver.getSecondaryLineColor()),
                transitLine.getColor()));
        transitLine.setName(transitManeuver.getLineName());
        transitLine.setDirection(transitManeuver.getTerminusStopName());
        transitLine.setTransitType(TransitTypeUtils.valueOf(transitManeuver.getTransitType()));
        return transitLine;
    }

    /**
     * Parse OTP transport.
     */
    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static TransitLine parseTransport(@NonNull Transport transport) {
        // This mirrors parseJson, but reads typed Transport fields instead of JSON keys. Each
        // attribute (operator, color, text color) is applied only when non-null.
        TransitLine line = new TransitLine();
        String direction = transport.getDir();
        String name = transport.getName();
        final TransitType transitType = transport.getMode() != null
                ? ModeTypeUtils.toTransitType(transport.getMode())
                : TransitType.UNKNOWN;

        line.setCarDetails(CarDetailsUtils.createFromTransport(transitType, transport));

        int textColor = line.getTextColor();

        line.setDirection(direction);
        line.setName(name);
        line.setTransitType(transitType);
        int defaultColor = line.getTransitType().getColor();
        line.setColor(defaultColor);

        if (transport.getAttribute() != null) {
            TransportAttribute attributes = transport.getAttribute();

            if (attributes.getOperator() != null) {
                line.setOperatorId(attributes.getOperator());
            }

            if (attributes.getColor() != null) {
                line.setColor(ColorUtils.getColorWithAlpha(
                    1.0f, Color.parseColor(attributes.getColor()))
                );
            }

            if (attributes.getTextColor() != null) {
                textColor = Color.parseColor(attributes.getTextColor());
            }
        }

        // Unlike parseJson, this check runs even when the transport has no attribute object.
        // Because the background then equals the default, it changes the text color only if the
        // initial text color is not white.
        if (line.getColor()!= defaultColor || textColor != Color.WHITE) {
            line.setTextColor(ColorUtils.getTextColorAdjustedForTransitBackgroundIfTooSimilar(
                    ColorUtils.getColorWithAlpha(1.0f, textColor), line.getColor()));
        }

        return line;
    }
}
