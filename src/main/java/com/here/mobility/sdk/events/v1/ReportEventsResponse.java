/*
 * Represents an empty protocol buffer lite message with no fields. Every parse entry point hands
 * the shared, immutable DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to
 * create instances, builders and the parser. Reading skips every field it meets and writing emits
 * zero bytes, so all instances carry the same empty content.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public  final class ReportEventsResponse extends
    GeneratedMessageLite<ReportEventsResponse, ReportEventsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.sdk.events.v1.ReportEventsResponse)
    ReportEventsResponseOrBuilder {
  /**
   * Private, so instances come only through dynamicMethod and the static initializer.
   */
  private ReportEventsResponse() {
  }




  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches the library's per-message operations; with no fields, most cases return a shared
    // object or do nothing.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportEventsResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, since the message holds no fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReportEventsResponse other = (ReportEventsResponse) arg1;
        // With no fields to merge, the visitor and the other message go unused and this is
        // returned unchanged.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          // Loops until the tag is 0 (end of input) or skipField reports the end of a group; every
          // field read is skipped and dropped, since none is known.
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // No known fields: stop at end of input or when a field can't be skipped
            if (tag == 0 || !input.skipField(tag)) {
              done = true;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e);
        } catch (IOException e) {
          // I/O errors are turned into InvalidProtocolBufferException, so both paths leave wrapped
          // in the same unchecked form.
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Reached directly and by falling through from MERGE_FROM_STREAM, so a merge also returns
        // the default instance.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read once without the lock, then re-read
        // under the class lock, so racing threads build only one parser.
        Parser<ReportEventsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ReportEventsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    }
    // Operations with no case above are rejected.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.ReportEventsResponse)
  public static final ReportEventsResponse DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen, so every parse and builder can share it.
    DEFAULT_INSTANCE = new ReportEventsResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReportEventsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<ReportEventsResponse> PARSER;

  public static Parser<ReportEventsResponse> parser() {
    // getParserForType reaches the GET_PARSER case, so this returns the same lazily built PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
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
    // The prototype contributes nothing, having no fields, so this matches newBuilder().
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static ReportEventsResponse parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportEventsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportEventsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportEventsResponse parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportEventsResponse parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix, then that many bytes as the message body.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportEventsResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public int getSerializedSize() {
    // -1 means not yet computed; the first call stores 0, since no field adds bytes, and later
    // calls return it at once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes nothing, matching the size of 0, so an encoded instance is zero bytes long.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
  }

}
