/*
 * Holds a message with two optional sub-messages: driver details as field 1 and vehicle as field
 * 2. Each field is absent while its reference is null, and reading an absent field returns that
 * type's empty default instance. The message's own setters are private. Changes go through the
 * nested Builder, which copies the wrapped instance before each write, so built messages keep
 * their values. Serialization writes the present fields in field-number order. Parsing reaches
 * dynamicMethod's stream-merge case through the library. The static default instance and the
 * lazily created parser are shared by every caller.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.DriverDetails;
import com.here.mobility.demand.v2.common.Vehicle;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Driver vehicle details.
 * </pre>
 */
public final class DriverVehicleDetails extends
    GeneratedMessageLite<DriverVehicleDetails, DriverVehicleDetails.Builder> implements
    DriverVehicleDetailsOrBuilder {
  /**
   * Field number 1. The parse loop matches its tag as 10, because a tag is (1 << 3) | 2, and wire
   * type 2 means a length-prefixed embedded message.
   */
  public static final int DRIVER_DETAILS_FIELD_NUMBER = 1;
  /**
   * Null means absent, and null is the only thing hasDriverDetails, getSerializedSize and writeTo
   * check. Storing the empty default instance here still counts as present, so the field is
   * written out as a zero-length message.
   */
  public DriverDetails driverDetails_;
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  public boolean hasDriverDetails() {
    return driverDetails_ != null;
  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  public DriverDetails getDriverDetails() {
    // An absent field never reads as null. Callers get the shared empty DriverDetails and must
    // call hasDriverDetails to tell absent from empty.
    return driverDetails_ == null ? DriverDetails.getDefaultInstance() : driverDetails_;
  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  private void setDriverDetails(DriverDetails value) {
    // Null is rejected so that clearing remains the only way to make the field absent.
    if (value == null) {
      throw new NullPointerException();
    }
    driverDetails_ = value;

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void setDriverDetails(
      DriverDetails.Builder builderForValue) {
    driverDetails_ = builderForValue.build();

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeDriverDetails(DriverDetails value) {
    // Fields are combined one by one only when a real value already exists. With no value, or only
    // the empty default, the incoming value is taken as it is. buildPartial skips the
    // required-field check, so a partial sub-message can still be merged.
    if (driverDetails_ != null &&
        driverDetails_ != DriverDetails.getDefaultInstance()) {
      driverDetails_ =
          DriverDetails.newBuilder(driverDetails_).mergeFrom(value).buildPartial();
    } else {
      driverDetails_ = value;
    }

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearDriverDetails() {  driverDetails_ = null;

  }

  /**
   * Field number 2. Its tag in the parse loop is (2 << 3) | 2 = 18.
   */
  public static final int VEHICLE_FIELD_NUMBER = 2;
  /**
   * Follows the same null-means-absent rule as driverDetails_.
   */
  public Vehicle vehicle_;
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  public boolean hasVehicle() {
    return vehicle_ != null;
  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  public Vehicle getVehicle() {
    return vehicle_ == null ? Vehicle.getDefaultInstance() : vehicle_;
  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  private void setVehicle(Vehicle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicle_ = value;

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setVehicle(
      Vehicle.Builder builderForValue) {
    vehicle_ = builderForValue.build();

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeVehicle(Vehicle value) {
    // Uses the same merge rule as mergeDriverDetails, applied to the vehicle field.
    if (vehicle_ != null &&
        vehicle_ != Vehicle.getDefaultInstance()) {
      vehicle_ =
          Vehicle.newBuilder(vehicle_).mergeFrom(value).buildPartial();
    } else {
      vehicle_ = value;
    }

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearVehicle() {  vehicle_ = null;

  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation, and afterwards the cached total
    // is returned. The cache stays correct because builders copy the instance before writing, so a
    // built message is never changed.
    int size = memoizedSerializedSize;
    if(size != -1) return size;

    size = 0;
    if (driverDetails_ != null) {
      // computeMessageSize counts the tag, the length prefix and the body. For example, a 5-byte
      // DriverDetails body adds 1 + 1 + 5 = 7 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getDriverDetails());
    }
    if (vehicle_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getVehicle());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Writes only the fields getSerializedSize counted, in the same order. An absent field
    // contributes no bytes at all.
    if (driverDetails_ != null) {
      output.writeMessage(1, getDriverDetails());
    }
    if (vehicle_ != null) {
      output.writeMessage(2, getVehicle());
    }
  }

  /**
   * Each parseFrom overload hands the default instance to the library. The library creates a new
   * mutable instance and fills it through dynamicMethod's MERGE_FROM_STREAM case.
   */
  public static DriverVehicleDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverVehicleDetails parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverVehicleDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint byte length before the message bytes, so several messages can be read one
   * after another from one stream.
   */
  public static DriverVehicleDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder starts from the immutable default instance. Its first change works on a copy, so the
   * default is never altered.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DriverVehicleDetails prototype) {
    // The present fields of the prototype are merged onto an empty message.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Driver vehicle details.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DriverVehicleDetails, Builder> implements
      DriverVehicleDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v2.webhooks.DriverVehicleDetails.newBuilder()
    private Builder() {
      // The builder wraps an instance of the message. Every setter below calls copyOnWrite first,
      // so a message already returned by build keeps its values.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public boolean hasDriverDetails() {
      return instance.hasDriverDetails();
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public DriverDetails getDriverDetails() {
      return instance.getDriverDetails();
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder setDriverDetails(DriverDetails value) {
      copyOnWrite();
      instance.setDriverDetails(value);
      return this;
      }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder setDriverDetails(
        DriverDetails.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built at this moment. Later changes to that builder do not reach
      // this message.
      instance.setDriverDetails(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder mergeDriverDetails(DriverDetails value) {
      copyOnWrite();
      instance.mergeDriverDetails(value);
      return this;
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder clearDriverDetails() {  copyOnWrite();
      // Setting the field back to null makes hasDriverDetails false and drops the field from the
      // output.
      instance.clearDriverDetails();
      return this;
    }

    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public boolean hasVehicle() {
      return instance.hasVehicle();
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Vehicle getVehicle() {
      return instance.getVehicle();
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder setVehicle(Vehicle value) {
      copyOnWrite();
      instance.setVehicle(value);
      return this;
      }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder setVehicle(
        Vehicle.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicle(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder mergeVehicle(Vehicle value) {
      copyOnWrite();
      instance.mergeVehicle(value);
      return this;
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder clearVehicle() {  copyOnWrite();
      // Clears field 2 the same way, so it is no longer written.
      instance.clearVehicle();
      return this;
    }

  }
  /**
   * Serves as the single dispatch point the lite library calls to create instances and builders,
   * visit fields, parse from a stream and fetch the parser. Any operation not listed here ends in
   * UnsupportedOperationException.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DriverVehicleDetails();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized. Neither field is marked required,
        // so there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The message holds only two message references and no list fields, so there is nothing to
        // freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor decides how each pair of fields combines, taking this instance's value and
        // the other's, for example for a merge or an equality check. Its result replaces this
        // instance's field.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DriverVehicleDetails other = (DriverVehicleDetails) arg1;
        driverDetails_ = visitor.visitMessage(
            driverDetails_, other.driverDetails_);
        vehicle_ = visitor.visitMessage(
            vehicle_, other.vehicle_);
        
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until readTag returns 0, which marks the end of the input.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Fields with any other tag are skipped and not kept. skipField returns false on
                // an end-group tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                DriverDetails.Builder subBuilder = null;
                // If the same field appears more than once in the input, the earlier value is kept
                // in a builder and the newly read one is merged onto it. The result therefore
                // holds fields from both occurrences, not just the last.
                if (driverDetails_ != null) {
                  subBuilder = driverDetails_.toBuilder();
                }
                driverDetails_ = input.readMessage(DriverDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(driverDetails_);
                  driverDetails_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                Vehicle.Builder subBuilder = null;
                if (vehicle_ != null) {
                  subBuilder = vehicle_.toBuilder();
                }
                vehicle_ = input.readMessage(Vehicle.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicle_);
                  vehicle_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in a
            // RuntimeException. A plain IOException is first turned into an
            // InvalidProtocolBufferException that keeps its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // falls through: merging ends by returning the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class creates the parser only once. PARSER is volatile, so
        // a thread that sees it non-null also sees it fully built.
        if (PARSER == null) {    synchronized (DriverVehicleDetails.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      DriverVehicleDetails>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final DriverVehicleDetails DEFAULT_INSTANCE;
  static {
    // The shared default instance is made immutable at class load, before any newBuilder,
    // parseFrom or parser call can use it.
    DEFAULT_INSTANCE = new DriverVehicleDetails();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DriverVehicleDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts null and is filled in lazily by dynamicMethod on the first GET_PARSER request.
   */
  public static volatile Parser<DriverVehicleDetails> PARSER;

  public static Parser<DriverVehicleDetails> parser() {
    // getParserForType asks dynamicMethod for GET_PARSER, so the first call here creates the
    // shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
