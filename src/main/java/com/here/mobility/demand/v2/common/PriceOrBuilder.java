package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The amount is a decimal string in the currency's minor unit: "250" with code "USD" is US$2.50.
 * Each string field has both a String getter and a j_2 getter.
 */
public interface PriceOrBuilder extends
    // @@protoc_insertion_point(interface_extends:demand.v2.common.Price)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The price as an amount in the currency's minor unit as a decimal string.
   * For example, US$1 is represented as "100", or JPY1 is represented as "1".
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  String getAmount();
  /**
   * <pre>
   * The price as an amount in the currency's minor unit as a decimal string.
   * For example, US$1 is represented as "100", or JPY1 is represented as "1".
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  ByteString
      getAmountBytes();

  /**
   * <pre>
   * Currency code according to ISO 4217
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  String getCurrencyCode();
  /**
   * <pre>
   * Currency code according to ISO 4217
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  ByteString
      getCurrencyCodeBytes();
}
