package com.here.mobility.sdk.events.v1;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.l_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;

/**
 * Message with no fields: every instance encodes to zero bytes, and parsing skips whatever fields
 * it reads.
 */
public  final class ReportEventsResponse extends
    d0<ReportEventsResponse, ReportEventsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.sdk.events.v1.ReportEventsResponse)
    ReportEventsResponseOrBuilder {
  private ReportEventsResponse() {
  }




  @java.lang.Override
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    // Any method value not handled below ends at the UnsupportedOperationException after the
    // switch.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportEventsResponse();
      }
      case IS_INITIALIZED: {
        // There are no fields to check, so the same answer holds for every instance.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, since the message has no fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        ReportEventsResponse other = (ReportEventsResponse) arg1;
        // There are no fields to visit, so this instance is returned unchanged.
        return this;
      }
      case MERGE_FROM_STREAM: {
        k_2 input = (k_2) arg0;
        y extensionRegistry = (y) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.p();
            // No known fields: stop at end of input or when a field can't be skipped
            if (tag == 0 || !input.f(tag)) {
              done = true;
            }
          }
        } catch (i0 e) {
          throw new RuntimeException(e);
        } catch (IOException e) {
          // The I/O failure is wrapped in i0 with its message, so both paths throw the same nested
          // type.
          throw new RuntimeException(new i0(e.getMessage()));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // After a merge the shared default is returned, since there is no state to read back.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        p0<ReportEventsResponse> parser = PARSER;
        if (parser == null) {
          // The second read under the lock stops two threads from each creating a parser.
          synchronized (ReportEventsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new d0.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.ReportEventsResponse)
  public static final ReportEventsResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReportEventsResponse();
    // Frozen before any builder or parser can reach the shared instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReportEventsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so a parser set under the lock is seen by threads that read it without the lock.
   */
  public static volatile p0<ReportEventsResponse> PARSER;

  public static p0<ReportEventsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      d0.b<
        ReportEventsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.sdk.events.v1.ReportEventsResponse)
      ReportEventsResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.events.v1.ReportEventsResponse)
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ReportEventsResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static ReportEventsResponse parseFrom(
      byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportEventsResponse parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportEventsResponse parseFrom(
      j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseFrom(
      k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(java.io.InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseFrom(
      java.io.InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportEventsResponse parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseDelimitedFrom(
      java.io.InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size hasn't been computed yet.
    if (size != -1) return size;

    // With no fields the size is always 0.
    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes nothing: an empty message encodes as zero bytes.
   */
  public void writeTo(l_2 output)
                      throws IOException {
  }

}
