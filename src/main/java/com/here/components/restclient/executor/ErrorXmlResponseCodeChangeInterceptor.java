/*
 * OkHttp interceptor that separates the server's XML error replies, which arrive with status 200,
 * from normal responses. It rebuilds such responses with code 600, which lies outside the 2xx
 * range, so Retrofit treats them as unsuccessful.
 */
package com.here.components.restclient.executor;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ErrorXmlResponseCodeChangeInterceptor implements Interceptor {

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public static final String CONTENT_TYPE_XML = "application/xml";

    public static final int OK_RESPONSE_CODE = 200;

    public static final int XML_ERROR_RESPONSE_CODE = 600;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());
        // An XML body on a 200 response is an error; remap its code so it takes the error path
        if (response.code() == OK_RESPONSE_CODE) {
            // Only an exact header value of application/xml matches; a value that carries a
            // charset parameter leaves the response unchanged.
            if (CONTENT_TYPE_XML.equals(response.header(HEADER_CONTENT_TYPE))) {
                Response.Builder builder = response.newBuilder();
                builder.code(XML_ERROR_RESPONSE_CODE);
                response = builder.build();
            }
        }
        return response;
    }
}
