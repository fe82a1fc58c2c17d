/*
 * Defines a protobuf-lite message for one probe event, which carries at most one sensor reading
 * and a repeated list of recipient enum values. The reading is a oneof: `eventCase_` records which
 * of six message types `event_` holds, with 0 for none, and each typed getter checks that number
 * before casting. Recipients are stored as raw wire integers and converted to `Recipient` values
 * only when read. `Builder` forwards every change to private mutators on its own instance.
 * `dynamicMethod` gives the lite runtime its hooks for creating, merging, parsing and freezing
 * instances.
 */
package com.here.mobility.sdk.probes.v2;

import com.here.mobility.sdk.events.v2.ProbeMessages;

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
 * Immutable once built or parsed. The private mutators below are reached only through `Builder`,
 * or through the runtime's merge and parse hooks on an instance that has not yet been frozen.
 */
public final class ProbeEvent extends
    GeneratedMessageLite<
        ProbeEvent, ProbeEvent.Builder> implements
    ProbeEventOrBuilder {
  /**
   * In this class it is read and written only by the merge branch of VISIT, which ORs in the other
   * message's bits.
   */
  public int bitField0_;
  /**
   * Field number of the oneof member held in `event_`: 1 to 6 for a set member, 0 for none. Every
   * setter and merger writes it together with `event_`, so the two always describe the same
   * member.
   */
  public int eventCase_ = 0;
  /**
   * Holds a `ProbeMessages` object whose type matches `eventCase_`, or null once the oneof is
   * cleared. Getters cast it only after checking `eventCase_`.
   */
  public Object event_;
  /**
   * Maps each oneof member to its field number. `EVENT_NOT_SET` is 0, which matches the cleared
   * state of `eventCase_`.
   */
  public enum EventCase
      implements Internal.EnumLite {
    LOCATION(1),
    LINEAR_ACCELERATION(2),
    MAGNETOMETER(3),
    GYROSCOPE(4),
    ROTATION_VECTOR(5),
    PRESSURE(6),
    EVENT_NOT_SET(0);
    public final int value;
    private EventCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EventCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers outside 0 to 6 have no case and yield null. For example, `forNumber(7)` returns
     * null, while `forNumber(0)` returns `EVENT_NOT_SET`.
     */
    public static EventCase forNumber(int value) {
      switch (value) {
        case 1: return LOCATION;
        case 2: return LINEAR_ACCELERATION;
        case 3: return MAGNETOMETER;
        case 4: return GYROSCOPE;
        case 5: return ROTATION_VECTOR;
        case 6: return PRESSURE;
        case 0: return EVENT_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Converts the stored number on each call rather than caching an enum, so it always reflects the
   * latest `eventCase_`.
   */
  @Override
  public EventCase
  getEventCase() {
    return EventCase.forNumber(
        eventCase_);
  }

  /**
   * Resets both halves of the oneof together, so no stale message stays referenced after the case
   * is cleared.
   */
  private void clearEvent() {
    eventCase_ = 0;
    event_ = null;
  }

  public static final int RECIPIENT_FIELD_NUMBER = 15;
  /**
   * Raw wire numbers for field 15. It starts as the shared empty list, which cannot be modified,
   * so each mutator must copy it first via `ensureRecipientIsMutable`.
   */
  public Internal.IntList recipient_ =
      emptyIntList();
  /**
   * @return A list containing the recipient.
   */
  @Override
  public List<Recipient> getRecipientList() {
    // Returns a view that converts each element on access, so later changes to `recipient_` on
    // this instance show through the view.
    return new Internal.ListAdapter<>(recipient_, recipient_converter_);
  }
  /**
   * @return The count of recipient.
   */
  @Override
  public int getRecipientCount() {
    return recipient_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The recipient at the given index.
   */
  @Override
  public Recipient getRecipient(int index) {
    Internal.IntList list = recipient_;
    // Numbers that `Recipient.forNumber` does not know come back as `Recipient.UNRECOGNIZED`,
    // while `getRecipientValue` returns the raw number unchanged.
    return recipient_converter_.convert(list.getInt(index));
  }
  /**
   * @return A list containing the enum numeric values on the wire for recipient.
   */
  @Override
  public List<Integer>
  getRecipientValueList() {
    // Returns the backing list itself; `Builder` wraps it as unmodifiable before handing it out.
    return recipient_;
  }
  /**
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of recipient at the given index.
   */
  @Override
  public int getRecipientValue(int index) {
    Internal.IntList list = recipient_;
    return list.getInt(index);
  }
  /**
   * Swaps in a modifiable copy when the current list is the shared empty list or has been frozen
   * by MAKE_IMMUTABLE. Lists that are already modifiable are kept, so repeated adds do not copy
   * each time.
   */
  private void ensureRecipientIsMutable() {
    Internal.IntList tmp = recipient_;
    if (!tmp.isModifiable()) {
      recipient_ =
          mutableCopy(tmp);
    }
  }
  /**
   * @param index The index to set the value at.
   * @param value The enum numeric value on the wire for recipient to set.
   */
  private void setRecipientValue(
      int index, int value) {
    ensureRecipientIsMutable();
    Internal.IntList list = recipient_;
    list.setInt(index, value);
  }
  /**
   * @param index The index to set the value at.
   * @param value The recipient to set.
   */
  private void setRecipient(
      int index, Recipient value) {
    // The null check runs before the list is copied or changed, so a rejected call leaves the list
    // as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecipientIsMutable();
    int number = value.getNumber();
    Internal.IntList list = recipient_;
    list.setInt(index, number);
  }
  /**
   * @param value The enum numeric value on the wire for recipient to add.
   */
  private void addRecipientValue(int value) {
    ensureRecipientIsMutable();
    Internal.IntList list = recipient_;
    list.addInt(value);
  }
  /**
   * @param value The recipient to add.
   */
  private void addRecipient(Recipient value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecipientIsMutable();
    int number = value.getNumber();
    Internal.IntList list = recipient_;
    list.addInt(number);
  }
  /**
   * @param values The enum numeric values on the wire for recipient to add.
   */
  private void addAllRecipientValue(
      Iterable<Integer> values) {
    ensureRecipientIsMutable();
    // Each boxed element is unboxed as it is added. A null element throws partway through, and the
    // elements before it stay added.
    for (int value : values) {
      Internal.IntList list = recipient_;
      list.addInt(value);
    }
  }
  /**
   * @param values The recipient to add.
   */
  private void addAllRecipient(
      Iterable<? extends Recipient> values) {
    ensureRecipientIsMutable();
    // A null element fails on `getNumber` only after the earlier elements have been appended.
    for (Recipient value : values) {
      int number = value.getNumber();
      Internal.IntList list = recipient_;
      list.addInt(number);
    }
  }
  private void clearRecipient() {
    // Replaces the list rather than clearing it in place, so any list or view handed out earlier
    // keeps its contents.
    recipient_ = emptyIntList();
  }

  public static final int LOCATION_FIELD_NUMBER = 1;
  /**
   * When another member, or none, is active, this returns the type's default instance, never null.
   */
  @Override
  public ProbeMessages.Location getLocation() {
    if (eventCase_ == 1) {
       return (ProbeMessages.Location) event_;
    }
    return ProbeMessages.Location.getDefaultInstance();
  }
  /**
   * Setting this member overwrites `event_` and `eventCase_`, which drops any other oneof member
   * that was set before.
   */
  private void setLocation(ProbeMessages.Location value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 1;
  }
  private void setLocation(
      ProbeMessages.Location.Builder builderForValue) {
    // The builder is built at this point, so later changes to that builder do not reach this
    // message.
    event_ = builderForValue.build();
    eventCase_ = 1;
  }
  @SuppressWarnings("unchecked")
  private void mergeLocation(ProbeMessages.Location value) {
    // Field-merges only when a non-default Location is already active. Otherwise the incoming
    // value simply replaces whatever member was there, including one of a different type.
    if (eventCase_ == 1 &&
        event_ != ProbeMessages.Location.getDefaultInstance()) {
      event_ = ProbeMessages.Location.newBuilder((ProbeMessages.Location) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 1;
  }
  private void clearLocation() {
    // Does nothing when another member is active, so clearing an inactive member never wipes the
    // real one.
    if (eventCase_ == 1) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int LINEAR_ACCELERATION_FIELD_NUMBER = 2;
  /**
   * Follows the same get, set, merge and clear pattern as Location, with case number 2.
   */
  @Override
  public ProbeMessages.LinearAcceleration getLinearAcceleration() {
    if (eventCase_ == 2) {
       return (ProbeMessages.LinearAcceleration) event_;
    }
    return ProbeMessages.LinearAcceleration.getDefaultInstance();
  }
  private void setLinearAcceleration(ProbeMessages.LinearAcceleration value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 2;
  }
  private void setLinearAcceleration(
      ProbeMessages.LinearAcceleration.Builder builderForValue) {
    event_ = builderForValue.build();
    eventCase_ = 2;
  }
  @SuppressWarnings("unchecked")
  private void mergeLinearAcceleration(ProbeMessages.LinearAcceleration value) {
    if (eventCase_ == 2 &&
        event_ != ProbeMessages.LinearAcceleration.getDefaultInstance()) {
      event_ = ProbeMessages.LinearAcceleration.newBuilder((ProbeMessages.LinearAcceleration) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 2;
  }
  private void clearLinearAcceleration() {
    if (eventCase_ == 2) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  /**
   * Same oneof pattern as Location, with case number 3.
   */
  public static final int MAGNETOMETER_FIELD_NUMBER = 3;
  @Override
  public ProbeMessages.Magnetometer getMagnetometer() {
    if (eventCase_ == 3) {
       return (ProbeMessages.Magnetometer) event_;
    }
    return ProbeMessages.Magnetometer.getDefaultInstance();
  }
  private void setMagnetometer(ProbeMessages.Magnetometer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 3;
  }
  private void setMagnetometer(
      ProbeMessages.Magnetometer.Builder builderForValue) {
    event_ = builderForValue.build();
    eventCase_ = 3;
  }
  @SuppressWarnings("unchecked")
  private void mergeMagnetometer(ProbeMessages.Magnetometer value) {
    if (eventCase_ == 3 &&
        event_ != ProbeMessages.Magnetometer.getDefaultInstance()) {
      event_ = ProbeMessages.Magnetometer.newBuilder((ProbeMessages.Magnetometer) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 3;
  }
  private void clearMagnetometer() {
    if (eventCase_ == 3) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  /**
   * Same oneof pattern as Location, with case number 4.
   */
  public static final int GYROSCOPE_FIELD_NUMBER = 4;
  @Override
  public ProbeMessages.Gyroscope getGyroscope() {
    if (eventCase_ == 4) {
       return (ProbeMessages.Gyroscope) event_;
    }
    return ProbeMessages.Gyroscope.getDefaultInstance();
  }
  private void setGyroscope(ProbeMessages.Gyroscope value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 4;
  }
  private void setGyroscope(
      ProbeMessages.Gyroscope.Builder builderForValue) {
    event_ = builderForValue.build();
    eventCase_ = 4;
  }
  @SuppressWarnings("unchecked")
  private void mergeGyroscope(ProbeMessages.Gyroscope value) {
    if (eventCase_ == 4 &&
        event_ != ProbeMessages.Gyroscope.getDefaultInstance()) {
      event_ = ProbeMessages.Gyroscope.newBuilder((ProbeMessages.Gyroscope) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 4;
  }
  private void clearGyroscope() {
    if (eventCase_ == 4) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  /**
   * Same oneof pattern as Location, with case number 5.
   */
  public static final int ROTATION_VECTOR_FIELD_NUMBER = 5;
  @Override
  public ProbeMessages.RotationVector getRotationVector() {
    if (eventCase_ == 5) {
       return (ProbeMessages.RotationVector) event_;
    }
    return ProbeMessages.RotationVector.getDefaultInstance();
  }
  private void setRotationVector(ProbeMessages.RotationVector value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 5;
  }
  private void setRotationVector(
      ProbeMessages.RotationVector.Builder builderForValue) {
    event_ = builderForValue.build();
    eventCase_ = 5;
  }
  @SuppressWarnings("unchecked")
  private void mergeRotationVector(ProbeMessages.RotationVector value) {
    if (eventCase_ == 5 &&
        event_ != ProbeMessages.RotationVector.getDefaultInstance()) {
      event_ = ProbeMessages.RotationVector.newBuilder((ProbeMessages.RotationVector) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 5;
  }
  private void clearRotationVector() {
    if (eventCase_ == 5) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  /**
   * Same oneof pattern as Location, with case number 6.
   */
  public static final int PRESSURE_FIELD_NUMBER = 6;
  @Override
  public ProbeMessages.Pressure getPressure() {
    if (eventCase_ == 6) {
       return (ProbeMessages.Pressure) event_;
    }
    return ProbeMessages.Pressure.getDefaultInstance();
  }
  private void setPressure(ProbeMessages.Pressure value) {
    if (value == null) {
      throw new NullPointerException();
    }
    event_ = value;
    eventCase_ = 6;
  }
  private void setPressure(
      ProbeMessages.Pressure.Builder builderForValue) {
    event_ = builderForValue.build();
    eventCase_ = 6;
  }
  @SuppressWarnings("unchecked")
  private void mergePressure(ProbeMessages.Pressure value) {
    if (eventCase_ == 6 &&
        event_ != ProbeMessages.Pressure.getDefaultInstance()) {
      event_ = ProbeMessages.Pressure.newBuilder((ProbeMessages.Pressure) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 6;
  }
  private void clearPressure() {
    if (eventCase_ == 6) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws IOException {
    // Computing sizes first fills the memoized sizes of this message and its nested message, which
    // `writeMessage` uses for the length prefix.
    getSerializedSize();
    // `eventCase_` holds a single value, so at most one of these six branches writes anything.
    if (eventCase_ == 1) {
      output.writeMessage(1, (ProbeMessages.Location) event_);
    }
    if (eventCase_ == 2) {
      output.writeMessage(2, (ProbeMessages.LinearAcceleration) event_);
    }
    if (eventCase_ == 3) {
      output.writeMessage(3, (ProbeMessages.Magnetometer) event_);
    }
    if (eventCase_ == 4) {
      output.writeMessage(4, (ProbeMessages.Gyroscope) event_);
    }
    if (eventCase_ == 5) {
      output.writeMessage(5, (ProbeMessages.RotationVector) event_);
    }
    if (eventCase_ == 6) {
      output.writeMessage(6, (ProbeMessages.Pressure) event_);
    }
    // Recipients are written unpacked, one tag and one value per element, which matches the
    // one-byte-per-element tag count in `getSerializedSize`.
    for (int i = 0; i < recipient_.size(); i++) {
      output.writeInt32(15, recipient_.getInt(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size that has not been computed yet. Once computed, the value is reused, which is
    // valid because the message is frozen by then.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (eventCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, (ProbeMessages.Location) event_);
    }
    if (eventCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, (ProbeMessages.LinearAcceleration) event_);
    }
    if (eventCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, (ProbeMessages.Magnetometer) event_);
    }
    if (eventCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, (ProbeMessages.Gyroscope) event_);
    }
    if (eventCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, (ProbeMessages.RotationVector) event_);
    }
    if (eventCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, (ProbeMessages.Pressure) event_);
    }
    {
      // Values are sized as int32 varints. For example, recipients [1, 3] give `dataSize` 2, plus
      // 2 tag bytes, adding 4 to `size`.
      int dataSize = 0;
      for (int i = 0; i < recipient_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(recipient_.getInt(i));
      }
      size += dataSize;
      // one tag byte per recipient element
      size += 1 * recipient_.size();
    }
    // Stored so that `writeTo`, and any enclosing message's size pass, do not walk the list again.
    memoizedSerializedSize = size;
    return size;
  }

  public static ProbeEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every `parseFrom` overload parses against `DEFAULT_INSTANCE`, so parsing starts from an
    // empty message of this type. Malformed input raises `InvalidProtocolBufferException`.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProbeEvent parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProbeEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProbeEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProbeEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProbeEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProbeEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length first and parses only that many bytes, so several messages can sit
    // back to back in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProbeEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProbeEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProbeEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the frozen default instance, so a fresh builder holds no recipients and no
    // event.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProbeEvent prototype) {
    // Copies the prototype's recipients and oneof into the new builder by merging them over an
    // empty message.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Holds a working `ProbeEvent` in `instance`. Each setter calls `copyOnWrite` before delegating,
   * so a message already built from this builder keeps its contents.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ProbeEvent, Builder> implements
      ProbeEventOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public EventCase
        getEventCase() {
      return instance.getEventCase();
    }

    public Builder clearEvent() {
      // Must come before the private mutator; otherwise the change would land on an instance that
      // has already been handed out.
      copyOnWrite();
      instance.clearEvent();
      return this;
    }


    /**
     * @return A list containing the recipient.
     */
    @Override
    public List<Recipient> getRecipientList() {
      return instance.getRecipientList();
    }
    /**
     * @return The count of recipient.
     */
    @Override
    public int getRecipientCount() {
      return instance.getRecipientCount();
    }
    /**
     * @param index The index of the element to return.
     * @return The recipient at the given index.
     */
    @Override
    public Recipient getRecipient(int index) {
      return instance.getRecipient(index);
    }
    /**
     * @return A list containing the enum numeric values on the wire for recipient.
     */
    @Override
    public List<Integer>
    getRecipientValueList() {
      // Wrapped so callers cannot change the builder's list around its own mutators and their copy
      // step.
      return Collections.unmodifiableList(
          instance.getRecipientValueList());
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of recipient at the given index.
     */
    @Override
    public int getRecipientValue(int index) {
      return instance.getRecipientValue(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for recipient to set.
     * @return This builder for chaining.
     */
    public Builder setRecipientValue(
        int index, int value) {
      copyOnWrite();
      instance.setRecipientValue(index, value);
      return this;
    }
    /**
     * @param index The index to set the value at.
     * @param value The recipient to set.
     * @return This builder for chaining.
     */
    public Builder setRecipient(
        int index, Recipient value) {
      copyOnWrite();
      instance.setRecipient(index, value);
      return this;
    }
    /**
     * @param value The enum numeric value on the wire for recipient to add.
     * @return This builder for chaining.
     */
    public Builder addRecipientValue(int value) {
      copyOnWrite();
      instance.addRecipientValue(value);
      return this;
    }
    /**
     * @param value The recipient to add.
     * @return This builder for chaining.
     */
    public Builder addRecipient(Recipient value) {
      copyOnWrite();
      instance.addRecipient(value);
      return this;
    }
    /**
     * @param values The enum numeric values on the wire for recipient to add.
     * @return This builder for chaining.
     */
    public Builder addAllRecipientValue(
        Iterable<Integer> values) {
      copyOnWrite();
      instance.addAllRecipientValue(values);
      return this;
    }
    /**
     * @param values The recipient to add.
     * @return This builder for chaining.
     */
    public Builder addAllRecipient(
        Iterable<? extends Recipient> values) {
      copyOnWrite();
      instance.addAllRecipient(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearRecipient() {
      copyOnWrite();
      instance.clearRecipient();
      return this;
    }

    @Override
    public ProbeMessages.Location getLocation() {
      return instance.getLocation();
    }
    public Builder setLocation(ProbeMessages.Location value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
    }
    public Builder setLocation(
        ProbeMessages.Location.Builder builderForValue) {
      copyOnWrite();
      instance.setLocation(builderForValue);
      return this;
    }
    public Builder mergeLocation(ProbeMessages.Location value) {
      copyOnWrite();
      instance.mergeLocation(value);
      return this;
    }
    public Builder clearLocation() {
      copyOnWrite();
      instance.clearLocation();
      return this;
    }

    @Override
    public ProbeMessages.LinearAcceleration getLinearAcceleration() {
      return instance.getLinearAcceleration();
    }
    public Builder setLinearAcceleration(ProbeMessages.LinearAcceleration value) {
      copyOnWrite();
      instance.setLinearAcceleration(value);
      return this;
    }
    public Builder setLinearAcceleration(
        ProbeMessages.LinearAcceleration.Builder builderForValue) {
      copyOnWrite();
      instance.setLinearAcceleration(builderForValue);
      return this;
    }
    public Builder mergeLinearAcceleration(ProbeMessages.LinearAcceleration value) {
      copyOnWrite();
      instance.mergeLinearAcceleration(value);
      return this;
    }
    public Builder clearLinearAcceleration() {
      copyOnWrite();
      instance.clearLinearAcceleration();
      return this;
    }

    @Override
    public ProbeMessages.Magnetometer getMagnetometer() {
      return instance.getMagnetometer();
    }
    public Builder setMagnetometer(ProbeMessages.Magnetometer value) {
      copyOnWrite();
      instance.setMagnetometer(value);
      return this;
    }
    public Builder setMagnetometer(
        ProbeMessages.Magnetometer.Builder builderForValue) {
      copyOnWrite();
      instance.setMagnetometer(builderForValue);
      return this;
    }
    public Builder mergeMagnetometer(ProbeMessages.Magnetometer value) {
      copyOnWrite();
      instance.mergeMagnetometer(value);
      return this;
    }
    public Builder clearMagnetometer() {
      copyOnWrite();
      instance.clearMagnetometer();
      return this;
    }

    @Override
    public ProbeMessages.Gyroscope getGyroscope() {
      return instance.getGyroscope();
    }
    public Builder setGyroscope(ProbeMessages.Gyroscope value) {
      copyOnWrite();
      instance.setGyroscope(value);
      return this;
    }
    public Builder setGyroscope(
        ProbeMessages.Gyroscope.Builder builderForValue) {
      copyOnWrite();
      instance.setGyroscope(builderForValue);
      return this;
    }
    public Builder mergeGyroscope(ProbeMessages.Gyroscope value) {
      copyOnWrite();
      instance.mergeGyroscope(value);
      return this;
    }
    public Builder clearGyroscope() {
      copyOnWrite();
      instance.clearGyroscope();
      return this;
    }

    @Override
    public ProbeMessages.RotationVector getRotationVector() {
      return instance.getRotationVector();
    }
    public Builder setRotationVector(ProbeMessages.RotationVector value) {
      copyOnWrite();
      instance.setRotationVector(value);
      return this;
    }
    public Builder setRotationVector(
        ProbeMessages.RotationVector.Builder builderForValue) {
      copyOnWrite();
      instance.setRotationVector(builderForValue);
      return this;
    }
    public Builder mergeRotationVector(ProbeMessages.RotationVector value) {
      copyOnWrite();
      instance.mergeRotationVector(value);
      return this;
    }
    public Builder clearRotationVector() {
      copyOnWrite();
      instance.clearRotationVector();
      return this;
    }

    @Override
    public ProbeMessages.Pressure getPressure() {
      return instance.getPressure();
    }
    public Builder setPressure(ProbeMessages.Pressure value) {
      copyOnWrite();
      instance.setPressure(value);
      return this;
    }
    public Builder setPressure(
        ProbeMessages.Pressure.Builder builderForValue) {
      copyOnWrite();
      instance.setPressure(builderForValue);
      return this;
    }
    public Builder mergePressure(ProbeMessages.Pressure value) {
      copyOnWrite();
      instance.mergePressure(value);
      return this;
    }
    public Builder clearPressure() {
      copyOnWrite();
      instance.clearPressure();
      return this;
    }
  }
  /**
   * Single hook through which the lite runtime creates, freezes, merges and parses instances. The
   * `method` argument selects the branch, and `arg0` and `arg1` carry branch-specific inputs.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProbeEvent();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the recipient list, so any later change must copy it first (see
        // `ensureRecipientIsMutable`).
        recipient_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor decides how each field combines with the matching field of `other`. Merging
        // is one such visitor.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ProbeEvent other = (ProbeEvent) arg1;
        recipient_= visitor.visitIntList(
            recipient_, other.recipient_);
        // Chooses the branch from the other message's case. The boolean tells the visitor whether
        // this message already holds the same member, so it knows whether to combine the two or
        // take the other's.
        switch (other.getEventCase()) {
          case LOCATION:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 1,
                event_, other.event_);
            break;
          case LINEAR_ACCELERATION:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 2,
                event_, other.event_);
            break;
          case MAGNETOMETER:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 3,
                event_, other.event_);
            break;
          case GYROSCOPE:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 4,
                event_, other.event_);
            break;
          case ROTATION_VECTOR:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 5,
                event_, other.event_);
            break;
          case PRESSURE:
            event_ = visitor.visitOneofMessage(
                eventCase_ == 6,
                event_, other.event_);
            break;
          case EVENT_NOT_SET:
            visitor.visitOneofNotSet(
                eventCase_ != 0);
            break;
        }
        // Only for merging: a set case in `other` becomes this message's case, while an unset one
        // leaves this message's member as it was.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          int otherEventCase = other.eventCase_;
          if (otherEventCase != 0) {
            eventCase_ = otherEventCase;
          }
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Reads tags until the end of input (tag 0) or until a group ends, adding each field into
        // this instance. A tag is the field number shifted left by 3, ORed with the wire type.
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 is field 1 with wire type 2 (1 << 3 | 2). Tags 18, 26, 34, 42 and 50 are fields
              // 2 to 6 in the same way.
              case 10: {
                ProbeMessages.Location.Builder subBuilder = null;
                // When the same member is already present, the newly read copy is merged into it,
                // so repeated occurrences of the field combine. A read of a different member
                // replaces the current one.
                if (eventCase_ == 1) {
                  subBuilder = ((ProbeMessages.Location) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.Location.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.Location) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 1;
                break;
              }
              case 18: {
                ProbeMessages.LinearAcceleration.Builder subBuilder = null;
                if (eventCase_ == 2) {
                  subBuilder = ((ProbeMessages.LinearAcceleration) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.LinearAcceleration.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.LinearAcceleration) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 2;
                break;
              }
              case 26: {
                ProbeMessages.Magnetometer.Builder subBuilder = null;
                if (eventCase_ == 3) {
                  subBuilder = ((ProbeMessages.Magnetometer) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.Magnetometer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.Magnetometer) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 3;
                break;
              }
              case 34: {
                ProbeMessages.Gyroscope.Builder subBuilder = null;
                if (eventCase_ == 4) {
                  subBuilder = ((ProbeMessages.Gyroscope) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.Gyroscope.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.Gyroscope) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 4;
                break;
              }
              case 42: {
                ProbeMessages.RotationVector.Builder subBuilder = null;
                if (eventCase_ == 5) {
                  subBuilder = ((ProbeMessages.RotationVector) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.RotationVector.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.RotationVector) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 5;
                break;
              }
              case 50: {
                ProbeMessages.Pressure.Builder subBuilder = null;
                if (eventCase_ == 6) {
                  subBuilder = ((ProbeMessages.Pressure) event_).toBuilder();
                }
                event_ =
                    input.readMessage(
                        ProbeMessages.Pressure.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ProbeMessages.Pressure) event_);
                  event_ = subBuilder.buildPartial();
                }
                eventCase_ = 6;
                break;
              }
              // 120 is field 15 with wire type 0 (15 << 3), meaning a single unpacked varint
              // value.
              case 120: {
                if (!recipient_.isModifiable()) {
                  recipient_ = mutableCopy(recipient_);
                }
                int value = input.readInt32();
                Internal.IntList list = recipient_;
                list.addInt(value);
                break;
              }
              case 122: {
                // packed encoding of the recipient list
                if (!recipient_.isModifiable()) {
                  recipient_ =
                      mutableCopy(recipient_);
                }
                // 122 is field 15 with wire type 2. The length limits reading to the packed block;
                // for example, payload bytes 2, 1, 3 append 1 and 3, then `popLimit` restores the
                // outer limit.
                int limit = input.pushLimit(input.readInt32());
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  Internal.IntList list = recipient_;
                  list.addInt(value);
                }
                input.popLimit(limit);
                break;
              }
              default: {
                // Unknown fields are skipped and not kept. `skipField` returns false on an
                // end-group tag, which stops this loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave the hook wrapped in `RuntimeException`. Other I/O errors are first
          // recast as `InvalidProtocolBufferException`.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the volatile `PARSER` and the class lock together ensure only
        // one parser is built, even when several threads call at once.
        if (PARSER == null) {
          synchronized (ProbeEvent.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ProbeEvent>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only by a `method` that none of the cases above handles.
    throw new UnsupportedOperationException();
  }

  public static final ProbeEvent DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen, then shared by all getters, builders and parsers as the
    // empty starting point.
    DEFAULT_INSTANCE = new ProbeEvent();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProbeEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created on first request through GET_PARSER and cached here.
   */
  public static volatile Parser<ProbeEvent> PARSER;

  public static Parser<ProbeEvent> parser() {
    // Goes through the runtime's GET_PARSER branch, which returns the cached `PARSER`.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Shared by `getRecipientList` and `getRecipient`. Numbers that `Recipient.forNumber` does not
   * map come back as `Recipient.UNRECOGNIZED`, not null, so readers of the list never see null
   * elements.
   */
  public static final Internal.ListAdapter.Converter<Integer, Recipient> recipient_converter_ =
            new Internal.ListAdapter.Converter<Integer, Recipient>() {
          @Override
          public Recipient convert(Integer from) {
            Recipient result = Recipient.forNumber(from);
            return result == null ? Recipient.UNRECOGNIZED : result;
          }
        };
}
