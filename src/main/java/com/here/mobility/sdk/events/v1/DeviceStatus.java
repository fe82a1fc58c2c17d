/*
 * Holds a device status message made of three optional sub-messages (storage, network and battery)
 * and converts it to and from the protobuf wire format. Reads go through getters that return each
 * sub-message's default instance when the field is unset. Changes go through the nested Builder,
 * which copies its working instance before each change and then calls the private mutators here.
 * The static parseFrom and parseDelimitedFrom methods pass DEFAULT_INSTANCE to the library, which
 * calls back into dynamicMethod to create instances, read stream fields and fetch the shared
 * parser. Output writes fields 1, 2 and 3 in number order, and getSerializedSize caches its sum.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceStatus}
 */
public  final class DeviceStatus extends
    GeneratedMessageLite<
        DeviceStatus, DeviceStatus.Builder> implements
    DeviceStatusOrBuilder {
  /**
   * Shared empty message: the parse methods, newBuilder and the Builder constructor all start from
   * it, so it must not be mutated.
   */
  public static final DeviceStatus DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceStatus();
    // Frozen once at class load, before any parse or builder can reach it; makeImmutable routes to
    // the MAKE_IMMUTABLE case below, where no field needs freezing.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Created lazily in GET_PARSER under a class lock; volatile, so a thread that reads it as
   * non-null also sees a fully built parser.
   */
  public static volatile Parser<DeviceStatus> PARSER;

  /**
   * Combined with the length-delimited wire type 2, field number 3 gives tag 26 (3 << 3 | 2),
   * which MERGE_FROM_STREAM matches.
   */
  public static final int BATTERY_FIELD_NUMBER = 3;
  /**
   * Null means unset: hasBattery reports this, and writeTo and getSerializedSize leave the field
   * out.
   */
  public BatteryStatus battery_;
  /**
   * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
   */
  @java.lang.Override
  public BatteryStatus getBattery() {
    // Never returns null, so an unset field reads as an empty BatteryStatus and only hasBattery
    // tells absent from present-but-empty.
    return battery_ == null ? BatteryStatus.getDefaultInstance() : battery_;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
   */
  @java.lang.Override
  public boolean hasBattery() {
    return battery_ != null;
  }
  /**
   * Reached only through Builder.setBattery after copyOnWrite; a null argument throws, and
   * clearBattery is the way to unset the field.
   */
  private void setBattery(BatteryStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    battery_ = value;
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
   */
  private void setBattery(
      BatteryStatus.Builder builderForValue) {
    // build() takes a snapshot now, so later edits to builderForValue do not reach this message.
    battery_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
   */
  private void mergeBattery(BatteryStatus value) {
    // Merges only into a real existing value; when the field is unset or holds the shared default,
    // value is stored as is and the default is never used as a merge base.
    if (battery_ != null &&
        battery_ != BatteryStatus.getDefaultInstance()) {
      // Uses protobuf merge rules: fields set in value overwrite, fields unset in value keep their
      // current contents. For example, a current value with only A set merged with a value with
      // only B set ends with both A and B. buildPartial skips the initialization check.
      battery_ =
        BatteryStatus.newBuilder(battery_).mergeFrom(value).buildPartial();
    } else {
      battery_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
   */
  private void clearBattery() {  battery_ = null;
    
  }

  /**
   * Field 1, tag 10 (1 << 3 | 2); written first in writeTo.
   */
  public static final int CURRENT_STORAGE_FIELD_NUMBER = 1;
  /**
   * Same null-means-unset rule as battery_.
   */
  public CurrentDeviceStorage currentStorage_;
  /**
   * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
   */
  @java.lang.Override
  public CurrentDeviceStorage getCurrentStorage() {
    // Falls back to the empty CurrentDeviceStorage, so hasCurrentStorage is needed to tell absence
    // from an empty value.
    return currentStorage_ == null ? CurrentDeviceStorage.getDefaultInstance() : currentStorage_;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
   */
  @java.lang.Override
  public boolean hasCurrentStorage() {
    return currentStorage_ != null;
  }
  private void setCurrentStorage(CurrentDeviceStorage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    currentStorage_ = value;
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
   */
  private void setCurrentStorage(
      CurrentDeviceStorage.Builder builderForValue) {
    currentStorage_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
   */
  private void mergeCurrentStorage(CurrentDeviceStorage value) {
    // Same rule as mergeBattery: merge onto a real value, otherwise take value outright.
    if (currentStorage_ != null &&
        currentStorage_ != CurrentDeviceStorage.getDefaultInstance()) {
      currentStorage_ =
        CurrentDeviceStorage.newBuilder(currentStorage_).mergeFrom(value).buildPartial();
    } else {
      currentStorage_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
   */
  private void clearCurrentStorage() {  currentStorage_ = null;
    
  }

  /**
   * Field 2, tag 18 (2 << 3 | 2).
   */
  public static final int NETWORK_FIELD_NUMBER = 2;
  /**
   * Null means unset, and the field is then skipped when writing.
   */
  public DeviceNetwork network_;
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
   */
  @java.lang.Override
  public DeviceNetwork getNetwork() {
    return network_ == null ? DeviceNetwork.getDefaultInstance() : network_;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
   */
  @java.lang.Override
  public boolean hasNetwork() {
    return network_ != null;
  }
  private void setNetwork(DeviceNetwork value) {
    if (value == null) {
      throw new NullPointerException();
    }
    network_ = value;
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
   */
  private void setNetwork(
      DeviceNetwork.Builder builderForValue) {
    network_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
   */
  private void mergeNetwork(DeviceNetwork value) {
    // Same merge-or-replace choice as the other two fields.
    if (network_ != null &&
        network_ != DeviceNetwork.getDefaultInstance()) {
      network_ =
        DeviceNetwork.newBuilder(network_).mergeFrom(value).buildPartial();
    } else {
      network_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
   */
  private void clearNetwork() {  network_ = null;
    
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds the
   * result through the dynamicMethod cases below.
   */
  public static DeviceStatus parseFrom(
      com.google.protobuf.CodedInputStream data)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceStatus parseFrom(
      com.google.protobuf.CodedInputStream data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Byte-based overloads declare only InvalidProtocolBufferException for malformed input;
   * stream-based ones declare IOException.
   */
  public static DeviceStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DeviceStatus parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceStatus parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceStatus parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceStatus parseFrom(com.google.protobuf.ByteString input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceStatus parseFrom(
      com.google.protobuf.ByteString input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * back to back from one stream.
   */
  public static DeviceStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceStatus parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Builder newBuilder() {
    // The builder starts over DEFAULT_INSTANCE, and its first change makes a private copy.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DeviceStatus prototype) {
    // Same start, then every field set in prototype is merged in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceStatus}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceStatus, DeviceStatus.Builder> implements
      DeviceStatusOrBuilder {
    // Construct using DeviceStatus.newBuilder()
    private Builder() {
      // The working instance begins as the shared default; copyOnWrite in each mutator replaces it
      // with a copy before writing.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    @java.lang.Override
    public BatteryStatus getBattery() {
      // Reads go straight to instance with no copy, so they reflect every earlier change on this
      // builder.
      return instance.getBattery();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    @java.lang.Override
    public boolean hasBattery() {
      return instance.hasBattery();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    public Builder setBattery(BatteryStatus value) {
      // copyOnWrite must come first: after build() the instance may be shared with the returned
      // message, and without it that message would change too.
      copyOnWrite();
      instance.setBattery(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    public Builder setBattery(
        BatteryStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setBattery(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    public Builder mergeBattery(BatteryStatus value) {
      // Follows the merge rules of the message's private mergeBattery.
      copyOnWrite();
      instance.mergeBattery(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    public Builder clearBattery() {  copyOnWrite();
      // Makes hasBattery false and leaves the field out of the output.
      instance.clearBattery();
      return this;
    }

    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    @java.lang.Override
    public CurrentDeviceStorage getCurrentStorage() {
      return instance.getCurrentStorage();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    @java.lang.Override
    public boolean hasCurrentStorage() {
      return instance.hasCurrentStorage();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    public Builder setCurrentStorage(CurrentDeviceStorage value) {
      // copyOnWrite protects earlier built messages, as in setBattery.
      copyOnWrite();
      instance.setCurrentStorage(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    public Builder setCurrentStorage(
        CurrentDeviceStorage.Builder builderForValue) {
      copyOnWrite();
      instance.setCurrentStorage(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    public Builder mergeCurrentStorage(CurrentDeviceStorage value) {
      copyOnWrite();
      // Merge-or-replace as in the message's private mergeCurrentStorage.
      instance.mergeCurrentStorage(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    public Builder clearCurrentStorage() {  copyOnWrite();
      instance.clearCurrentStorage();
      return this;
    }

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    @java.lang.Override
    public DeviceNetwork getNetwork() {
      return instance.getNetwork();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    @java.lang.Override
    public boolean hasNetwork() {
      return instance.hasNetwork();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    public Builder setNetwork(DeviceNetwork value) {
      copyOnWrite();
      // Passes null through to the message's setter, which throws on it.
      instance.setNetwork(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    public Builder setNetwork(
        DeviceNetwork.Builder builderForValue) {
      copyOnWrite();
      instance.setNetwork(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    public Builder mergeNetwork(DeviceNetwork value) {
      copyOnWrite();
      instance.mergeNetwork(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    public Builder clearNetwork() {  copyOnWrite();
      instance.clearNetwork();
      return this;
    }
  }
  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single dispatch point the library uses to create, merge, read and look up the parser; any
    // case not listed throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceStatus();
      }
      case IS_INITIALIZED: {
        // A non-null result tells the library the message is initialized; with no required fields
        // here, it always is.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor pairs each field of this instance with other's and decides what to keep, for
        // example merging other's sub-message in. The result is stored back field by field.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DeviceStatus other = (DeviceStatus) arg1;
        currentStorage_ = visitor.visitMessage(
            currentStorage_, other.currentStorage_);
        network_ = visitor.visitMessage(
            network_, other.network_);
        battery_ = visitor.visitMessage(
            battery_, other.battery_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until end of input (tag 0) or until skipField rejects a tag.
        while (!done) {
          try {
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              CurrentDeviceStorage.Builder subBuilder = null;
              // If the field already holds a value, for example from an earlier occurrence in the
              // same stream, the newly read message is merged onto it rather than replacing it.
              if (currentStorage_ != null) {
                subBuilder = currentStorage_.toBuilder();
              }
              currentStorage_ = input.readMessage(CurrentDeviceStorage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(currentStorage_);
                currentStorage_ = subBuilder.buildPartial();
              }

            } else if (tag == 18) {
              DeviceNetwork.Builder subBuilder = null;
              if (network_ != null) {
                subBuilder = network_.toBuilder();
              }
              network_ = input.readMessage(DeviceNetwork.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(network_);
                network_ = subBuilder.buildPartial();
              }

            } else if (tag == 26) {
              BatteryStatus.Builder subBuilder = null;
              if (battery_ != null) {
                subBuilder = battery_.toBuilder();
              }
              battery_ = input.readMessage(BatteryStatus.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(battery_);
                battery_ = subBuilder.buildPartial();
              }

            } else {
              // Unknown fields are skipped; skipField returns false for an end-group tag, which
              // ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so errors leave it wrapped, and an
            // IOException is first turned into InvalidProtocolBufferException carrying its
            // message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through into this case once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the outer check serves the common case without locking, and the
        // inner one stops two threads from each creating a parser.
        if (PARSER == null) {  
          synchronized (DeviceStatus.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
         
      }
    }
    throw new UnsupportedOperationException();
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks not yet computed; the cache holds because builder edits go to a copy rather than to
    // a built message.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each present field adds its tag, length varint and body; unset fields add nothing, so an
    // empty message has size 0.
    size = 0;
    if (currentStorage_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getCurrentStorage());
    }
    if (network_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getNetwork());
    }
    if (battery_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getBattery());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Writes in field-number order 1, 2, 3, matching the sizes summed in getSerializedSize.
    if (currentStorage_ != null) {
      output.writeMessage(1, getCurrentStorage());
    }
    if (network_ != null) {
      output.writeMessage(2, getNetwork());
    }
    if (battery_ != null) {
      output.writeMessage(3, getBattery());
    }
  }

  public static DeviceStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DeviceStatus> parser() {
    // Goes through GET_PARSER, so the first call creates the shared PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
