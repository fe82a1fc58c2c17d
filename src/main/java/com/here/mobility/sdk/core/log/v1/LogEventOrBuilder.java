package com.here.mobility.sdk.core.log.v1;

import f.g.e.j_2;
import f.g.e.o0;

public  interface LogEventOrBuilder extends
    o0 {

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
  j_2
      getTagBytes();

  /**
   * <code>string message = 4;</code>
   */
  String getMessage();
  /**
   * <code>string message = 4;</code>
   */
  j_2
      getMessageBytes();

  /**
   * <code>string stacktrace = 5;</code>
   */
  String getStacktrace();
  /**
   * <code>string stacktrace = 5;</code>
   */
  j_2
      getStacktraceBytes();
}
