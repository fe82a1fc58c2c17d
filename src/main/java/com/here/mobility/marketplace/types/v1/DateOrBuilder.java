/*
 * Read-only year, month and day accessors shared by Date and Date.Builder.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DateOrBuilder extends MessageLiteOrBuilder {
  int getYear();

  int getMonth();

  int getDay();
}
