/*
 * Maps an item type string to the Extended subclass that Gson should build from a JSON element,
 * then hands the element to GsonHelper.parse with that class. GsonItemDeserializer calls it with
 * the item's "type" value after reading that key, so the string chosen here decides which subclass
 * an Item's extended field holds.
 */
package com.here.live.core.data.deserializer;

import com.google.gson.JsonElement;
import com.here.live.core.util.gson.GsonHelper;
import com.here.live.core.data.Extended;
import com.here.live.core.data.category.CategoryExtended;
import com.here.live.core.data.document.DocumentExtended;
import com.here.live.core.data.favorite.FavoriteExtended;
import com.here.live.core.data.image.ImageExtended;
import com.here.live.core.data.intent.IntentExtended;
import com.here.live.core.data.message.MessageExtended;
import com.here.live.core.data.place.PlaceExtended;
import com.here.live.core.data.pt.StationExtended;
import com.here.live.core.data.recommendation.RecommendationExtended;
import com.here.live.core.data.route.RouteExtended;
import com.here.live.core.data.social.SocialExtended;
import com.here.live.core.data.text.TextExtended;
import com.here.live.core.data.weather.WeatherExtended;

public class GsonExtendedDeserializer {
    private static final String TAG = GsonExtendedDeserializer.class.getCanonicalName();
    private static final boolean DEBUG = false;

    /**
     * Matches are exact and case-sensitive and are checked top to bottom. type must not be null,
     * because equals is called on it first. For example, "favourite" (with a u) yields
     * FavoriteExtended, while "Favourite" or "favorite" falls through to the base class.
     */
    public Extended deserialize(String type, JsonElement json) {
        if (type.equals("weather")) {
            return GsonHelper.parse(json, WeatherExtended.class);
        } else if (type.equals("place")) {
            return GsonHelper.parse(json, PlaceExtended.class);
        } else if (type.equals("category")) {
            return GsonHelper.parse(json, CategoryExtended.class);
        } else if (type.equals("station")) {
            return GsonHelper.parse(json, StationExtended.class);
        } else if (type.equals("liveMessage")) {
            return GsonHelper.parse(json, MessageExtended.class);
        } else if (type.equals("favourite")) {
            return GsonHelper.parse(json, FavoriteExtended.class);
        } else if (type.equals("recommendation")) {
            return GsonHelper.parse(json, RecommendationExtended.class);
        } else if (type.equals("friendPlace")) {
            return GsonHelper.parse(json, SocialExtended.class);
        } else if (type.equals("image")) {
            return GsonHelper.parse(json, ImageExtended.class);
        } else if (type.equals("document")) {
            return GsonHelper.parse(json, DocumentExtended.class);
        } else if (type.equals("intent")) {
            return GsonHelper.parse(json, IntentExtended.class);
        } else if (type.equals("text")) {
            return GsonHelper.parse(json, TextExtended.class);
        } else if (type.equals("location")) {
            // The "location" type has no subclass of its own and is parsed as the base Extended,
            // the same result as the fallback below.
            return GsonHelper.parse(json, Extended.class);
        } else if (type.equals("route")) {
            return GsonHelper.parse(json, RouteExtended.class);
        } else {
            // Any unlisted type still yields a base Extended rather than failing, so unknown types
            // still get an Extended object.
            return GsonHelper.parse(json, Extended.class);
        }
    }
}
