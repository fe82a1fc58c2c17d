package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Lite protobuf message holding a repeated list of transit types (verticals).
 */
public  final class VerticalsCoverageResponse extends
    GeneratedMessageLite<VerticalsCoverageResponse, VerticalsCoverageResponse.Builder> implements
    VerticalsCoverageResponseOrBuilder {
  public static final int VERTICALS_FIELD_NUMBER = 1;
  /**
   * This holds raw wire numbers rather than enum constants, so values unknown to TransitType
   * survive a round trip.
   */
  public Internal.IntList verticals_ = GeneratedMessageLite.emptyIntList();
  /**
   * @return A list containing the verticals.
   */
  @Override
  public List<RideOffer.TransitType> getVerticalsList() {
    // This view converts on each read and holds no enum constants of its own.
    return new Internal.ListAdapter<Integer, RideOffer.TransitType>(verticals_, verticals_converter_);
  }
  /**
   * @return The count of verticals.
   */
  @Override
  public int getVerticalsCount() {
    return verticals_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The verticals at the given index.
   */
  @Override
  public RideOffer.TransitType getVerticals(int index) {
    Internal.IntList list = verticals_;
    // range check, then read the raw value
    return verticals_converter_.convert(list.getInt(index));
  }
  /**
   * @return A list containing the enum numeric values on the wire for verticals.
   */
  @Override
  public List<Integer> getVerticalsValueList() {
    // This returns the backing list itself, not a copy.
    return verticals_;
  }
  /**
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of verticals at the given index.
   */
  @Override
  public int getVerticalsValue(int index) {
    Internal.IntList list = verticals_;
    return list.getInt(index);
  }
  /**
   * The list is copied only when its flag is clear. Every mutator must call this first.
   */
  private void ensureVerticalsIsMutable() {
    Internal.IntList tmp = verticals_;
    if (!tmp.isModifiable()) {
      verticals_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * @param index The index to set the value at.
   * @param value The verticals to set.
   */
  private void setVerticals(
      int index, RideOffer.TransitType value) {
    // Null is rejected before the list is copied or touched.
    if (value==null) {
      throw new NullPointerException();
    }
    ensureVerticalsIsMutable();
    int number = value.getNumber();
    Internal.IntList list = verticals_;
    // mutability check and range check before overwriting the slot
    list.setInt(index, number);
  }
  /**
   * @param index The index to set the value at.
   * @param value The enum numeric value on the wire for verticals to set.
   */
  private void setVerticalsValue(
      int index, int value) {
    ensureVerticalsIsMutable();
    Internal.IntList list = verticals_;
    list.setInt(index, value);
  }
  /**
   * @param value The verticals to add.
   */
  private void addVerticals(RideOffer.TransitType value) {
    if (value==null) {
      throw new NullPointerException();
    }
    ensureVerticalsIsMutable();
    int number = value.getNumber();
    Internal.IntList list = verticals_;
    // append at the current end of the list
    list.addInt(number);
  }
  /**
   * @param value The enum numeric value on the wire for verticals to add.
   */
  private void addVerticalsValue(int value) {
    // Any int is accepted, including numbers outside TransitType. getVerticals reports these as
    // UNRECOGNIZED.
    ensureVerticalsIsMutable();
    Internal.IntList list = verticals_;
    list.addInt(value);
  }
  /**
   * @param values The verticals to add.
   */
  private void addAllVerticals(
      Iterable<? extends RideOffer.TransitType> values) {
    ensureVerticalsIsMutable();
    // Elements are not null-checked. A null raises NullPointerException partway, and the elements
    // before it stay appended.
    for (RideOffer.TransitType value : values) {
      int number = value.getNumber();
      Internal.IntList list = verticals_;
      list.addInt(number);
    }
  }
  /**
   * @param values The enum numeric values on the wire for verticals to add.
   */
  private void addAllVerticalsValue(
      Iterable<Integer> values) {
    ensureVerticalsIsMutable();
    for (int value : values) {
      Internal.IntList list = verticals_;
      list.addInt(value);
    }
  }
  private void clearVerticals() {
    // The field is replaced rather than emptied in place, so a frozen or shared list is never
    // written to.
    verticals_ = emptyIntList();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // The size is computed and cached before writing. The loop below writes one tagged entry per
    // element, which is exactly what the size formula counts, so the two must change together.
    getSerializedSize();
    for (int i = 0; i < verticals_.size(); i++) {
      output.writeInt32(1, verticals_.getInt(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Once stored, the cached value is returned without
    // looking at the list again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    int dataSize = 0;
    for (int i = 0; i < verticals_.size(); i++) {
      dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(verticals_.getInt(i));
    }
    // one tag byte per element plus the encoded values
    size = verticals_.size() * 1 + (0 + dataSize);
    memoizedSerializedSize = size;
    return size;
  }

  public static VerticalsCoverageResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerticalsCoverageResponse parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerticalsCoverageResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerticalsCoverageResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerticalsCoverageResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerticalsCoverageResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerticalsCoverageResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VerticalsCoverageResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerticalsCoverageResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerticalsCoverageResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VerticalsCoverageResponse prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VerticalsCoverageResponse, Builder> implements
      VerticalsCoverageResponseOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.VerticalsCoverageResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return A list containing the verticals.
     */
    @Override
    public List<RideOffer.TransitType> getVerticalsList() {
      return ((VerticalsCoverageResponse) instance).getVerticalsList();
    }
    /**
     * @return The count of verticals.
     */
    @Override
    public int getVerticalsCount() {
      return instance.getVerticalsCount();
    }/**
     * @param index The index of the element to return.
     * @return The verticals at the given index.
     */
    @Override
    public RideOffer.TransitType getVerticals(int index) {
      return instance.getVerticals(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The verticals to set.
     * @return This builder for chaining.
     */
    public Builder setVerticals(
        int index, RideOffer.TransitType value) {
      // Every builder mutator calls copyOnWrite before changing instance. New mutators need the
      // same order.
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).setVerticals(index, value);
      return this;
    }
    /**
     * @param value The verticals to add.
     * @return This builder for chaining.
     */
    public Builder addVerticals(RideOffer.TransitType value) {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).addVerticals(value);
      return this;
    }
    /**
     * @param values The verticals to add.
     * @return This builder for chaining.
     */
    public Builder addAllVerticals(
        Iterable<? extends RideOffer.TransitType> values) {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).addAllVerticals(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearVerticals() {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).clearVerticals();
      return this;
    }

    /**
     * @return A list containing the enum numeric values on the wire for verticals.
     */
    @Override
    public List<Integer> getVerticalsValueList() {
      return Collections.unmodifiableList(
          ((VerticalsCoverageResponse) instance).getVerticalsValueList());
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of verticals at the given index.
     */
    @Override
    public int getVerticalsValue(int index) {
      return instance.getVerticalsValue(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for verticals to set.
     * @return This builder for chaining.
     */
    public Builder setVerticalsValue(
        int index, int value) {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).setVerticalsValue(index, value);
      return this;
    }
    /**
     * @param value The enum numeric value on the wire for verticals to add.
     * @return This builder for chaining.
     */
    public Builder addVerticalsValue(int value) {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).addVerticalsValue(value);
      return this;
    }
    /**
     * @param values The enum numeric values on the wire for verticals to add.
     * @return This builder for chaining.
     */
    public Builder addAllVerticalsValue(
        Iterable<Integer> values) {
      copyOnWrite();
      ((VerticalsCoverageResponse) instance).addAllVerticalsValue(values);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        VerticalsCoverageResponse other = (VerticalsCoverageResponse) arg1;
        verticals_ = visitor.visitIntList(verticals_, other.verticals_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input has ended.
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 with the varint wire type, meaning a single unpacked value.
              case 8: {
                if (!verticals_.isModifiable()) {
                  verticals_ = GeneratedMessageLite.mutableCopy(verticals_);
                }
                int rawValue = input.readInt32();
                Internal.IntList list = verticals_;
                list.addInt(rawValue);
                break;
              }
              // Tag 10 is field 1 length-delimited, meaning a packed run of values. Both forms
              // append to the same list.
              case 10: {
                if (!verticals_.isModifiable()) {
                  verticals_ = GeneratedMessageLite.mutableCopy(verticals_);
                }
                // packed encoding: read values until the pushed limit is reached
                int oldLimit = input.pushLimit(input.readInt32());
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readInt32();
                  Internal.IntList list = verticals_;
                  list.addInt(rawValue);
                }
                // The outer limit must be put back after the packed run, or later fields would be
                // read against the inner length.
                input.popLimit(oldLimit);
                break;
              }
              default:
                // Unknown fields are skipped. A false result ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped. IO
            // errors are first turned into i0, so callers see one cause type.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        break;
      }
      // Clearing the flag freezes the list. ensureVerticalsIsMutable and both parse cases then
      // copy it before any write.
      case MAKE_IMMUTABLE: {
        verticals_.makeImmutable();
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new VerticalsCoverageResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        Parser<VerticalsCoverageResponse> parser = PARSER;
        if (parser == null) {
          // The second read under the lock means only one parser is ever created. PARSER is
          // volatile so other threads see it fully built.
          synchronized (VerticalsCoverageResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VerticalsCoverageResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  public static final VerticalsCoverageResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VerticalsCoverageResponse();
    // The default instance is frozen. It serves as the template for parsing and builders, so its
    // list is copied before any write.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VerticalsCoverageResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<VerticalsCoverageResponse> PARSER;

  public static Parser<VerticalsCoverageResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final Internal.ListAdapter.Converter<
      Integer, RideOffer.TransitType> verticals_converter_ =
        new Internal.ListAdapter.Converter<
            Integer, RideOffer.TransitType>() {
          @Override
          public RideOffer.TransitType convert(Integer intTransitType) {
              RideOffer.TransitType result = RideOffer.TransitType.forNumber(intTransitType);
              // Numbers not known to TransitType map to UNRECOGNIZED, never to null. The raw
              // number is still available through getVerticalsValue.
              return result == null ? RideOffer.TransitType.UNRECOGNIZED : result;
          }
        };
}
