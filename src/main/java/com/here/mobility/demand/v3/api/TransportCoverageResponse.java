/*
 * Holds a protocol-buffer lite message whose only field, number 1, is a repeated list of transport
 * types, stored as raw enum numbers in an IntList. Typed getters convert each number through a
 * shared converter, while the Value getters return the raw numbers. Changes go only through
 * Builder, which calls copyOnWrite and then the private mutators; those copy the list on its first
 * write. writeTo emits one tagged varint per value, and the parsing in dynamicMethod accepts both
 * that form and a packed block. DEFAULT_INSTANCE is frozen at class load and is the starting point
 * for every builder and parser.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class TransportCoverageResponse extends
    GeneratedMessageLite<
        TransportCoverageResponse, TransportCoverageResponse.Builder> implements
        TransportCoverageResponseOrBuilder {
  /**
   * Every new message starts with the shared empty list, so it holds zero transport types until a
   * write replaces the list with a mutable one.
   */
  public TransportCoverageResponse() {
    transportTypes_ = emptyIntList();
  }

  public static final int TRANSPORT_TYPES_FIELD_NUMBER = 1;
  /**
   * Values are kept as raw ints, so numbers unknown to TransportType survive a parse and are
   * written back unchanged.
   */
  public Internal.IntList transportTypes_;
  /**
   * forNumber returns null for numbers it does not know, and this maps those to UNRECOGNIZED, so
   * the typed views never yield null.
   */
  public static final Internal.ListAdapter.Converter<Integer, com.here.mobility.demand.v3.common.TransportType>
      transportTypes_converter_ =
          new Internal.ListAdapter.Converter<Integer, com.here.mobility.demand.v3.common.TransportType>() {
            @Override
            public com.here.mobility.demand.v3.common.TransportType convert(Integer from) {
              com.here.mobility.demand.v3.common.TransportType result
                  = com.here.mobility.demand.v3.common.TransportType.forNumber(from);
              return result == null
                  ? com.here.mobility.demand.v3.common.TransportType.UNRECOGNIZED : result;
            }
          };
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  @Override
  public List<com.here.mobility.demand.v3.common.TransportType> getTransportTypesList() {
    // Wraps the int list without copying it, and each element is converted through the converter
    // as it is read.
    return new Internal.ListAdapter<>(
        transportTypes_, transportTypes_converter_);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  @Override
  public int getTransportTypesCount() {
    return transportTypes_.size();
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  @Override
  public com.here.mobility.demand.v3.common.TransportType getTransportTypes(int index) {
    Internal.IntList list = transportTypes_;
    // A stored number that TransportType lacks, say 99, comes back as UNRECOGNIZED;
    // getTransportTypesValue returns the raw 99.
    return transportTypes_converter_.convert(list.getInt(index));
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void setTransportTypes(
      int index, com.here.mobility.demand.v3.common.TransportType value) {
    // Null is rejected before the list is touched, so a failed call leaves the field unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    // This must run before transportTypes_ is read into list, since it may replace the field with
    // a new mutable copy.
    ensureTransportTypesIsMutable();
    int number = value.getNumber();
    Internal.IntList list = transportTypes_;
    list.setInt(index, number);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void addTransportTypes(com.here.mobility.demand.v3.common.TransportType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTransportTypesIsMutable();
    int number = value.getNumber();
    // append at the current size
    Internal.IntList list = transportTypes_;
    list.addInt(number);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void addAllTransportTypes(
      Iterable<? extends com.here.mobility.demand.v3.common.TransportType> values) {
    ensureTransportTypesIsMutable();
    // A null element throws at getNumber after the earlier elements have already been appended.
    for (com.here.mobility.demand.v3.common.TransportType value : values) {
      int number = value.getNumber();
      Internal.IntList list = transportTypes_;
      list.addInt(number);
    }
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void clearTransportTypes() {
    // Resets to the shared empty list instead of clearing in place, so a frozen or shared list is
    // never modified.
    transportTypes_ = emptyIntList();
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  @Override
  public List<Integer>
  getTransportTypesValueList() {
    // Returns the backing list itself; the Builder version wraps it as unmodifiable.
    return transportTypes_;
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  @Override
  public int getTransportTypesValue(int index) {
    Internal.IntList list = transportTypes_;
    return list.getInt(index);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void setTransportTypesValue(
      int index, int value) {
      // Stores the number as given, with no check that TransportType defines it.
      ensureTransportTypesIsMutable();
      Internal.IntList list = transportTypes_;
      list.setInt(index, value);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void addTransportTypesValue(int value) {
      ensureTransportTypesIsMutable();
      Internal.IntList list = transportTypes_;
      list.addInt(value);
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void addAllTransportTypesValue(
      Iterable<Integer> values) {
    ensureTransportTypesIsMutable();
    for (int value : values) {
      Internal.IntList list = transportTypes_;
      list.addInt(value);
    }
  }
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  private void ensureTransportTypesIsMutable() {
    // Lists from emptyIntList or frozen by MAKE_IMMUTABLE are not modifiable, so the first write
    // swaps in a mutable copy and later writes reuse it.
    if (!transportTypes_.isModifiable()) {
      transportTypes_ =
          GeneratedMessageLite.mutableCopy(transportTypes_);
     }
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fills memoizedSerializedSize before writing, so later size queries return the cached value.
    getSerializedSize();
    for (int i = 0; i < transportTypes_.size(); i++) {
      // Each value goes out as its own tagged field-1 varint rather than in one packed block.
      output.writeEnum(1, transportTypes_.getInt(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the cache as empty; any other value is returned without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < transportTypes_.size(); i++) {
        // computeInt32SizeNoTag sign-extends negatives, so value 2 costs 1 byte, 300 costs 2 bytes
        // and -1 costs 10 bytes.
        dataSize += CodedOutputStream
          .computeInt32SizeNoTag(transportTypes_.getInt(i));
      }
      size += dataSize;
      // Adds one tag byte per element, because tag 8 for field 1 fits in one byte; values {2, 300}
      // give 1+2 data bytes plus 2 tag bytes, 5 in all.
      size += 1 * transportTypes_.size();
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TransportCoverageResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Every parse method hands DEFAULT_INSTANCE to GeneratedMessageLite as the template, which
    // reaches the MERGE_FROM_STREAM case; the delimited forms first read a varint length prefix.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TransportCoverageResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransportCoverageResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TransportCoverageResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransportCoverageResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TransportCoverageResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransportCoverageResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TransportCoverageResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransportCoverageResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TransportCoverageResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the frozen default, and the builder's copyOnWrite makes its own instance before
    // the first change.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransportCoverageResponse prototype) {
    // Merges the prototype's list into a fresh builder through the VISIT case.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * A response which defines the available transport types.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TransportCoverageResponse, Builder> implements
      TransportCoverageResponseOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.TransportCoverageResponse.newBuilder()
    public Builder() {
      // Each builder begins by sharing DEFAULT_INSTANCE, and nothing is copied until a mutator
      // calls copyOnWrite.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    @Override
    public List<com.here.mobility.demand.v3.common.TransportType> getTransportTypesList() {
      // Reads go straight to the current instance without copyOnWrite, since they change nothing.
      return ((TransportCoverageResponse)instance).getTransportTypesList();
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    @Override
    public int getTransportTypesCount() {
      return instance.getTransportTypesCount();
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    @Override
    public com.here.mobility.demand.v3.common.TransportType getTransportTypes(int index) {
      return instance.getTransportTypes(index);
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder setTransportTypes(
        int index, com.here.mobility.demand.v3.common.TransportType value) {
      // copyOnWrite runs first, so a message already returned by build keeps its values when this
      // builder changes further.
      copyOnWrite();
      instance.setTransportTypes(index, value);
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder addTransportTypes(com.here.mobility.demand.v3.common.TransportType value) {
      copyOnWrite();
      instance.addTransportTypes(value);
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder addAllTransportTypes(
        Iterable<? extends com.here.mobility.demand.v3.common.TransportType> values) {
      copyOnWrite();
      instance.addAllTransportTypes(values);
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder clearTransportTypes() {
      copyOnWrite();
      instance.clearTransportTypes();
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    @Override
    public List<Integer>
    getTransportTypesValueList() {
      // Wrapped so callers cannot change the builder's list and bypass copyOnWrite.
      return Collections.unmodifiableList(
          instance.getTransportTypesValueList());
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    @Override
    public int getTransportTypesValue(int index) {
      return instance.getTransportTypesValue(index);
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder setTransportTypesValue(
        int index, int value) {
      // Numbers the enum lacks are kept as they are and read back as UNRECOGNIZED through
      // getTransportTypes.
      copyOnWrite();
      instance.setTransportTypesValue(index, value);
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder addTransportTypesValue(int value) {
      copyOnWrite();
      instance.addTransportTypesValue(value);
      return this;
    }
    /**
     * <pre>
     * The available transport types.
     * </pre>
     */
    public Builder addAllTransportTypesValue(
        Iterable<Integer> values) {
      copyOnWrite();
      instance.addAllTransportTypesValue(values);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // GeneratedMessageLite routes creation, freezing, merging, parsing and parser lookup through
    // this switch; any method not handled here throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TransportCoverageResponse();
      }
      case IS_INITIALIZED: {
        // The only field is repeated, so no required field can be missing and the message always
        // counts as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so that later writes copy it first.
        transportTypes_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TransportCoverageResponse other = (TransportCoverageResponse) arg1;
        // The visitor decides how this list combines with the other message's list and returns the
        // result to store.
        transportTypes_= visitor.visitIntList(transportTypes_, other.transportTypes_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // skipField passes over fields this message does not know; it returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a single varint, the form that writeTo produces.
              case 8: {
                if (!transportTypes_.isModifiable()) {
                  transportTypes_ =
                      GeneratedMessageLite.mutableCopy(transportTypes_);
                }
                Internal.IntList list = transportTypes_;
                list.addInt(input.readInt32());
                break;
              }
              // Tag 10 is field 1 packed: a length prefix followed by varints back to back.
              case 10: {
                if (!transportTypes_.isModifiable()) {
                  transportTypes_ =
                      GeneratedMessageLite.mutableCopy(transportTypes_);
                }
                int length = input.readInt32();
                // The limit bounds the inner loop to the packed block; length 3 holding 2 and 300
                // adds both values, then popLimit restores the outer bound.
                final int oldLimit = input.pushLimit(length);
                while (input.getBytesUntilLimit() > 0) {
                  Internal.IntList list = transportTypes_;
                  list.addInt(input.readInt32());
                }
                // restore the previous limit
                input.popLimit(oldLimit);
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave as RuntimeException; an IOException is first turned into an
          // InvalidProtocolBufferException with the same message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // When parsing ends, MERGE_FROM_STREAM falls through to this case and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field with a second check under the class lock creates the parser at most
        // once, even when threads race.
        if (PARSER == null) {  synchronized (TransportCoverageResponse.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final TransportCoverageResponse DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen, so every builder and parser starts from one shared,
    // unmodifiable empty message.
    TransportCoverageResponse defaultInstance = new TransportCoverageResponse();
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static TransportCoverageResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TransportCoverageResponse> PARSER;

  public static Parser<TransportCoverageResponse> parser() {
    // getParserForType goes through GET_PARSER, which creates the shared parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
