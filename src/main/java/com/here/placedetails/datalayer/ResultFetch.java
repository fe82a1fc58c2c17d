package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;

/**
 * Base for fetch results. The source is fixed at construction, while the error code can change
 * afterwards.
 */
public abstract class ResultFetch implements Response {

    public @NonNull final ResponseSource m_source;
    public @NonNull ErrorCode m_errorCode;

    public ResultFetch(
            @NonNull final ResponseSource source, @NonNull final ErrorCode errorCode) {

        m_source = source;
        m_errorCode = errorCode;
    }

    @NonNull
    public ErrorCode getErrorCode() { return m_errorCode; }

    /**
     * Returns where the search place response came from.
     *
     * @return response source.
     */
    @NonNull
    public ResponseSource getSource() { return m_source; }

    /**
     * Sets the error code for the search query.
     *
     * @param errorCode Value to set the error code.
     */
    public void setErrorCode(@NonNull final ErrorCode errorCode) { m_errorCode = errorCode; }
}
