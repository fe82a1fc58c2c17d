/*
 * Read access to the percentage and status, implemented by BatteryStatus and its Builder.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryStatusOrBuilder extends
    
    MessageLiteOrBuilder {

  
  int getPercentage();

  
  String getStatus();
  
  
  com.google.protobuf.ByteString 
      getStatusBytes();
}
