package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

public interface CreditCardOrBuilder extends
    o0 {

  String getLast4Digits();
  j_2
      getLast4DigitsBytes();

  /**
   * The raw brand number may be one that CreditCardBrand.forNumber maps to null.
   */
  int getBrandValue();
  CreditCardBrand getBrand();

  String getHolderName();
  j_2
      getHolderNameBytes();
}
