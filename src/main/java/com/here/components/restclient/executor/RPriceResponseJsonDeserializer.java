/*
 * Gson deserializer that reads a price string as either a single value or a min-max range joined
 * by a dash, and produces an RPrice with its lower and upper bound.
 */
package com.here.components.restclient.executor;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.here.components.restclient.common.model.response.common.RPrice;

import java.lang.reflect.Type;

public class RPriceResponseJsonDeserializer implements JsonDeserializer<RPrice> {

    public static final String DASH = "-";

    public RPriceResponseJsonDeserializer() {
    }

    @Override
    public RPrice deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RPrice rPrice;

        String priceString = json.getAsString();
        String[] split = priceString.split(DASH);

        // "12.5" gives min and max both 12.5, and "10-20" gives 10 and 20; three or more pieces
        // yield null. A leading dash as in "-5" leaves an empty first piece, which Float.valueOf
        // rejects.
        if (split.length == 1) {
            float price = Float.valueOf(split[0]);
            rPrice = new RPrice(price,price);
        } else if (split.length == 2) {
            float minPrice = Float.valueOf(split[0]);
            float maxPrice = Float.valueOf(split[1]);
            rPrice = new RPrice(minPrice, maxPrice);
        } else {
            rPrice = null;
        }

        return rPrice;
    }
}
