/*
 * Defines a protobuf-lite message that carries one int64 field, min_update_time_ms, plus a Builder
 * that edits a private copy of the message. Builder setters first call copyOnWrite and then the
 * message's private setters, so built messages are not changed by later builder calls.
 * Serialization writes field 1 only when it is nonzero, and caches the computed size in
 * memoizedSerializedSize. The static parseFrom overloads hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod to create an instance and fill it from the
 * stream.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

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
    GeneratedMessageLite<
        GetRecentRidesRequest, GetRecentRidesRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
    GetRecentRidesRequestOrBuilder {
  public GetRecentRidesRequest() {
    // Zero doubles as "unset": writeTo and getSerializedSize skip the field when it holds 0.
    minUpdateTimeMs_ = 0L;
  }
  /**
   * Field number 1 with varint wire type 0 gives the tag byte 8, which MERGE_FROM_STREAM matches
   * below.
   */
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

    // No range check is made, so negative values are stored; a negative int64 takes a 10-byte
    // varint on the wire.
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

    // Resetting to 0 also removes the field from the serialized form.
    minUpdateTimeMs_ = 0L;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A message whose value is 0 therefore serializes to zero bytes.
    if (minUpdateTimeMs_ != 0L) {
      output.writeInt64(1, minUpdateTimeMs_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; any other value is returned straight from the cache.
    if (size != -1) return size;

    size = 0;
    if (minUpdateTimeMs_ != 0L) {
      // Counts the tag plus the varint body; for example, 1000 needs 10 bits, so it takes 2 varint
      // bytes plus 1 tag byte, for 3 bytes.
      size += CodedOutputStream.computeInt64Size(1, minUpdateTimeMs_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRecentRidesRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which builds the
    // result through dynamicMethod and throws InvalidProtocolBufferException on malformed input.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentRidesRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentRidesRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentRidesRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then parses only that many bytes as the message.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentRidesRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentRidesRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRecentRidesRequest prototype) {
    // mergeFrom copies only the prototype's nonzero value, so a prototype holding 0 leaves the
    // default in place.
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
      GeneratedMessageLite.Builder<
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
      // Must run before the setter so a message already returned by build() does not share this
      // instance and change with it.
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
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Callers of GeneratedMessageLite choose an operation through this switch instead of calling
    // per-operation methods.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRecentRidesRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor =
            (GeneratedMessageLite.Visitor) arg0;
        GetRecentRidesRequest other = (GetRecentRidesRequest) arg1;
        // A nonzero value in other replaces this one, while a 0 in other leaves the current value
        // untouched.
        minUpdateTimeMs_ = visitor.visitLong(
            minUpdateTimeMs_ != 0L, minUpdateTimeMs_,
            other.minUpdateTimeMs_ != 0L, other.minUpdateTimeMs_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reading stops when readTag returns 0 at end of input, or when skipField reports an
        // end-group tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not stored in this class, so they are lost if the
                // message is written out again.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // If field 1 appears several times in the input, each read overwrites the last, so
                // the final one wins.
                minUpdateTimeMs_ = input.readInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The switch signature cannot throw checked exceptions, so errors are wrapped, with a
            // plain IOException first converted into InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here, which is why fallthrough
      // warnings are suppressed.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser once even when several
        // threads race here.
        if (PARSER == null) {
          synchronized (GetRecentRidesRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetRecentRidesRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached by any method kind that none of the cases above handles.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
  public static final GetRecentRidesRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetRecentRidesRequest();
    // The shared default is frozen at class load because the parsers and newBuilder all start from
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetRecentRidesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetRecentRidesRequest> PARSER;

  public static Parser<GetRecentRidesRequest> parser() {
    // getParserForType reaches the GET_PARSER case, so this returns the same lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
