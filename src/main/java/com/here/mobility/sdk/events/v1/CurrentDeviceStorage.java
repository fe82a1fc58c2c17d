/*
 * Holds three byte counts for available memory, internal storage and external storage as a
 * protobuf lite message with int64 fields. The nested Builder changes values by copying the
 * message when needed and then calling the private setters, and writeTo and getSerializedSize skip
 * any count equal to zero. Parsing enters dynamicMethod's MERGE_FROM_STREAM branch, which reads
 * tags until end of input, while VISIT merges field by field. The frozen DEFAULT_INSTANCE built in
 * the static block seeds parsing, the lazily created parser and new builders.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

public final class CurrentDeviceStorage extends GeneratedMessageLite<CurrentDeviceStorage, CurrentDeviceStorage.Builder>
    implements CurrentDeviceStorageOrBuilder {
  /**
   * Shared message with all three counts at 0, assigned once in the static block.
   */
  public static final CurrentDeviceStorage DEFAULT_INSTANCE;
  /**
   * Null until the first GET_PARSER request; volatile so a parser stored under the lock is visible
   * to threads that read it without locking.
   */
  public static volatile Parser<CurrentDeviceStorage> PARSER;

  /**
   * A field number n with varint type gives tag n * 8, so fields 1, 2 and 3 appear as tags 8, 16
   * and 24 in MERGE_FROM_STREAM.
   */
  public static final int MEMORY_AVAILABLE_BYTES_FIELD_NUMBER = 1;
  /**
   * A value of 0 counts as unset: it is not written, and in a merge it does not replace the other
   * message's value.
   */
  public long memoryAvailableBytes_;
  public static final int INTERNAL_AVAILABLE_BYTES_FIELD_NUMBER = 2;
  public long internalAvailableBytes_;
  public static final int EXTERNAL_AVAILABLE_BYTES_FIELD_NUMBER = 3;
  public long externalAvailableBytes_;

  @Override
  public long getMemoryAvailableBytes() {
    return memoryAvailableBytes_;
  }
  /**
   * Called by Builder after copyOnWrite; any long is accepted, negatives included.
   */
  private void setMemoryAvailableBytes(long value) {
    
    memoryAvailableBytes_ = value;
  }
  private void clearMemoryAvailableBytes() {
    
    // Clearing to 0L makes the field look never set, so it drops out of the serialized form.
    memoryAvailableBytes_ = 0L;
  }

  @Override
  public long getInternalAvailableBytes() {
    return internalAvailableBytes_;
  }
  private void setInternalAvailableBytes(long value) {
    
    internalAvailableBytes_ = value;
  }
  private void clearInternalAvailableBytes() {
    
    internalAvailableBytes_ = 0L;
  }

  @Override
  public long getExternalAvailableBytes() {
    return externalAvailableBytes_;
  }
  private void setExternalAvailableBytes(long value) {
    
    externalAvailableBytes_ = value;
  }
  private void clearExternalAvailableBytes() {
    
    externalAvailableBytes_ = 0L;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order, and only nonzero counts are written.
    if (memoryAvailableBytes_ != 0L) {
      output.writeInt64(1, memoryAvailableBytes_);
    }
    if (internalAvailableBytes_ != 0L) {
      output.writeInt64(2, internalAvailableBytes_);
    }
    if (externalAvailableBytes_ != 0L) {
      output.writeInt64(3, externalAvailableBytes_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A cached size other than -1 is returned directly; the first call computes and stores it.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: memory 1024 costs 1 tag byte plus 2 varint bytes, internal 0 adds nothing, external
    // 1 costs 2 bytes, total 5; a negative count takes 10 varint bytes, so -1 costs 11.
    if (memoryAvailableBytes_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, memoryAvailableBytes_);
    }
    if (internalAvailableBytes_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, internalAvailableBytes_);
    }
    if (externalAvailableBytes_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, externalAvailableBytes_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE so the library can create messages of this type;
   * malformed input raises InvalidProtocolBufferException.
   */
  public static CurrentDeviceStorage parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CurrentDeviceStorage parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CurrentDeviceStorage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CurrentDeviceStorage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CurrentDeviceStorage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CurrentDeviceStorage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CurrentDeviceStorage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint length before the message bytes, so consecutive messages can be read from
    // one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CurrentDeviceStorage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CurrentDeviceStorage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CurrentDeviceStorage parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The new builder starts with every count at 0.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CurrentDeviceStorage prototype) {
    // mergeFrom copies only the prototype's nonzero counts, and on an all-zero base that
    // reproduces the prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Each setter and clear method calls copyOnWrite first, so a message already returned by build
   * is not changed by later edits; getters read the current instance.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CurrentDeviceStorage, Builder>
      implements
      CurrentDeviceStorageOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public long getMemoryAvailableBytes() {
      return instance.getMemoryAvailableBytes();
    }
    public Builder setMemoryAvailableBytes(long value) {
      copyOnWrite();
      instance.setMemoryAvailableBytes(value);
      return this;
    }
    public Builder clearMemoryAvailableBytes() {
      copyOnWrite();
      instance.clearMemoryAvailableBytes();
      return this;
    }

    @Override
    public long getInternalAvailableBytes() {
      return instance.getInternalAvailableBytes();
    }
    public Builder setInternalAvailableBytes(long value) {
      copyOnWrite();
      instance.setInternalAvailableBytes(value);
      return this;
    }
    public Builder clearInternalAvailableBytes() {
      copyOnWrite();
      instance.clearInternalAvailableBytes();
      return this;
    }

    @Override
    public long getExternalAvailableBytes() {
      return instance.getExternalAvailableBytes();
    }
    public Builder setExternalAvailableBytes(long value) {
      copyOnWrite();
      instance.setExternalAvailableBytes(value);
      return this;
    }
    public Builder clearExternalAvailableBytes() {
      copyOnWrite();
      instance.clearExternalAvailableBytes();
      return this;
    }

    
  }
  /**
   * Dispatches the lite runtime's per-type operations; any operation not listed throws
   * UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CurrentDeviceStorage();
      }
      case IS_INITIALIZED: {
        // There are no required fields, so the default instance is returned without any check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // With only scalar fields there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        CurrentDeviceStorage other = (CurrentDeviceStorage) arg1;
        // Each visitLong call gets presence flags computed as value != 0L; in a merge a memory
        // count of 500 stays 500 when other's is 0, and becomes 700 when other's is 700.
        memoryAvailableBytes_ = visitor.visitLong(
            memoryAvailableBytes_ != 0L, memoryAvailableBytes_,
            other.memoryAvailableBytes_ != 0L, other.memoryAvailableBytes_);
        internalAvailableBytes_ = visitor.visitLong(
            internalAvailableBytes_ != 0L, internalAvailableBytes_,
            other.internalAvailableBytes_ != 0L, other.internalAvailableBytes_);
        externalAvailableBytes_ = visitor.visitLong(
            externalAvailableBytes_ != 0L, externalAvailableBytes_,
            other.externalAvailableBytes_ != 0L, other.externalAvailableBytes_);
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
            // A tag of 0 marks end of input and stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 with varint type, read back with readInt64 to match writeInt64 in
              // writeTo.
              case 8: {

                memoryAvailableBytes_ = input.readInt64();
                break;
              }
              case 16: {

                internalAvailableBytes_ = input.readInt64();
                break;
              }
              case 24: {

                externalAvailableBytes_ = input.readInt64();
                break;
              }
              default: {
                // Unrecognized tags are skipped rather than rejected; skipField returns false for
                // an end-group tag, which ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked parse errors cannot leave dynamicMethod directly, so they are wrapped; other
            // IOExceptions first become an InvalidProtocolBufferException carrying the same
            // message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Reached by fall-through once MERGE_FROM_STREAM's loop ends, returning the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The inner test under the class lock keeps two threads that both saw null from creating
        // separate parsers.
        if (PARSER == null) {    
          synchronized (CurrentDeviceStorage.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CurrentDeviceStorage>(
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
    // All three counts start at 0L; the instance is frozen right after being stored.
    CurrentDeviceStorage defaultInstance = new CurrentDeviceStorage();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static CurrentDeviceStorage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CurrentDeviceStorage> parser() {
    // Reaches GET_PARSER, so the first call creates the parser that later calls share.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
