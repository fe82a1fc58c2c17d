package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read methods shared by CreditCard and its Builder, so code can read either one. getBrandValue
 * keeps numbers that getBrand reports as UNRECOGNIZED.
 */
public interface CreditCardOrBuilder extends MessageLiteOrBuilder {

  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  String getLast4Digits();
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  ByteString
      getLast4DigitsBytes();

  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  int getBrandValue();
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  CreditCardBrand getBrand();

  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  String getHolderName();
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  ByteString
      getHolderNameBytes();
}
