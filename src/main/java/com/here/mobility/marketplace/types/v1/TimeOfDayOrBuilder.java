package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both TimeOfDay and its Builder, so code reading hours, minutes and seconds can
 * accept either.
 */
public interface TimeOfDayOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * &lt;pre&gt;
   * Hours
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
   * @return The hours.
   */
  int getHours();

  /**
   * &lt;pre&gt;
   * Minutes
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
   * @return The minutes.
   */
  int getMinutes();

  /**
   * &lt;pre&gt;
   * Seconds
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
   * @return The seconds.
   */
  int getSeconds();
}
