/*
 * Defines an event message whose single oneof slot can hold a LocationEvent, plus its builder,
 * parsers and wire encoding. The state is two fields kept together: messageCase_ says which member
 * is set (0 none, 1 location) and message_ holds that member. Builders call copyOnWrite and then
 * the message's private mutators, so changes land on a private copy. Parsing goes through the
 * static parse methods into dynamicMethod's MERGE_FROM_STREAM branch, and writeTo with
 * getSerializedSize encode field 1 only when it is set.
 */
package com.here.mobility.sdk.protos.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class SdkEventProto {

  /**
   * Empty because no extensions are declared in this file, so the registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  /**
   * Read view shared by the immutable message and its Builder, so callers can query either one the
   * same way.
   */
  public interface SdkEventOrBuilder extends
      MessageLiteOrBuilder {

    LocationEventProto.LocationEvent getLocationEvent();

    public SdkEvent.MessageCase getMessageCase();
  }
  public  static final class SdkEvent extends
      GeneratedMessageLite<
          SdkEvent, SdkEvent.Builder> implements
      SdkEventOrBuilder {
    private SdkEvent() {
    }
    public enum MessageCase
        implements Internal.EnumLite {
      /**
       * Each constant's value is the field number of the oneof member; 0 marks the slot as empty.
       */
      LOCATION_EVENT(1),
      MESSAGE_NOT_SET(0);
      public final int value;
      private MessageCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static MessageCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 0 or 1, so callers must not assume a non-null case
       * for unknown input.
       */
      public static MessageCase forNumber(int value) {
        switch (value) {
          case 1: return LOCATION_EVENT;
          case 0: return MESSAGE_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * The code in this class only ever stores 0 or 1 here, and message_ is non-null exactly when
     * this is 1.
     */
    public int messageCase_ = 0;
    public Object message_;
    @Override
    public MessageCase
        getMessageCase() {
      return MessageCase.forNumber(
          messageCase_);
    }

    private void clearMessage() {
      messageCase_ = 0;
      message_ = null;
    }

    public static final int LOCATION_EVENT_FIELD_NUMBER = 1;
    @Override
    public LocationEventProto.LocationEvent getLocationEvent() {
      if (messageCase_ == 1) {
         return (LocationEventProto.LocationEvent) message_;
      }
      // An unset slot yields the shared empty LocationEvent rather than null, so callers can read
      // it without a null check.
      return LocationEventProto.LocationEvent.getDefaultInstance();
    }
    private void setLocationEvent(LocationEventProto.LocationEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message_ = value;
      messageCase_ = 1;
    }
    private void setLocationEvent(
        LocationEventProto.LocationEvent.Builder builderForValue) {
      // No explicit null check: a null builder fails on the build() call with a
      // NullPointerException.
      message_ = builderForValue.build();
      messageCase_ = 1;
    }
    @SuppressWarnings("unchecked")
    private void mergeLocationEvent(LocationEventProto.LocationEvent value) {
      // A non-default event already in the slot is merged field by field with value on a fresh
      // copy; otherwise value simply replaces whatever was there. buildPartial skips the
      // required-field check on the merged result.
      if (messageCase_ == 1 &&
          message_ != LocationEventProto.LocationEvent.getDefaultInstance()) {
        message_ = LocationEventProto.LocationEvent.newBuilder((LocationEventProto.LocationEvent) message_)
            .mergeFrom(value).buildPartial();
      } else {
        message_ = value;
      }
      messageCase_ = 1;
    }
    private void clearLocationEvent() {
      // Unlike clearMessage, this leaves the slot alone unless it currently holds a location
      // event.
      if (messageCase_ == 1) {
        messageCase_ = 0;
        message_ = null;
      }
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // An empty slot writes nothing, so an unset event serializes to zero bytes.
      if (messageCase_ == 1) {
        output.writeMessage(1, (LocationEventProto.LocationEvent) message_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The cached size is valid because a built message is not
      // mutated. Example: an unset event computes 0 and stores it.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (messageCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (LocationEventProto.LocationEvent) message_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static SdkEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parse overload uses DEFAULT_INSTANCE as the prototype, which routes into the
      // MERGE_FROM_STREAM branch below.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SdkEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SdkEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SdkEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SdkEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SdkEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SdkEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and parses only that many bytes, so several messages
      // can share one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SdkEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SdkEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SdkEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the empty default instance and copies it on the first change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SdkEvent prototype) {
      // Starts empty, then merges prototype in, so the oneof ends up with prototype's case and
      // value.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SdkEvent, Builder> implements
        SdkEventOrBuilder {
      // Construct using com.here.mobility.sdk.protos.events.SdkEventProto.SdkEvent.newBuilder()
      private Builder() {
        // The builder's instance is the shared default until copyOnWrite replaces it with a
        // mutable copy.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public MessageCase
          getMessageCase() {
        return instance.getMessageCase();
      }

      @Override
      public LocationEventProto.LocationEvent getLocationEvent() {
        return instance.getLocationEvent();
      }
      public Builder setLocationEvent(LocationEventProto.LocationEvent value) {
        // Copies before mutating so any message already returned by build() is not changed by
        // later setter calls.
        copyOnWrite();
        instance.setLocationEvent(value);
        return this;
      }
      public Builder setLocationEvent(
          LocationEventProto.LocationEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setLocationEvent(builderForValue);
        return this;
      }
      public Builder mergeLocationEvent(LocationEventProto.LocationEvent value) {
        copyOnWrite();
        instance.mergeLocationEvent(value);
        return this;
      }
      public Builder clearLocationEvent() {
        copyOnWrite();
        instance.clearLocationEvent();
        return this;
      }

      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }

    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point through which GeneratedMessageLite asks this type for instances,
      // builders, parsers and merge or parse logic.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SdkEvent();
        }
        // A non-null result reports the message as initialized; there are no required fields to
        // check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the only field is a single message reference, with no lists or
          // maps.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor decides the result for merging or comparing. Example for a merge: this slot
        // is empty and other holds an event, so visitOneofMessage(false, null, other's event)
        // returns other's event. The block below then copies case 1 over.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          SdkEvent other = (SdkEvent) arg1;
          switch (other.getMessageCase()) {
            case LOCATION_EVENT:
              message_ = visitor.visitOneofMessage(
                  messageCase_ == 1,
                  message_,
                  other.message_);
              break;
            case MESSAGE_NOT_SET:
              visitor.visitOneofNotSet(messageCase_ != 0);
              break;
          }
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            int otherCase = other.messageCase_;
            if (otherCase != 0) {
              this.messageCase_ = otherCase;
            }
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at the end of input, which stops the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, ending this message; other
                  // unknown fields are skipped and dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field number 1 shifted left by 3 (8) plus wire type 2 for a
                // length-delimited message.
                case 10: {
                  LocationEventProto.LocationEvent.Builder subBuilder = null;
                  // A second occurrence of field 1 is merged into the event already read, not
                  // substituted for it.
                  if (messageCase_ == 1) {
                    subBuilder = ((LocationEventProto.LocationEvent) message_).toBuilder();
                  }
                  message_ =
                      input.readMessage(LocationEventProto.LocationEvent.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((LocationEventProto.LocationEvent) message_);
                    message_ = subBuilder.buildPartial();
                  }
                  messageCase_ = 1;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave this method wrapped in RuntimeException. Plain I/O errors are
              // first turned into InvalidProtocolBufferException with the same message text.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
          // Falls through: the default instance is returned after merging.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER field, so at most one parser is created
          // and other threads see it fully built.
          if (PARSER == null) {            synchronized (SdkEvent.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<SdkEvent>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any method kind not handled by the switch.
      throw new UnsupportedOperationException();
    }


    public static final SdkEvent DEFAULT_INSTANCE = new SdkEvent();
    static {
      // Freezing the default instance lets it be shared by all threads, readers and builders as
      // the empty value.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SdkEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<SdkEvent> PARSER;

    public static Parser<SdkEvent> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER branch and creates the parser
      // lazily on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
