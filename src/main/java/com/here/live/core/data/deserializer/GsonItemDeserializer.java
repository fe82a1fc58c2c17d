/*
 * Gson deserializer that builds an Item from a JSON object by reading six optional keys one by one
 * and passing them to the Item constructor. Nested position and relevance objects go through
 * GsonHelper. The extended object goes through GsonExtendedDeserializer, which picks its subclass
 * from the item's type.
 */
package com.here.live.core.data.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.here.live.core.util.gson.GsonHelper;
import com.here.live.core.data.Extended;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.Relevance;

import java.lang.reflect.Type;

public class GsonItemDeserializer implements JsonDeserializer<Item> {

    private GsonExtendedDeserializer extendedDeserializer = new GsonExtendedDeserializer();

    @Override
    public Item deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
        // extract the json object
        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        // Each field stays null when its key is absent, and Item receives that null.
        Geolocation position = null;
        String name = null;
        String itemType = null;
        Relevance relevance = null;
        Extended extended = null;
        String hash = null;

        if (jsonObject.get("position") != null) {
            position = GsonHelper.parse(jsonObject.get("position"), Geolocation.class);
        }

        if (jsonObject.get("name") != null) {
            name = jsonObject.get("name").getAsString();
        }

        if (jsonObject.get("type") != null) {
            itemType = jsonObject.get("type").getAsString();
        }

        if (jsonObject.get("relevance") != null) {
            relevance = GsonHelper.parse(jsonObject.get("relevance"),
                    Relevance.class);
        }

        // This must run after the type key is read, since itemType selects the Extended subclass;
        // moving it earlier would always pass null as the type.
        if (jsonObject.get("extended") != null) {
            extended = extendedDeserializer.deserialize(itemType,
                    jsonObject.get("extended"));
        }

        if (jsonObject.get("hash") != null) {
            hash = jsonObject.get("hash").getAsString();
        }

        return new Item(position,
                name,
                itemType,
                relevance,
                extended,
                hash);
    }

}
