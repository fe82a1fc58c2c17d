/*
 * An exception that carries an integer error code and an optional underlying throwable. All
 * constructors chain to the four-argument one, using -1 when no code is given and null when there
 * is no cause. The underlying throwable is kept in its own field rather than passed to the
 * superclass, so getCause() does not report it; getExceptionString adds its toString() after this
 * exception's stack trace.
 */
package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.LangUtils;

/**
 * This class used to wrap exceptions with extra information:
 * --- Internal Error code.
 * --- Internal Exception
 */
public class HMExceptionInternal extends HMException {

    public static final int ERROR_CODE_DEFAULT_VALUE =-1;
    public final int errorCode;
    @Nullable public final Throwable internalCause;

    public HMExceptionInternal(@NonNull String message) {
        this(message, ERROR_CODE_DEFAULT_VALUE);
    }

    public HMExceptionInternal(@NonNull String message, int errorCode) {
        this(message, null, errorCode);
    }

    public HMExceptionInternal(@NonNull String message, @Nullable Throwable internalCause) {
        this(message, internalCause, ERROR_CODE_DEFAULT_VALUE);
    }

    public HMExceptionInternal(@NonNull String message, @Nullable Throwable internalCause,
                                int errorCode) {
        super(message);
        this.errorCode = errorCode;
        this.internalCause = internalCause;
    }

    @Nullable
    public Throwable getInternalCause() { return internalCause; }

    public int getInternalErrorCode() { return errorCode; }

    @Nullable
    public String getExceptionString() {
        return LangUtils.getStackTrace(this) +
                (internalCause != null ? " Caused by: " + internalCause.toString() : "");
    }

}
