package com.here.components.restclient.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.error.Message;

/**
 * Error callbacks shared by API listeners: parsed server error messages go to onApiException, and
 * transport and other failures go to onNetworkException.
 */
public interface ErrorListener {

    void onApiException(@NonNull Message error);

    void onNetworkException(@Nullable final Throwable throwable);
}
