package com.here.mobility.demand.v2.common;

import f.g.e.d0;

// Maps each operation constant to its position in a switch table.
public class BookingConstraints$1 {
  /**
   * One slot per d0.l_2 constant, indexed by ordinal. Slots for constants not assigned below stay
   * 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke =
      new int[d0.l_2.values().length];

  static {
    // Constants missing from the runtime are skipped.
    try {
      // Values 1 to 8 are switch positions in listing order, not the constants' ordinals. A
      // skipped constant leaves its slot at 0.
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.IS_INITIALIZED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MAKE_IMMUTABLE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_BUILDER.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.VISIT.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MERGE_FROM_STREAM.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_PARSER.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
