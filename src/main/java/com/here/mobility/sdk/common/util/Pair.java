/*
 * Two possibly-null values in final fields, readable directly or through the getters; create has
 * the same effect as the constructor.
 */
package com.here.mobility.sdk.common.util;

import androidx.annotation.Nullable;

/** Two values held together. */
public final class Pair<F, S> {

  public final F first;
  public final S second;

  public Pair(@Nullable F first, @Nullable S second) {
    this.first = first;
    this.second = second;
  }

  public static <F, S> Pair<F, S> create(@Nullable F first, @Nullable S second) {
    return new Pair<>(first, second);
  }

  public F getFirst() {
    return first;
  }

  public S getSecond() {
    return second;
  }
}
