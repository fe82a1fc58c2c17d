/*
 * Read-only view of a batch: metadata that may be absent (hasMetadata tells), plus an indexed list
 * of log events.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LogEventsBatchOrBuilder extends MessageLiteOrBuilder {

  boolean hasMetadata();
  com.here.mobility.sdk.core.log.v1.LogEventsBatch.Metadata getMetadata();

  List<com.here.mobility.sdk.core.log.v1.LogEvent> 
      getEventList();
  com.here.mobility.sdk.core.log.v1.LogEvent getEvent(int index);
  int getEventCount();
}
