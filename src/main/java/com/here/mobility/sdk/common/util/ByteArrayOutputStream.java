package com.here.mobility.sdk.common.util;

/** A byte array stream whose buffer can be read without copying it. */
public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {

  /** The backing array; only its first {@link #size()} bytes hold data. */
  public byte[] getBuffer() {
    return buf;
  }
}
