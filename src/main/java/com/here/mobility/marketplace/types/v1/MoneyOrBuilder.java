package com.here.mobility.marketplace.types.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * Accessors shared by Money and Money.Builder. An empty string means the field is unset.
 */
public interface MoneyOrBuilder extends W {
  String getAmount();
  m
      getAmountBytes();

  String getCurrencyCode();
  m
      getCurrencyCodeBytes();
}
