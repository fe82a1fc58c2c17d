package com.here.mobility.sdk.common.serialization;

import java.io.IOException;

/** The data read does not have the form that was written. */
public class CorruptedStreamException extends IOException {

  public CorruptedStreamException(String message) {
    super(message);
  }
}
