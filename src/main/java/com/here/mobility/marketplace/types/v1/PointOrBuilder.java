package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by Point and its Builder, so code reading lat and lng can accept either.
 */
public interface PointOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * &lt;pre&gt;
   * Latitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lat = 1;&lt;/code&gt;
   * @return The lat.
   */
  double getLat();

  /**
   * &lt;pre&gt;
   * Longitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lng = 2;&lt;/code&gt;
   * @return The lng.
   */
  double getLng();
}
