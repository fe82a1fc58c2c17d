/*
 * Represents a request that carries no fields, so its wire form is always zero bytes. It still
 * follows the protocol buffer lite pattern: the static parseFrom overloads pass the frozen
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create and fill a
 * mutable instance. getSerializedSize and writeTo produce nothing. The nested Builder has no
 * setters, so what it builds has the same empty content as the default.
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

public final class GetCurrentPayMethodRequest
    extends GeneratedMessageLite<GetCurrentPayMethodRequest, GetCurrentPayMethodRequest.Builder>
    implements GetCurrentPayMethodRequestOrBuilder {
  /**
   * Frozen in the static block. It serves as the template for builders and parsers.
   */
  public static final GetCurrentPayMethodRequest DEFAULT_INSTANCE;
  /**
   * Created lazily under the class lock in GET_PARSER. It is volatile so other threads see the
   * finished parser.
   */
  public static volatile Parser<GetCurrentPayMethodRequest> PARSER;

  public GetCurrentPayMethodRequest() {
  }

  public static GetCurrentPayMethodRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // The builder has nothing to set, so its result carries the same empty content as the default.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(GetCurrentPayMethodRequest prototype) {
    // The merge copies nothing, because the VISIT case below does nothing.
    return newBuilder().mergeFrom(prototype);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<GetCurrentPayMethodRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int getSerializedSize() {
    // The cached value is -1 until the first call and 0 afterwards, which is the size of a message
    // with no fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    memoizedSerializedSize = 0;
    return 0;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<GetCurrentPayMethodRequest, Builder>
      implements GetCurrentPayMethodRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.c2s.GetCurrentPayMethodRequest.newBuilder()
    public Builder() {
      // Wraps a copy-on-write instance seeded from the default. There are no field setters here to
      // trigger the copy.
      super(DEFAULT_INSTANCE);
    }

  }

  public static GetCurrentPayMethodRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static GetCurrentPayMethodRequest parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite
        .parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetCurrentPayMethodRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetCurrentPayMethodRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  /**
   * Writes nothing: with no fields the encoded message is empty, which matches the 0 from
   * getSerializedSize.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
  }

  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetCurrentPayMethodRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result means initialized. There are no required fields, so the check always
        // passes.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetCurrentPayMethodRequest other = (GetCurrentPayMethodRequest) arg1;
        // There are no fields to visit, so a merge leaves this message as it is.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 ends the loop. Every other tag is skipped and dropped because no field numbers
            // are known, and a false result from skipField also ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
          catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          }
          catch (IOException e) {
            // The IOException is rewrapped as InvalidProtocolBufferException, keeping only its
            // message. It is then thrown unchecked because dynamicMethod declares no checked
            // exceptions.
            throw new RuntimeException(new InvalidProtocolBufferException(

                e.getMessage()));
          }
        }
      }
      // Also reached by falling through once the merge loop ends, so MERGE_FROM_STREAM returns the
      // default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (GetCurrentPayMethodRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    // Runs at class load, so DEFAULT_INSTANCE is set before any static parse or builder method can
    // run.
    DEFAULT_INSTANCE = new GetCurrentPayMethodRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
