/*
 * Read-only accessors shared by a credit card message and its builder; each string is also
 * readable as a ByteString.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreditCardOrBuilder extends
    MessageLiteOrBuilder {

  String getLast4Digits();
  ByteString
      getLast4DigitsBytes();

  /**
   * Brand comes both as a raw number and as a CreditCardBrand.
   */
  int getBrandValue();
  CreditCardBrand getBrand();

  String getHolderName();
  ByteString
      getHolderNameBytes();
}
