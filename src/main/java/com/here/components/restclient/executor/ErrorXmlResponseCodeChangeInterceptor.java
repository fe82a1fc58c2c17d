package com.here.components.restclient.executor;

import j.e0;
import j.j0.e.g_2;
import j.w;

import java.io.IOException;

/**
 * Turns a 200 response with an XML body into code 600, so AsyncErrorCallbackConsumer parses it as
 * an API error.
 */
public class ErrorXmlResponseCodeChangeInterceptor implements w {

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public static final String CONTENT_TYPE_XML = "application/xml";

    public static final int OK_RESPONSE_CODE = 200;

    public static final int XML_ERROR_RESPONSE_CODE = 600;

    @Override
    public e0 intercept(w.a chain) throws IOException {

        e0 response = ((g_2) chain).a(((g_2) chain).f_3);
        // An XML body on a 200 response is an error; remap its code so it takes the error path
        if (response.d == OK_RESPONSE_CODE) {
            // The content type must equal application/xml exactly, so a value with a charset
            // suffix is not remapped.
            if (CONTENT_TYPE_XML.equals(e0.a(response, HEADER_CONTENT_TYPE, null, 2))) {
                e0.a builder = new e0.a(response);
                builder.c = XML_ERROR_RESPONSE_CODE;
                response = builder.a();
            }
        }
        return response;
    }
}
