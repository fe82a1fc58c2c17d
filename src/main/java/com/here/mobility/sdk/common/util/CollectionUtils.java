/*
 * Generic helpers for lists, maps and collections: a lexicographic list comparison, a
 * get-or-create for sets held in a map, and mapping loops that pass each element through a
 * function and keep the results that pass a predicate. The list variants create an ArrayList sized
 * to the source and delegate to map or mapWithException, so the filtering and ordering rules live
 * in those two loops.
 */
package com.here.mobility.sdk.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

  /**
   * Compares elements pairwise in iteration order and returns the first non-zero comparator
   * result; if one list is a prefix of the other, the longer one is greater. Example: [1, 2]
   * against [1, 2, 3] matches twice, then only listB has more, giving -1.
   */
  public static <T> int compareLists(
          final List<T> listA,
          final List<T> listB,
          Comparator<T> comparator
  ) {
    final Iterator<T> v1It = listA.iterator();
    final Iterator<T> v2It = listB.iterator();
    while (v1It.hasNext() && v2It.hasNext()) {
      final T e1 = v1It.next();
      final T e2 = v2It.next();
      final int c = comparator.compare(e1, e2);
      if (c != 0) {
        return c;
      }
    }
    if (v1It.hasNext()) {
      return 1;
    } else if (v2It.hasNext()) {
      return -1;
    }
    return 0;
  }

  public static <K, V> Set<V> getOrAddHashSetIfMissing(Map<K, Set<V>> map, K key) {
    Set<V> set = map.get(key);
    // A key mapped to null counts as missing and gets a fresh set, which is stored so later calls
    // and the caller share it.
    if (set == null) {
      set = new HashSet<>();
      map.put(key, set);
    }
    return set;
  }

  public static <S, T, C extends Collection<? super T>> C map(
          @Nullable Collection<? extends S> c,
          @NonNull C result,
          Functions.Function<S, T> fun,
          @NonNull Functions.Function<T, Boolean> cond
  ) {
    if (c == null) {
      return result;
    }
    for (S a : c) {
      T b = fun.apply(a);
      // The predicate tests the mapped value, not the source element, and kept values are appended
      // to the caller's collection, which is returned.
      if (cond.apply(b)) {
        result.add(b);
      }
    }
    return result;
  }

  public static <S, T> ArrayList<T> mapToList(
          @Nullable Collection<? extends S> c,
          Functions.Function<S, T> fun
  ) {
    // Null input yields null here, whereas map returns the given result.
    if (c == null) {
      return null;
    }
    return map(c, new ArrayList<T>(c.size()), fun, body -> true);
  }

  public static <S, T> ArrayList<T> mapToListSkipNulls(
          @Nullable Collection<? extends S> c,
          Functions.Function<S, T> fun
  ) {
    if (c == null) {
      return null;
    }
    return map(c, new ArrayList<T>(c.size()), fun, body -> body != null);
  }

  public static <S, T, E extends Exception> ArrayList<T> mapToListWithException(
          @Nullable Collection<? extends S> c,
          Functions.FunctionThrows<S, T, E> fun
  ) throws E {
    if (c == null) {
      return null;
    }
    return mapWithException(c, new ArrayList<T>(c.size()), fun, body -> true);
  }

  public static <S, T, C extends Collection<? super T>, E extends Exception> C mapWithException(
          @Nullable Collection<? extends S> c,
          @NonNull C result,
          Functions.FunctionThrows<S, T, E> fun,
          @NonNull Functions.Function<T, Boolean> cond
  ) throws E {
    if (c == null) {
      return result;
    }
    for (S a : c) {
      T b = fun.apply(a);
      if (cond.apply(b)) {
        result.add(b);
      }
    }
    return result;
  }

}
