/*
 * Builds int hash codes by folding values into a running hash: multiply by 37, then add the item,
 * with the wider overloads nesting the two-argument form. Int arithmetic wraps on overflow.
 * Example: hash(0, 1, 2) gives 0*37+1 = 1, then 1*37+2 = 39.
 */
package com.here.mobility.sdk.common.util;

import androidx.annotation.Nullable;

public class HashUtils {

  public static final int HASH_MULTIPLIER = 37;

  public static int hash(int hash, int item) {
    return hash * HASH_MULTIPLIER + item;
  }

  public static int hash(int hash, int item1, int item2) {
    return hash(hash(hash, item1), item2);
  }

  public static int hash(int hash, int item1, int item2, int item3) {
    return hash(hash(hash, item1, item2), item3);
  }

  public static int hash(int hash, int item1, int item2, int item3, int item4) {
    return hash(hash(hash, item1, item2, item3), item4);
  }

  public static int hash(int hash, int item1, int item2, int item3, int item4, int item5) {
    return hash(hash(hash, item1, item2, item3, item4), item5);
  }

  public static int hash(@Nullable Object obj) {
    return obj == null ? 59 : obj.hashCode();
  }

  // Helpers for primitive types
  public static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }

  public static int hashFloat(float value) {
    return Float.floatToIntBits(value);
  }

  public static int hashDouble(double value) {
    long longValue = Double.doubleToLongBits(value);
    return hashLong(longValue);
  }

  /**
   * Folds the high 32 bits into the low ones by XOR before truncating, so both halves affect the
   * result; for example, 1L << 32 hashes to 1.
   */
  public static int hashLong(long value) {
    return (int) (value ^ (value >>> 32));
  }

}
