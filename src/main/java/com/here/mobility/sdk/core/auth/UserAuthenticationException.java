package com.here.mobility.sdk.core.auth;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

import java.util.HashMap;
import java.util.Map;

/**
 * This is exception for features that need only user be authenticated on HERE Cloud Account to use them.
 *
 * For example, it is thrown when user authentication token expired or absent
 */
public class UserAuthenticationException extends HMExceptionInternal {

  @Deprecated
  public enum Code {
    INTERNAL_ERROR(-1),
    MISSING_AUTH_INFO(10102),
    AUTH_INFO_EXPIRED(10103),
    PHONE_NOT_VERIFIED(10104);

    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, Code> lookup = new HashMap<>();

    static {
      // Filled once when the class loads. If two constants shared a value, the later one would
      // replace the earlier in the map.
      for (Code code : Code.values()) {
        lookup.put(code.getValue(), code);
      }
    }

    public final int value;

    Code(int value) {
      this.value = value;
    }

    @NonNull
    public static Code get(int value) {
      // Unknown codes map to INTERNAL_ERROR, so errorCode is never null. For example, 10103 gives
      // AUTH_INFO_EXPIRED and 500 gives INTERNAL_ERROR.
      Code code = lookup.get(value);
      return null == code ? INTERNAL_ERROR : code;
    }

    public int getValue() {
      return value;
    }
  }

  @NonNull
  public final Code errorCode;

  public UserAuthenticationException(@NonNull String message, int code) {
    this(message, null, code);
  }

  public UserAuthenticationException(@NonNull String message, @Nullable Throwable cause, int code) {
    // The raw code goes to the superclass unchanged. Only errorCode is mapped to a Code constant.
    super(message, cause, code);
    errorCode = Code.get(code);
  }

  @NonNull
  @Deprecated
  public Code getErrorCode() {
    return errorCode;
  }
}
