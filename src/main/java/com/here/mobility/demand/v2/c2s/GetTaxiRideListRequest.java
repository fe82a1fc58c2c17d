/*
 * Models a protocol buffer message with no fields: it serializes to zero bytes and, when parsing,
 * skips whatever fields arrive. The static parse methods hand input to GeneratedMessageLite with
 * DEFAULT_INSTANCE as the template. The library then calls back into dynamicMethod to build, merge
 * and parse. The shared default instance is created and frozen in the static initializer, and the
 * parser is created lazily on first request.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message without fields.
 */
public  final class GetTaxiRideListRequest extends
    GeneratedMessageLite<
        GetTaxiRideListRequest, GetTaxiRideListRequest.Builder> implements

    GetTaxiRideListRequestOrBuilder {

  /**
   * No fields exist, so nothing is written, which matches the size of zero reported below.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The value -1 marks a size not yet computed; for example, the first call sees -1 and stores
    // 0, and each later call returns 0 from the cache.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    memoizedSerializedSize = 0;
    return 0;
  }

  /**
   * Each parseFrom overload passes the input to the library with DEFAULT_INSTANCE as the type
   * template, so decoding runs through the MERGE_FROM_STREAM case below.
   */
  public static GetTaxiRideListRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRideListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRideListRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRideListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRideListRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRideListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length prefix before the message bytes, so several messages can be read one after
   * another from one stream.
   */
  public static GetTaxiRideListRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRideListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRideListRequest parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRideListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the frozen default instance, so DEFAULT_INSTANCE must be set before any
   * builder is made.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTaxiRideListRequest prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Builder for {@link GetTaxiRideListRequest}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetTaxiRideListRequest, Builder> implements
          GetTaxiRideListRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.c2s.GetTaxiRideListRequest.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The library calls this single dispatcher for each generated operation; a method value not
    // handled here reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTaxiRideListRequest();
      }
      // Returns the default instance without checking anything, as there are no fields to
      // validate.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing needs freezing because the object holds no field state of its own.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // With no fields there is nothing to take from other, so the visitor is unused and this is
      // returned unchanged.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetTaxiRideListRequest other = (GetTaxiRideListRequest) arg1;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Tag 0 means end of input, and skipField returns false on an end-group tag; either case
        // stops the loop.
        boolean done = false;
        // No known fields: every tag is skipped until the end of input.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException, and an IOException is first turned into
            // InvalidProtocolBufferException carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return and falls through into this case, so a finished parse
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, together with the volatile PARSER field, lets
        // concurrent first calls build one parser, and later calls skip the lock.
        if (PARSER == null) {
          synchronized (GetTaxiRideListRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetTaxiRideListRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetTaxiRideListRequest DEFAULT_INSTANCE;
  static {
    // makeImmutable freezes the shared instance that every parse and builder above starts from.
    DEFAULT_INSTANCE = new GetTaxiRideListRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTaxiRideListRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetTaxiRideListRequest> PARSER;

  /**
   * Goes through getParserForType, which reaches the GET_PARSER case and so the lazily built
   * PARSER.
   */
  public static Parser<GetTaxiRideListRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
