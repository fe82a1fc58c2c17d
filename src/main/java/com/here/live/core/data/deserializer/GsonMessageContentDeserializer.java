/*
 * Gson deserializer that turns a JSON object into MessageContent by reading its mime string. For
 * two known mime values, it also parses the payload key into the matching Payload subclass.
 */
package com.here.live.core.data.deserializer;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.here.live.core.util.gson.GsonHelper;
import com.here.live.core.data.message.content.IntentPayload;
import com.here.live.core.data.message.content.MessageContent;
import com.here.live.core.data.message.content.Payload;
import com.here.live.core.data.message.content.TextPayload;

import java.lang.reflect.Type;

public class GsonMessageContentDeserializer implements JsonDeserializer<MessageContent> {
    @Override
    public MessageContent deserialize(final JsonElement jsonElement, final Type type,
            final JsonDeserializationContext context) {

        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        // Used when the mime key is absent, so such content keeps a mime that matches neither
        // branch below.
        String mime = "text/x-live-message-unknown";

        if (jsonObject.get("mime") != null) {
            mime = jsonObject.get("mime").getAsString();
        }

        // Stays Payload.NULL for any mime other than the intent and text values, so the payload
        // key is ignored for them.
        Payload payload = Payload.NULL;

        if (TextUtils.equals(mime, "application/x-live-message-intent")) {
            payload = GsonHelper.parse(jsonObject.get("payload"),
                    IntentPayload.class);
        } else if (TextUtils.equals(mime, "text/x-live-message-text")) {
            payload = GsonHelper.parse(jsonObject.get("payload"),
                    TextPayload.class);
        }
        return new MessageContent(mime, payload);

    }
}
