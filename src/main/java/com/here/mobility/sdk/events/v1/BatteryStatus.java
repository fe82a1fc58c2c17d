/*
 * Holds a battery reading, an integer percentage and a status string, as a protobuf lite message
 * that can be written to and parsed from the wire format. The nested Builder changes values by
 * calling the private setters on its own copy of the message, while the message and the Builder
 * both expose getters. Serialization writes only fields that differ from their defaults, and
 * parsing runs through dynamicMethod, whose MERGE_FROM_STREAM branch reads tags in a loop. The
 * static block builds the frozen DEFAULT_INSTANCE, which every parse overload, the parser and new
 * builders start from.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

public final class BatteryStatus extends GeneratedMessageLite<BatteryStatus, BatteryStatus.Builder>
    implements BatteryStatusOrBuilder {
  /**
   * Shared message with percentage 0 and an empty status, assigned once in the static block.
   */
  public static final BatteryStatus DEFAULT_INSTANCE;
  /**
   * Null until the first GET_PARSER request; volatile so a parser stored under the lock is seen by
   * threads reading it without locking.
   */
  public static volatile Parser<BatteryStatus> PARSER;

  public static final int PERCENTAGE_FIELD_NUMBER = 1;
  /**
   * Zero counts as unset: writeTo and getSerializedSize skip it, so a percentage of 0 puts no
   * bytes on the wire.
   */
  public int percentage_;
  public static final int STATUS_FIELD_NUMBER = 2;
  /**
   * Starts as an empty string rather than null, so writeTo, getSerializedSize and VISIT can call
   * isEmpty on it directly.
   */
  public String status_ = "";

  @Override
  public int getPercentage() {
    return percentage_;
  }
  /**
   * Called by Builder after copyOnWrite, so a message already built keeps its value.
   */
  private void setPercentage(int value) {
    
    percentage_ = value;
  }
  private void clearPercentage() {
    
    percentage_ = 0;
  }

  @Override
  public String getStatus() {
    return status_;
  }
  @Override
  public com.google.protobuf.ByteString 
      getStatusBytes() {
    // Encodes the string to UTF-8 on every call instead of caching the bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(status_);
  }
  private void setStatus(
      String value) {
    // Null is rejected up front because writeTo, getSerializedSize and VISIT call isEmpty on
    // status_.
    if (value == null) {
      throw new NullPointerException();
    }
    
    status_ = value;
  }
  private void clearStatus() {
    
    // The default instance's status is empty, so clearing makes the field unset again and writeTo
    // omits it.
    status_ = getDefaultInstance().getStatus();
  }
  private void setStatusBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on bytes that are not valid UTF-8 before decoding them, so status_ holds only text
    // that round-trips.
    checkByteStringIsUtf8(value);
    status_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (percentage_ != 0) {
      output.writeUInt32(1, percentage_);
    }
    if (!status_.isEmpty()) {
      output.writeString(2, getStatus());
    }
  }

  @Override
  public int getSerializedSize() {
    // The cache is -1 until the first call; later calls return the stored total without
    // recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag and value: percentage 75 costs 1 tag byte and 1 varint byte,
    // status "ok" costs 1 tag, 1 length and 2 data bytes, total 6.
    if (percentage_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, percentage_);
    }
    if (!status_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getStatus());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static BatteryStatus parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BatteryStatus parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BatteryStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BatteryStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BatteryStatus parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BatteryStatus parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BatteryStatus parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages can follow
    // each other in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BatteryStatus parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BatteryStatus parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BatteryStatus parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BatteryStatus prototype) {
    // Merging copies only the prototype's non-default fields, and on an empty base that reproduces
    // the prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Each setter and clear method calls copyOnWrite first, so messages returned earlier by build
   * keep their values; getters read the current instance.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BatteryStatus, Builder>
      implements
      BatteryStatusOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getPercentage() {
      return instance.getPercentage();
    }
    public Builder setPercentage(int value) {
      copyOnWrite();
      instance.setPercentage(value);
      return this;
    }
    public Builder clearPercentage() {
      copyOnWrite();
      instance.clearPercentage();
      return this;
    }

    @Override
    public String getStatus() {
      return instance.getStatus();
    }
    @Override
    public com.google.protobuf.ByteString 
        getStatusBytes() {
      return instance.getStatusBytes();
    }
    public Builder setStatus(
        String value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }
    public Builder setStatusBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStatusBytes(value);
      return this;
    }

    
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BatteryStatus();
      }
      case IS_INITIALIZED: {
        // The message has no required fields, so nothing is checked and the default instance is
        // returned.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only scalar fields exist, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        BatteryStatus other = (BatteryStatus) arg1;
        // The visitor gets, per field, whether this and other hold a non-default value; in a merge
        // a percentage of 40 stays 40 when other's is 0.
        percentage_ = visitor.visitInt(
            percentage_ != 0, percentage_,
            other.percentage_ != 0, other.percentage_);
        status_ = visitor.visitString(
            !status_.isEmpty(), status_,
            !other.status_.isEmpty(), other.status_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = 
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped rather than rejected; skipField returns false for an
                // end-group tag, which also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
              case 8: {

                percentage_ = input.readInt32();
                break;
              }
              // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); the read throws on
              // invalid UTF-8.
              case 18: {
                String s = input.readStringRequireUtf8();

                status_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped; other
            // I/O errors first become an InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through to here once its loop ends, so it too returns the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The second null check under the class lock stops two threads that both saw null from
        // each storing a parser.
        if (PARSER == null) {    
          synchronized (BatteryStatus.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BatteryStatus>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  
  static {
    // Field initializers leave percentage 0 and status empty; the instance is frozen right after
    // being stored.
    BatteryStatus defaultInstance = new BatteryStatus();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static BatteryStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<BatteryStatus> parser() {
    // Goes through GET_PARSER, so the first call creates the parser later calls share.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
