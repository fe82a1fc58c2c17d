package com.here.components.restclient.common.model.response.error;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * An error response body, read by ErrorUtils: the Message that tells what failed.
 */
public class Res {

    @SerializedName("Message")
    @Nullable
    public Message m_message;

    @Nullable
    public Message getMessage() {
        return m_message;
    }
}
