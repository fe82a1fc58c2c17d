package com.here.components.restclient.executor;

import androidx.annotation.Nullable;

import f.j.a.a.a.c_2;

import g.b.q.b;

import java.io.IOException;

public class AsyncErrorCallbackConsumer implements b<Throwable> {

    public final ApiMethodListener m_listener;

    public AsyncErrorCallbackConsumer(@Nullable ApiMethodListener listener) {
        m_listener = listener;
    }

    @Override
    public void accept(Throwable throwable) {
        // Only this error type reaches the listener; any other throwable is ignored.
        if (throwable instanceof c_2) {
            c_2 re = (c_2) throwable;

            if (m_listener != null) {
                // 600 matches XML_ERROR_RESPONSE_CODE from ErrorXmlResponseCodeChangeInterceptor;
                // other codes become a generic network exception.
                if (re.a_4 == 600) {
                    m_listener.onApiException(ErrorUtils.parse(re.b.c));
                } else {
                    m_listener.onNetworkException(new IOException("Unknown exception"));
                }
            }

        }
    }
}
