/*
 * Holds a taxi ride's status and status reason as two raw enum numbers and converts them to and
 * from the protocol buffer wire format. Builder changes a message only through the private
 * setters, after copyOnWrite has given it its own instance. Serialization writes a field only when
 * it differs from its UNKNOWN number. Parsing fills a new instance through dynamicMethod's
 * MERGE_FROM_STREAM branch, which stores whatever numbers it reads. DEFAULT_INSTANCE is made
 * immutable at class load and is the prototype for every parse and every new builder.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.TaxiRideStatusUpdate;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class TaxiRideStatusChange extends GeneratedMessageLite<TaxiRideStatusChange, TaxiRideStatusChange.Builder> implements TaxiRideStatusChangeOrBuilder {
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Raw number of the status enum; it may hold a number the enum does not define, because parsing
   * and setStatusValue store any int.
   */
  public int status_;
  public static final int STATUS_REASON_FIELD_NUMBER = 2;
  /**
   * Raw number of the reason enum, kept the same way as status_, so an undefined number passes
   * through unchanged.
   */
  public int statusReason_;

  public int getStatusValue() {
    return status_;
  }
  private void setStatusValue(int statusValue) {
    this.status_ = statusValue;
  }

  /**
   * Example: if status_ is 999 and no constant has that number, forNumber returns null, so this
   * returns UNRECOGNIZED while getStatusValue still returns 999.
   */
  public TaxiRideStatusUpdate.Status getStatus() {
    TaxiRideStatusUpdate.Status result = TaxiRideStatusUpdate.Status.forNumber(status_);
    return result == null ? TaxiRideStatusUpdate.Status.UNRECOGNIZED : result;
  }
  private void setStatus(TaxiRideStatusUpdate.Status value) {
    // Rejects null here, before getNumber is called, so no partial update is made.
    if (value == null) { throw new java.lang.NullPointerException(); }
    status_ = value.getNumber();
  }
  /**
   * Resets to 0, the value that VISIT treats as not set.
   */
  private void clearStatus() {
    status_ = 0;
  }

  public int getStatusReasonValue() {
    return statusReason_;
  }
  private void setStatusReasonValue(int statusReasonValue) {
    this.statusReason_ = statusReasonValue;
  }

  /**
   * Maps the stored number the same way as getStatus, returning UNRECOGNIZED for any number with
   * no matching constant.
   */
  public TaxiRideStatusUpdate.StatusReasonCode getStatusReason() {
    TaxiRideStatusUpdate.StatusReasonCode result = TaxiRideStatusUpdate.StatusReasonCode.forNumber(statusReason_);
    return result == null ? TaxiRideStatusUpdate.StatusReasonCode.UNRECOGNIZED : result;
  }
  private void setStatusReason(TaxiRideStatusUpdate.StatusReasonCode value) {
    if (value == null) { throw new java.lang.NullPointerException(); }
    statusReason_ = value.getNumber();
  }
  private void clearStatusReason() {
    statusReason_ = 0;
  }

  /**
   * A field equal to its UNKNOWN number is left off the wire, so a message with both fields at
   * UNKNOWN writes zero bytes.
   */
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    if (status_ != TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      output.writeEnum(1, status_);
    }
    if (statusReason_ != TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeEnum(2, statusReason_);
    }
  }

  public int getSerializedSize() {
    // -1 marks a size not yet computed; once a size is stored, later calls return it without
    // recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Skips the same fields as writeTo, so the counted size matches the bytes written.
    if (status_ != TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      // computeEnumSize counts the tag plus the varint for the number.
      size += CodedOutputStream.computeEnumSize(1, status_);
    }
    if (statusReason_ != TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, statusReason_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE to GeneratedMessageLite, which uses it as the
   * prototype for the new message.
   */
  public static TaxiRideStatusChange parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideStatusChange parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideStatusChange parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideStatusChange parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideStatusChange parseFrom(InputStream input) throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusChange parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses only that many bytes, so several messages
   * can share one stream.
   */
  public static TaxiRideStatusChange parseDelimitedFrom(InputStream input) throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusChange parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideStatusChange parseFrom(
      CodedInputStream input)
      throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusChange parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TaxiRideStatusChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideStatusChange prototype) {
    // Starts from the defaults and merges in the prototype's field values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiRideStatusChange();
      }
      case IS_INITIALIZED: {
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
        TaxiRideStatusChange other = (TaxiRideStatusChange) arg1;
        // The visitor treats a field as present when it is nonzero and combines this message's
        // value with the other message's value.
        status_ = visitor.visitInt(status_ != 0, status_,
            other.status_ != 0, other.status_);
        statusReason_ = visitor.visitInt(statusReason_ != 0, statusReason_,
            other.statusReason_ != 0, other.statusReason_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits plus the wire type: field 1 as a
            // varint gives 8, field 2 gives 16, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and not kept; skipField returns false on an end-group
                // tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // Reads a plain int32 instead of checking it against the enum, so undefined
                // numbers are kept.
                status_ = input.readInt32();
                break;
              }
              case 16: {
                statusReason_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped as
          // unchecked, and other IOExceptions become InvalidProtocolBufferException first.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
        // Falls through: after merging, the default instance is returned.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the parser is created once, and the volatile PARSER field
        // publishes it to other threads.
        if (PARSER == null) {
          synchronized (TaxiRideStatusChange.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  /**
   * Mutable view over a private message instance; every setter returns this so calls can be
   * chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TaxiRideStatusChange, Builder> implements
      TaxiRideStatusChangeOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public int getStatusValue() {
      return instance.getStatusValue();
    }
    public Builder setStatusValue(int value) {
      // copyOnWrite runs before every change, so a message already taken from this builder is not
      // changed later.
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }

    public TaxiRideStatusUpdate.Status getStatus() {
      return instance.getStatus();
    }
    public Builder setStatus(TaxiRideStatusUpdate.Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    public int getStatusReasonValue() {
      return instance.getStatusReasonValue();
    }
    public Builder setStatusReasonValue(int value) {
      copyOnWrite();
      instance.setStatusReasonValue(value);
      return this;
    }

    public TaxiRideStatusUpdate.StatusReasonCode getStatusReason() {
      return instance.getStatusReason();
    }
    public Builder setStatusReason(TaxiRideStatusUpdate.StatusReasonCode value) {
      copyOnWrite();
      instance.setStatusReason(value);
      return this;
    }
    public Builder clearStatusReason() {
      copyOnWrite();
      instance.clearStatusReason();
      return this;
    }
  }

  public static final TaxiRideStatusChange DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideStatusChange();
    // Made immutable once at class load, so the shared prototype cannot be changed through its own
    // methods.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideStatusChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts null and is set on the first GET_PARSER request.
   */
  public static volatile Parser<TaxiRideStatusChange> PARSER;

  public static Parser<TaxiRideStatusChange> parser() {
    // getParserForType reaches the GET_PARSER branch, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
