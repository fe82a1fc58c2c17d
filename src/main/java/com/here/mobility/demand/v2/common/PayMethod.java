/*
 * Holds a payment method as a protocol buffers lite message with two fields: an optional nested
 * CreditCard (field 1) and an int-coded PayMethodType (field 2). Code outside the class changes it
 * only through the nested Builder, whose setters call copyOnWrite and then the private setters
 * here. writeTo and getSerializedSize skip any field at its default (null card, type 0).
 * dynamicMethod is the hook the protobuf runtime calls to create, merge, parse and visit
 * instances, and every parseFrom overload hands DEFAULT_INSTANCE to the runtime as its prototype.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Describes a payment method.
 * </pre>
 */
public  final class PayMethod extends
        GeneratedMessageLite<PayMethod, PayMethod.Builder> implements
        PayMethodOrBuilder {
    /**
     * With wire type 2 (length-delimited) this field number gives tag (1 << 3) | 2 = 10, the case
     * read in MERGE_FROM_STREAM.
     */
    public static final int CARD_FIELD_NUMBER = 1;
    /**
     * Null means the card is unset: getCard then returns CreditCard's default instance, and
     * hasCard checks presence by this null test alone.
     */
    public CreditCard card_;
    /**
     * <code>CreditCard card = 1;</code>
     */
    public CreditCard getCard() {
        return card_ == null ? CreditCard.getDefaultInstance() : card_;
    }
    /**
     * <code>CreditCard card = 1;</code>
     */
    public boolean hasCard() {
      return card_ != null;
    }
    private void setCard(CreditCard value) {
      if (value == null) {
        // Rejecting null keeps clearCard as the only way to unset the card.
        throw new NullPointerException();
      }
      card_ = value;

    }
    /**
     * <code>CreditCard card = 1;</code>
     */
    private void setCard(
        CreditCard.Builder builderForValue) {
      // The builder is built at this point, so later changes to builderForValue do not reach this
      // message.
      card_ = builderForValue.build();

    }
    /**
     * <code>CreditCard card = 1;</code>
     */
    private void mergeCard(CreditCard value) {
      // An existing, non-default card is merged field by field with value; an unset card or the
      // shared default instance is simply replaced by value.
      if (card_ != null &&
          card_ != CreditCard.getDefaultInstance()) {
        card_ =
          CreditCard.newBuilder(card_).mergeFrom(value).buildPartial();
      } else {
        card_ = value;
      }

    }
    /**
     * <code>CreditCard card = 1;</code>
     */
    private void clearCard() {  card_ = null;

    }

    /**
     * With wire type 0 (varint) this gives tag (2 << 3) | 0 = 16, the case read in
     * MERGE_FROM_STREAM.
     */
    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw enum number kept as an int, so numbers PayMethodType does not name survive parsing and
     * re-serialization; 0 (UNKNOWN_PAY_METHOD) is the unset default.
     */
    public int type_;
    /**
     * <pre>
     * The type of pay method.
     * </pre>
     *
     * <code>PayMethodType type = 2;</code>
     */
    public int getTypeValue() {
      return this.type_;
    }
    /**
     * <pre>
     * The type of pay method.
     * </pre>
     *
     * <code>PayMethodType type = 2;</code>
     */
    public PayMethodType getType() {
      PayMethodType result = PayMethodType.forNumber(this.type_);
      // forNumber gives null for any number but 0 or 1; a stored 7, for example, is reported as
      // UNRECOGNIZED here while getTypeValue still returns 7.
      return result == null ? PayMethodType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The type of pay method.
     * </pre>
     *
     * <code>PayMethodType type = 2;</code>
     */
    private void setTypeValue(int value) {
        // Any int is stored without being checked against PayMethodType.
        this.type_ = value;
    }
    /**
     * <pre>
     * The type of pay method.
     * </pre>
     *
     * <code>PayMethodType type = 2;</code>
     */
    private void setType(PayMethodType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Stores the wire number, e.g. CREDIT_CARD is stored as 1.
      this.type_ = value.getNumber();

    }
    /**
     * <pre>
     * The type of pay method.
     * </pre>
     *
     * <code>PayMethodType type = 2;</code>
     */
    private void clearType() {
      // 0 is the value writeTo leaves out, so a cleared type adds no bytes.
      this.type_ = 0;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
      // Fields are written in field-number order and only when set, so a PayMethod with no card
      // and type 0 serializes to zero bytes.
      if (card_ != null) {
        output.writeMessage(1, getCard());
      }
      if (type_ != PayMethodType.UNKNOWN_PAY_METHOD.getNumber()) {
        // The raw number is written as is, so an unrecognized number read earlier is emitted
        // unchanged.
        output.writeInt32(2, type_);
      }
    }

    public int getSerializedSize() {
      // -1 means the size has not been computed yet
      int size = memoizedSerializedSize;
      // Later calls return the cached total; it has to match what writeTo emits, which is why both
      // methods test the same conditions.
      if (size != -1) return size;

      size = 0;
      if (card_ != null) {
        // Counts the tag, the length prefix and the bytes of the nested card.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getCard());
      }
      if (type_ != PayMethodType.UNKNOWN_PAY_METHOD.getNumber()) {
        // Tag plus varint value, e.g. CREDIT_CARD (1) takes 2 bytes: one for tag 16 and one for
        // the value 1.
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, type_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Malformed input makes each parseFrom variant throw InvalidProtocolBufferException instead of
     * returning a partial message.
     */
    public static PayMethod parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PayMethod parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PayMethod parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PayMethod parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PayMethod parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PayMethod parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages written one after
     * another can be read in turn from one stream.
     */
    public static PayMethod parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PayMethod parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PayMethod parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PayMethod parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // toBuilder on the default instance goes through NEW_BUILDER in dynamicMethod, which returns
      // this class's Builder, so the cast holds.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PayMethod prototype) {
      // Starts from defaults and merges prototype in, so the new builder begins with prototype's
      // set fields.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Describes a payment method.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PayMethod, Builder> implements
        PayMethodOrBuilder {
      /**
       * Builders are made through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>CreditCard card = 1;</code>
       */
      public CreditCard getCard() {
        // Reads go straight to the wrapped instance without copying it.
        return instance.getCard();
      }
      /**
       * <code>CreditCard card = 1;</code>
       */
      public boolean hasCard() {
        return instance.hasCard();
      }
      /**
       * <code>CreditCard card = 1;</code>
       */
      public Builder setCard(CreditCard value) {
        // copyOnWrite must come before each change, so a message returned earlier by build() is
        // not modified by later setter calls.
        copyOnWrite();
        instance.setCard(value);
        return this;
        }
      /**
       * <code>CreditCard card = 1;</code>
       */
      public Builder setCard(
          CreditCard.Builder builderForValue) {
        copyOnWrite();
        instance.setCard(builderForValue);
        return this;
      }
      /**
       * <code>CreditCard card = 1;</code>
       */
      public Builder mergeCard(CreditCard value) {
        copyOnWrite();
        instance.mergeCard(value);
        return this;
      }
      /**
       * <code>CreditCard card = 1;</code>
       */
      public Builder clearCard() {  copyOnWrite();
        instance.clearCard();
        return this;
      }

      /**
       * <pre>
       * The type of pay method.
       * </pre>
       *
       * <code>PayMethodType type = 2;</code>
       */
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * The type of pay method.
       * </pre>
       *
       * <code>PayMethodType type = 2;</code>
       */
      public Builder setTypeValue(int value) {
        // Accepts any int, including numbers PayMethodType does not name.
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * The type of pay method.
       * </pre>
       *
       * <code>PayMethodType type = 2;</code>
       */
      public PayMethodType getType() {
        return instance.getType();
      }
      /**
       * <pre>
       * The type of pay method.
       * </pre>
       *
       * <code>PayMethodType type = 2;</code>
       */
      public Builder setType(PayMethodType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * The type of pay method.
       * </pre>
       *
       * <code>PayMethodType type = 2;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

    }
    /**
     * Single entry point through which the runtime asks for the default instance, new instances,
     * builders, parsers, merges and field visits; any operation not listed falls through to
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {

      switch (method) {

        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new PayMethod();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = ( GeneratedMessageLite.Visitor) arg0;
          PayMethod other = ( PayMethod) arg1;
          // Presence for card is non-null and for type is non-zero, the same tests writeTo uses to
          // decide what to emit.
          card_ = (CreditCard) visitor.visitMessage(card_, other.card_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = ( com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = ( ExtensionRegistryLite) arg1;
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
                  // Unknown tags are skipped so input with extra fields still parses; skipField
                  // returns false on an end-group tag, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // If a card was already read, the new one is merged into it instead of replacing
                // it, so a card that occurs more than once in the input combines.
                case 10: {
                  CreditCard.Builder subBuilder = null;
                  if (card_ != null) {
                    subBuilder = (CreditCard.Builder) card_.toBuilder();
                  }
                  card_ = input.readMessage(CreditCard.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(card_);
                    card_ = (CreditCard) subBuilder.buildPartial();
                  }

                  break;
                }
                case 16: {

                  // The raw number is kept even when PayMethodType has no constant for it.
                  type_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures are wrapped
            // unchecked; other IOExceptions are first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile PARSER is created once under the class lock; calls after that return it
          // without taking the lock.
          if (PARSER == null) {    synchronized (PayMethod.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PayMethod>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final PayMethod DEFAULT_INSTANCE;
    static {
      // Made immutable in this static block before use, so it can act as the shared prototype for
      // every parse and builder in this class.
      DEFAULT_INSTANCE = new PayMethod();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PayMethod getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<PayMethod> PARSER;

    public static Parser<PayMethod> parser() {
      // getParserForType reaches GET_PARSER in dynamicMethod, so the parser is created on the
      // first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
