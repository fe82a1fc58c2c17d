/*
 * Static argument checks that hand back the value they were given, so a constructor can check and
 * assign in one step; a failure throws NullPointerException or IllegalArgumentException with the
 * argument's name.
 */
package com.here.mobility.sdk.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Argument checks that fail fast with the name of the offending argument. */
public final class CodeConditions {

  private CodeConditions() {
  }

  @NonNull
  public static <T> T requireNonNull(@Nullable T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  @NonNull
  public static <T> T requireNonNull(@Nullable T value, @NonNull String name) {
    if (value == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return value;
  }

  /**
   * Zero passes; -1 with name "count" fails with "count must not be negative: -1".
   */
  public static int requireNonNegative(int value, @NonNull String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " must not be negative: " + value);
    }
    return value;
  }
}
