package com.here.mobility.marketplace.types.v1;

import d.g.e.W;

/**
 * Accessors shared by Date and Date.Builder. A value of 0 means the field is unset.
 */
public interface DateOrBuilder extends W {
  int getYear();

  int getMonth();

  int getDay();
}
