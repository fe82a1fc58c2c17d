package com.here.mobility.demand.v2.common;

/**
 * Read access shared by Place and its Builder, so code can accept either one.
 */
public interface PlaceOrBuilder extends
    f.g.e.o0 {

  /**
   * <code>string name = 1;</code>
   */
  java.lang.String getName();
  /**
   * <code>string name = 1;</code>
   */
  f.g.e.j_2
      getNameBytes();

  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  int getCategoryValue();
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  Place.PlaceCategory getCategory();
}
