/*
 * Checks that SessionResponseConverter reads a session id from either a JSON array (taking its
 * first element) or a plain JSON string, rejects an empty array, and declines types other than
 * SessionResponseBody.
 */
package com.here.iot.dtisdk2.internal.model.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;

public class SessionResponseConverterTest {

    private static String sessionId(String json) throws Exception {
        // The factory method returns a wildcard converter, so it is cast to the concrete types.
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, SessionResponseBody> converter =
                (Converter<ResponseBody, SessionResponseBody>) new SessionResponseConverter()
                        .responseBodyConverter(SessionResponseBody.class, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json))
                .getSessionId();
    }

    @Test
    public void sessionIdComesFromAnArrayOrAString() throws Exception {
        assertEquals("s1", sessionId("[\"s1\",\"s2\"]"));
        assertEquals("s3", sessionId("\"s3\""));
        // For any other type the factory returns null, which in Retrofit lets the next converter
        // factory handle it.
        assertNull(new SessionResponseConverter()
                .responseBodyConverter(String.class, new Annotation[0], null));
        try {
            // An empty array has no id to take and is rejected with IllegalArgumentException.
            sessionId("[]");
            fail("empty session array accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
