package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

/**
 * Read methods shared by CreditCard and its Builder, so code can read either one. getBrandValue
 * keeps numbers that getBrand reports as UNRECOGNIZED.
 */
public interface CreditCardOrBuilder extends W {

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
  m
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
  m
      getHolderNameBytes();
}
