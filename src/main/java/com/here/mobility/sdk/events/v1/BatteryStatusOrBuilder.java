package com.here.mobility.sdk.events.v1;

import f.g.e.o0;

/**
 * Implemented by both the message and its Builder, so readers accept either one.
 */
public interface BatteryStatusOrBuilder extends
    
    o0 {

  
  int getPercentage();

  
  String getStatus();
  
  
  f.g.e.j_2 
      getStatusBytes();
}
