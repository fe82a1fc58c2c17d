package com.here.components.restclient.executor;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.io.IOException;

public class AsyncErrorCallbackConsumer implements Consumer<Throwable> {

    public final ApiMethodListener m_listener;

    public AsyncErrorCallbackConsumer(@Nullable ApiMethodListener listener) {
        m_listener = listener;
    }

    @Override
    public void accept(Throwable throwable) {
        // HTTP errors are mapped by code; any other throwable is passed on as a network exception.
        if (throwable instanceof HttpException) {
            HttpException re = (HttpException) throwable;

            if (m_listener != null) {
                // XML_ERROR_RESPONSE_CODE (600) is set by ErrorXmlResponseCodeChangeInterceptor;
                // other codes become a generic network exception.
                if (re.code() == ErrorXmlResponseCodeChangeInterceptor.XML_ERROR_RESPONSE_CODE) {
                    m_listener.onApiException(ErrorUtils.parse(re.response().errorBody()));
                } else {
                    m_listener.onNetworkException(new IOException("Unknown exception"));
                }
            }

        } else if (m_listener != null) {
            m_listener.onNetworkException(throwable instanceof IOException
                    ? (IOException) throwable : new IOException(throwable));
        }
    }
}
