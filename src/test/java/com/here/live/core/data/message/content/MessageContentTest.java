/*
 * Checks how message text is parsed into content. A JSON object whose mime field names a known
 * type yields that type's payload, an unknown mime yields the null payload, and text that is not
 * JSON becomes a text payload.
 */
package com.here.live.core.data.message.content;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message text becomes content with the payload its mime type names, or plain text. */
@RunWith(RobolectricTestRunner.class)
public class MessageContentTest {

    @Test
    public void jsonContentGetsThePayloadOfItsMimeType() {
        MessageContent content = MessageContent.parse("{\"mime\":\"application/x-live-message-intent\","
                + "\"payload\":{\"action\":\"VIEW\",\"uri\":\"geo:1,2\"}}");
        assertEquals(MessageContent.Mime.INTENT, content.getMime());
        assertEquals("geo:1,2", content.getPayload(IntentPayload.class).getUri());

        // An unrecognised mime string still parses, and the test expects Payload.NULL rather than
        // an exception.
        content = MessageContent.parse("{\"mime\":\"other\",\"payload\":{\"x\":1}}");
        assertEquals(Payload.NULL, content.getPayload());
    }

    @Test
    public void plainTextBecomesATextPayload() {
        MessageContent content = MessageContent.parse("Road closed");
        assertEquals(MessageContent.Mime.TEXT, content.getMime());
        assertEquals("Road closed", content.getPayload(TextPayload.class).getText());
    }
}
