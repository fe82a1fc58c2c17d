/*
 * Holds one ride status change as a protobuf lite message: a status, a reason code and a
 * millisecond timestamp. Every static parseFrom and parseDelimitedFrom passes DEFAULT_INSTANCE to
 * the library, which calls back into dynamicMethod to create instances, read fields by tag, merge
 * and fetch the shared parser. Fields change only through private setters, which Builder reaches
 * after copyOnWrite. writeTo and getSerializedSize skip each field still at zero. Status and
 * StatusReasonCode map wire numbers to constants, and the enum getters turn unmapped numbers into
 * UNRECOGNIZED.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RideStatusUpdate
  extends GeneratedMessageLite<RideStatusUpdate, RideStatusUpdate.Builder>
  implements RideStatusUpdateOrBuilder
{
  /**
   * Created lazily by dynamicMethod case 7; volatile so the double-checked locking there publishes
   * a fully built parser to other threads.
   */
  public static volatile Parser<RideStatusUpdate> PARSER;
  /**
   * Wire field numbers; each read-loop tag is the number shifted left three bits with varint wire
   * type 0, so field 3 gives tag 24.
   */
  public static final int STATUS_FIELD_NUMBER = 1;
  public static final int STATUS_REASON_CODE_FIELD_NUMBER = 3;
  public static final int TIMESTAMP_MS_FIELD_NUMBER = 2;
  /**
   * Shared empty message used as the prototype for builders and parsers, and the value returned by
   * several dynamicMethod cases.
   */
  public static final RideStatusUpdate DEFAULT_INSTANCE = new RideStatusUpdate();
  /**
   * Enum fields are kept as raw ints so numbers that neither enum maps are still stored and
   * written back unchanged.
   */
  public int statusReasonCode_;
  public int status_;
  public long timestampMs_;
  
  static
  {
    // Marks the shared default immutable before any builder or parser starts from it.
    DEFAULT_INSTANCE.makeImmutable();
  }
  
  private void clearStatus()
  {
    status_ = 0;
  }
  
  private void clearStatusReasonCode()
  {
    statusReasonCode_ = 0;
  }
  
  private void clearTimestampMs()
  {
    timestampMs_ = 0L;
  }
  
  public static RideStatusUpdate getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(RideStatusUpdate prototype)
  {
    // Starts from an empty builder and merges the prototype in; a prototype field left at zero
    // counts as unset and so does not overwrite.
    return (Builder)((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }
  
  public static RideStatusUpdate parseDelimitedFrom(InputStream input)
    throws IOException
  {
    // The delimited form first reads a varint length, then parses exactly that many bytes as one
    // message.
    return (RideStatusUpdate)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RideStatusUpdate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RideStatusUpdate parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static RideStatusUpdate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static RideStatusUpdate parseFrom(CodedInputStream input)
    throws IOException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RideStatusUpdate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RideStatusUpdate parseFrom(InputStream input)
    throws IOException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RideStatusUpdate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RideStatusUpdate parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static RideStatusUpdate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (RideStatusUpdate)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<RideStatusUpdate> parser()
  {
    // Returns the same lazily created PARSER that dynamicMethod case 7 builds.
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setStatus(Status status)
  {
    // Null is rejected here; use setStatusValue to store a raw number instead.
    if (status == null) {
      throw new NullPointerException();
    }
    status_ = status.getNumber();
  }
  
  private void setStatusReasonCode(StatusReasonCode code)
  {
    if (code == null) {
      throw new NullPointerException();
    }
    statusReasonCode_ = code.getNumber();
  }
  
  private void setStatusReasonCodeValue(int value)
  {
    // Accepts any int, even one StatusReasonCode does not map: after storing 150,
    // getStatusReasonCode reports UNRECOGNIZED while getStatusReasonCodeValue returns 150.
    statusReasonCode_ = value;
  }
  
  private void setStatusValue(int value)
  {
    status_ = value;
  }
  
  private void setTimestampMs(long value)
  {
    timestampMs_ = value;
  }
  
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    boolean done = false;
    // Dispatches on the ordinal of the library's MethodToInvoke, so these case numbers must line
    // up with that enum's order.
    switch (method.ordinal())
    {
    case 0: 
      return DEFAULT_INSTANCE;
    case 1: 
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
      RideStatusUpdate other = (RideStatusUpdate)arg1;
      // The visitor gets a flag per field, true when the value is nonzero, so zero is treated as
      // not set on either side.
      status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
      timestampMs_ = visitor.visitLong(timestampMs_ != 0L, timestampMs_, other.timestampMs_ != 0L, other.timestampMs_);
      statusReasonCode_ = visitor.visitInt(statusReasonCode_ != 0, statusReasonCode_, other.statusReasonCode_ != 0, other.statusReasonCode_);
      return this;
    case 2: 
      CodedInputStream input = (CodedInputStream)arg0;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
      // Reads tags until tag 0 ends the input or skipField reports that no more fields follow.
      while (!done)
      {
        try
        {
          int tag = input.readTag();
          // tag 0 marks the end of the input
          if (tag == 0) {
            done = true;
          } else if (tag == 8) {
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tags 16 and 24 are fields 2 and
            // 3 in the same way.
            status_ = input.readInt32();
          } else if (tag == 16) {
            timestampMs_ = input.readInt64();
          } else if (tag == 24) {
            statusReasonCode_ = input.readInt32();
          } else if (!input.skipField(tag)) {
            done = true;
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped in
          // RuntimeException; a plain IOException is first turned into
          // InvalidProtocolBufferException, keeping its message.
          throw new RuntimeException(e);
        }
        catch (IOException e)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // Falls through to the final return of DEFAULT_INSTANCE, as case 6 does.
      break;
    case 3: 
      // Case 3 does no work here and returns null.
      return null;
    case 4: 
      return new RideStatusUpdate();
    case 5: 
      return new Builder();
    case 6: 
      break;
    case 7: 
      // Double-checked locking: the lock is taken only while PARSER is still null, and the second
      // check keeps two threads from each creating one.
      if (PARSER == null) {
        synchronized (RideStatusUpdate.class)
        {
          if (PARSER == null) {
            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideStatusUpdate>(DEFAULT_INSTANCE);
          }
        }
      }
      return PARSER;
    default: 
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
  
  public int getSerializedSize()
  {
    // memoizedSerializedSize holds -1 until the first call, after which the cached total is
    // returned.
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    // Zero fields add nothing, matching writeTo. For example, status ACCEPTED (3), timestamp 0 and
    // reason 101 give one tag byte plus one value byte per written field, for a total of 4.
    if (status_ != Status.UNKNOWN.getNumber()) {
      i = 0 + CodedOutputStream.computeEnumSize(1, status_);
    }
    int j = i;
    if (timestampMs_ != 0L) {
      j = i + CodedOutputStream.computeInt64Size(2, timestampMs_);
    }
    i = j;
    if (statusReasonCode_ != StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      i = j + CodedOutputStream.computeEnumSize(3, statusReasonCode_);
    }
    memoizedSerializedSize = i;
    return i;
  }
  
  public Status getStatus()
  {
    Status localStatus = Status.forNumber(status_);
    // A status number outside 0–11 maps to UNRECOGNIZED; for example, 42 gives UNRECOGNIZED here
    // while getStatusValue still returns 42.
    return localStatus == null ? Status.UNRECOGNIZED : localStatus;
  }
  
  public StatusReasonCode getStatusReasonCode()
  {
    StatusReasonCode localStatusReasonCode = StatusReasonCode.forNumber(statusReasonCode_);
    return localStatusReasonCode == null ? StatusReasonCode.UNRECOGNIZED : localStatusReasonCode;
  }
  
  public int getStatusReasonCodeValue()
  {
    return statusReasonCode_;
  }
  
  public int getStatusValue()
  {
    return status_;
  }
  
  public long getTimestampMs()
  {
    return timestampMs_;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Writes fields in number order and only when nonzero; this must stay in step with
    // getSerializedSize, or the memoized size would not match the bytes written.
    if (status_ != Status.UNKNOWN.getNumber()) {
      output.writeInt32(1, status_);
    }
    if (timestampMs_ != 0L) {
      output.writeInt64(2, timestampMs_);
    }
    if (statusReasonCode_ != StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeInt32(3, statusReasonCode_);
    }
  }
  
  /**
   * Mutable wrapper around one message instance; every setter and clear call goes through
   * copyOnWrite first and returns this for chaining.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<RideStatusUpdate, Builder>
    implements RideStatusUpdateOrBuilder
  {
    private Builder()
    {
      // A new builder starts from the empty shared default.
      super(RideStatusUpdate.DEFAULT_INSTANCE);
    }
    
    public Builder clearStatus()
    {
      // copyOnWrite gives the builder its own copy before the change, so a message already
      // obtained from build is left untouched.
      copyOnWrite();
      ((RideStatusUpdate)instance).clearStatus();
      return this;
    }
    
    public Builder clearStatusReasonCode()
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).clearStatusReasonCode();
      return this;
    }
    
    public Builder clearTimestampMs()
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).clearTimestampMs();
      return this;
    }
    
    public RideStatusUpdate.Status getStatus()
    {
      // Getters read the current instance directly and do not copy it.
      return instance.getStatus();
    }
    
    public RideStatusUpdate.StatusReasonCode getStatusReasonCode()
    {
      return instance.getStatusReasonCode();
    }
    
    public int getStatusReasonCodeValue()
    {
      return instance.getStatusReasonCodeValue();
    }
    
    public int getStatusValue()
    {
      return instance.getStatusValue();
    }
    
    public long getTimestampMs()
    {
      return instance.getTimestampMs();
    }
    
    public Builder setStatus(RideStatusUpdate.Status status)
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).setStatus(status);
      return this;
    }
    
    public Builder setStatusReasonCode(RideStatusUpdate.StatusReasonCode code)
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).setStatusReasonCode(code);
      return this;
    }
    
    public Builder setStatusReasonCodeValue(int value)
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).setStatusReasonCodeValue(value);
      return this;
    }
    
    public Builder setStatusValue(int value)
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).setStatusValue(value);
      return this;
    }
    
    public Builder setTimestampMs(long value)
    {
      copyOnWrite();
      ((RideStatusUpdate)instance).setTimestampMs(value);
      return this;
    }
  }
  
  /**
   * Ride status values with wire numbers 0–11. UNRECOGNIZED (-1) is only the getter's result for
   * unmapped numbers; forNumber never returns it.
   */
  public static enum Status
    implements Internal.EnumLite
  {
    UNKNOWN(0),
    PROCESSING(1),
    REJECTED(2),
    ACCEPTED(3),
    DRIVER_ASSIGNED(4),
    DRIVER_EN_ROUTE(5),
    AT_PICKUP(6),
    PASSENGER_ON_BOARD(7),
    AT_DROPOFF(8),
    COMPLETED(9),
    CANCELLED(10),
    FAILURE(11),
    UNRECOGNIZED(-1);
    
    public static final int ACCEPTED_VALUE = 3;
    public static final int AT_DROPOFF_VALUE = 8;
    public static final int AT_PICKUP_VALUE = 6;
    public static final int CANCELLED_VALUE = 10;
    public static final int COMPLETED_VALUE = 9;
    public static final int DRIVER_ASSIGNED_VALUE = 4;
    public static final int DRIVER_EN_ROUTE_VALUE = 5;
    public static final int FAILURE_VALUE = 11;
    public static final int PASSENGER_ON_BOARD_VALUE = 7;
    public static final int PROCESSING_VALUE = 1;
    public static final int REJECTED_VALUE = 2;
    public static final int UNKNOWN_VALUE = 0;
    /**
     * Lookup table for the library that simply delegates to forNumber.
     */
    public static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>()
    {
      public RideStatusUpdate.Status findValueByNumber(int number)
      {
        return RideStatusUpdate.Status.forNumber(number);
      }
    };
    public final int value;
    
    private Status(int value)
    {
      this.value = value;
    }
    
    public static Status forNumber(int number)
    {
      switch (number)
      {
      // Any number outside 0–11, including -1, gives null, which callers such as getStatus turn
      // into UNRECOGNIZED.
      default: 
        return null;
      case 0: 
        return UNKNOWN;
      case 1: 
        return PROCESSING;
      case 2: 
        return REJECTED;
      case 3: 
        return ACCEPTED;
      case 4: 
        return DRIVER_ASSIGNED;
      case 5: 
        return DRIVER_EN_ROUTE;
      case 6: 
        return AT_PICKUP;
      case 7: 
        return PASSENGER_ON_BOARD;
      case 8: 
        return AT_DROPOFF;
      case 9: 
        return COMPLETED;
      case 10: 
        return CANCELLED;
      case 11: 
        return FAILURE;
      }
    }
    
    public static Internal.EnumLiteMap<Status> internalGetValueMap()
    {
      return internalValueMap;
    }
    
    @Deprecated
    public static Status valueOf(int number)
    {
      // Same result as forNumber.
      return forNumber(number);
    }
    
    public final int getNumber()
    {
      return value;
    }
  }
  
  /**
   * Reason codes 0 and 101–106; UNRECOGNIZED (-1) is not mapped by forNumber.
   */
  public static enum StatusReasonCode
    implements Internal.EnumLite
  {
    UNKNOWN_STATUS_REASON(0),
    REJECTED_PAYMENT_TECHNICAL_ERROR(101),
    REJECTED_PAYMENT_REJECTED_PAY_METHOD(102),
    REJECTED_PAYMENT_REJECTED_TRANSACTION(103),
    REJECTED_SUPPLIER_DECLINED(104),
    REJECTED_OFFER_EXPIRED(105),
    REJECTED_OTHER(106),
    UNRECOGNIZED(-1);
    
    public static final int REJECTED_OFFER_EXPIRED_VALUE = 105;
    public static final int REJECTED_OTHER_VALUE = 106;
    public static final int REJECTED_PAYMENT_REJECTED_PAY_METHOD_VALUE = 102;
    public static final int REJECTED_PAYMENT_REJECTED_TRANSACTION_VALUE = 103;
    public static final int REJECTED_PAYMENT_TECHNICAL_ERROR_VALUE = 101;
    public static final int REJECTED_SUPPLIER_DECLINED_VALUE = 104;
    public static final int UNKNOWN_STATUS_REASON_VALUE = 0;
    public static final Internal.EnumLiteMap<StatusReasonCode> internalValueMap = new Internal.EnumLiteMap<StatusReasonCode>()
    {
      public RideStatusUpdate.StatusReasonCode findValueByNumber(int number)
      {
        return RideStatusUpdate.StatusReasonCode.forNumber(number);
      }
    };
    public final int value;
    
    private StatusReasonCode(int value)
    {
      this.value = value;
    }
    
    public static StatusReasonCode forNumber(int number)
    {
      // Zero skips the switch and reaches the final return of UNKNOWN_STATUS_REASON; any other
      // unmapped number, such as 107, returns null.
      if (number != 0) {
        switch (number)
        {
        default: 
          return null;
        case 101: 
          return REJECTED_PAYMENT_TECHNICAL_ERROR;
        case 102: 
          return REJECTED_PAYMENT_REJECTED_PAY_METHOD;
        case 103: 
          return REJECTED_PAYMENT_REJECTED_TRANSACTION;
        case 104: 
          return REJECTED_SUPPLIER_DECLINED;
        case 105: 
          return REJECTED_OFFER_EXPIRED;
        case 106: 
          return REJECTED_OTHER;
        }
      }
      return UNKNOWN_STATUS_REASON;
    }
    
    public static Internal.EnumLiteMap<StatusReasonCode> internalGetValueMap()
    {
      return internalValueMap;
    }
    
    @Deprecated
    public static StatusReasonCode valueOf(int number)
    {
      // Same result as forNumber.
      return forNumber(number);
    }
    
    public final int getNumber()
    {
      return value;
    }
  }
}
