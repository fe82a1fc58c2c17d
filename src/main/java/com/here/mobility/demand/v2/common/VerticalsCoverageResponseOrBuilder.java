package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors shared by {@link VerticalsCoverageResponse} and its builder.
 */
public interface VerticalsCoverageResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the verticals.
   */
  List<RideOffer.TransitType> getVerticalsList();
  /**
   * @return The count of verticals.
   */
  int getVerticalsCount();
  /**
   * @param index The index of the element to return.
   * @return The verticals at the given index.
   */
  RideOffer.TransitType getVerticals(int index);

  /**
   * @return A list containing the enum numeric values on the wire for verticals.
   */
  List<Integer>
  getVerticalsValueList();
  /**
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of verticals at the given index.
   */
  int getVerticalsValue(int index);
}
