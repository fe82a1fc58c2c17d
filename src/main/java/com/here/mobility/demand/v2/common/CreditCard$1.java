/*
 * Precomputes, once at class load, a table from each GeneratedMessageLite.MethodToInvoke ordinal
 * to a small 1-based number. The eight constants named below receive 1 through 8, in the order
 * they appear.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;

// Maps each operation constant to its position in a switch table.
public class CreditCard$1 {
  /**
   * The length comes from values() of the enum actually loaded, so every ordinal has a slot. A
   * slot left unassigned stays 0, which separates "not listed" from the listed positions 1 to 8.
   * For example, the NEW_BUILDER slot ends up holding 4.
   */
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke =
      new int[GeneratedMessageLite.MethodToInvoke.values().length];

  static {
    // Constants missing from the runtime are skipped.
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
