package com.here.components.restclient.executor;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

/**
 * Rx success consumer that forwards the emitted value to the listener's onSuccess; with a null
 * listener the value is dropped without notice.
 */
public class AsyncCallbackConsumer<T> implements Consumer<T> {

    @Nullable
    public ApiMethodListener<T> m_listener;

    public AsyncCallbackConsumer(@Nullable ApiMethodListener<T> listener) {
        m_listener = listener;
    }

    @Override
    public void accept(T t) {
        if (m_listener != null) {
            m_listener.onSuccess(t);
        }
    }
}
