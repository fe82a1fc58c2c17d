package com.here.mobility.demand.v2.s2s;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.l_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Service to service request to get the updated rides since given time.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRecentRidesRequest}
 */
public  final class GetRecentRidesRequest extends
    d0<
        GetRecentRidesRequest, GetRecentRidesRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
    GetRecentRidesRequestOrBuilder {
  /**
   * 0 is both the default and the unset value, so a request holding 0 sends no bytes for this
   * field.
   */
  public GetRecentRidesRequest() {
    minUpdateTimeMs_ = 0L;
  }
  public static final int MIN_UPDATE_TIME_MS_FIELD_NUMBER = 1;
  public long minUpdateTimeMs_;
  /**
   * <pre>
   * The ride offers/rides that changed after this time will be returned.
   * </pre>
   *
   * <code>int64 min_update_time_ms = 1;</code>
   */
  public long getMinUpdateTimeMs() {
    return minUpdateTimeMs_;
  }
  /**
   * <pre>
   * The ride offers/rides that changed after this time will be returned.
   * </pre>
   *
   * <code>int64 min_update_time_ms = 1;</code>
   */
  private void setMinUpdateTimeMs(long value) {

    // Any long is accepted, including negative values, and nothing compares it against a clock.
    minUpdateTimeMs_ = value;
  }
  /**
   * <pre>
   * The ride offers/rides that changed after this time will be returned.
   * </pre>
   *
   * <code>int64 min_update_time_ms = 1;</code>
   */
  private void clearMinUpdateTimeMs() {

    minUpdateTimeMs_ = 0L;
  }

  @Override
  public void writeTo(l_2 output)
                      throws IOException {
    // 0 is skipped, so an explicit 0 and an unset field produce the same bytes. This skip must
    // match the one in getSerializedSize.
    if (minUpdateTimeMs_ != 0L) {
      output.b(1, minUpdateTimeMs_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet computed. The cache holds because a built message is
    // never changed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (minUpdateTimeMs_ != 0L) {
      size += l_2.d(1, minUpdateTimeMs_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRecentRidesRequest parseFrom(
      j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentRidesRequest parseFrom(
      j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentRidesRequest parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentRidesRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(
      k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseFrom(
      k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRecentRidesRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Service to service request to get the updated rides since given time.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRecentRidesRequest}
   */
  public static final class Builder extends
      d0.b<
        GetRecentRidesRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
      GetRecentRidesRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.GetRecentRidesRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The ride offers/rides that changed after this time will be returned.
     * </pre>
     *
     * <code>int64 min_update_time_ms = 1;</code>
     */
    @Override
    public long getMinUpdateTimeMs() {
      return instance.getMinUpdateTimeMs();
    }
    /**
     * <pre>
     * The ride offers/rides that changed after this time will be returned.
     * </pre>
     *
     * <code>int64 min_update_time_ms = 1;</code>
     */
    public Builder setMinUpdateTimeMs(long value) {
      // copyOnWrite must precede every change, since the builder starts from the shared, frozen
      // DEFAULT_INSTANCE.
      copyOnWrite();
      instance.setMinUpdateTimeMs(value);
      return this;
    }
    /**
     * <pre>
     * The ride offers/rides that changed after this time will be returned.
     * </pre>
     *
     * <code>int64 min_update_time_ms = 1;</code>
     */
    public Builder clearMinUpdateTimeMs() {
      copyOnWrite();
      instance.clearMinUpdateTimeMs();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRecentRidesRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // This message holds a single long, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor =
            (d0.m_2) arg0;
        GetRecentRidesRequest other = (GetRecentRidesRequest) arg1;
        // Presence is judged by value on either side: 0 counts as unset.
        minUpdateTimeMs_ = visitor.a(
            minUpdateTimeMs_ != 0L, minUpdateTimeMs_,
            other.minUpdateTimeMs_ != 0L, other.minUpdateTimeMs_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        k_2 input =
            (k_2) arg0;
        y extensionRegistry =
            (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 ends the input. Any other tag not listed goes to input.f, and a false result
            // stops the loop.
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // 8 = (1 << 3) | 0, which is field 1, varint. A later occurrence of the field
              // overwrites an earlier one.
              case 8: {

                minUpdateTimeMs_ = input.k();
                break;
              }
            }
          } catch (i0 e) {
            // Both kinds of failure leave as unchecked exceptions. An IOException is first
            // rewrapped as i0, keeping its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through to this case after its loop.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily with double-checked locking. Because PARSER is volatile,
        // the built parser is visible to other threads.
        if (PARSER == null) {
          synchronized (GetRecentRidesRequest.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<GetRecentRidesRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
  public static final GetRecentRidesRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetRecentRidesRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetRecentRidesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<GetRecentRidesRequest> PARSER;

  public static p0<GetRecentRidesRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
