package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public  interface LogEventOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Raw number, which keeps values with no Level constant. getLevel returns UNRECOGNIZED for
   * those.
   */
  int getLevelValue();
  LogEvent.Level getLevel();

  long getTimestamp();

  /**
   * <code>string tag = 3;</code>
   */
  String getTag();
  /**
   * <code>string tag = 3;</code>
   */
  ByteString
      getTagBytes();

  /**
   * <code>string message = 4;</code>
   */
  String getMessage();
  /**
   * <code>string message = 4;</code>
   */
  ByteString
      getMessageBytes();

  /**
   * <code>string stacktrace = 5;</code>
   */
  String getStacktrace();
  /**
   * <code>string stacktrace = 5;</code>
   */
  ByteString
      getStacktraceBytes();
}
