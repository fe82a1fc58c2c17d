/*
 * Holds one message entry of an error response as raw strings, and converts the code and subcode
 * to enums only when they are read through the getters.
 */
package com.here.components.restclient.common.model.response.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Message {

    @NonNull
    public String m_code;
    @NonNull
    public String m_level;
    @Nullable
    public String m_message;
    @Nullable
    public String m_subcode;

    @NonNull
    public ErrorCode getCode() {
        return ErrorCode.from(m_code);
    }

    @NonNull
    public String getLevel() {
        return m_level;
    }

    @Nullable
    public String getMessage() {
        return m_message;
    }

    /**
     * A missing or unrecognised m_subcode comes back as ErrorSubCode.NONE.
     */
    @Nullable
    public ErrorSubCode getSubcode() {
        return ErrorSubCode.from(m_subcode);
    }
}
