/*
 * Builds a table, once at class initialization, from the ordinal of each MethodToInvoke constant
 * to a small case number from 1 to 8. For example, the slot at NEW_BUILDER's ordinal holds 4,
 * while any constant not listed keeps 0. Each entry is set in its own try block that swallows
 * NoSuchFieldError, so a missing constant at run time leaves only its own slot at 0 and does not
 * stop the others from being filled.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Maps the ordinals of the protobuf MethodToInvoke enum to switch case indices.
 */
public class RouteOuterClassSwitchMap {
  /**
   * Sized from values() at run time, so every ordinal of the loaded enum is a valid index,
   * including constants not listed below.
   */
  public static final int[] METHOD_TO_INVOKE = new int[GeneratedMessageLite.MethodToInvoke.values().length];

  static {
    try {
      // Catching NoSuchFieldError here keeps class initialization from failing if this constant is
      // absent; its slot then stays 0.
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      // The last case number is 8; any switch reading this table treats 0 as having no matching
      // case.
      METHOD_TO_INVOKE[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
