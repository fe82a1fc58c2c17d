/*
 * Amount and currency-code accessors, as String or UTF-8 bytes, shared by Money and Money.Builder.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface MoneyOrBuilder extends MessageLiteOrBuilder {
  String getAmount();
  ByteString
      getAmountBytes();

  String getCurrencyCode();
  ByteString
      getCurrencyCodeBytes();
}
