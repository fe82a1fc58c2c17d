package com.here.mobility.data.services;

import f.g.e.d0;

/**
 * Maps the ordinals of the protobuf MethodToInvoke enum to switch case indices.
 */
public class RouteOuterClassSwitchMap {
  /**
   * Slots for constants not set below stay 0, which no case index uses.
   */
  public static final int[] METHOD_TO_INVOKE = new int[d0.l_2.values().length];

  static {
    try {
      // If the enum at runtime lacks a constant, that slot stays 0 instead of failing class
      // initialisation.
      METHOD_TO_INVOKE[d0.l_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.IS_INITIALIZED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.MAKE_IMMUTABLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.NEW_BUILDER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.VISIT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.MERGE_FROM_STREAM.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[d0.l_2.GET_PARSER.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
