/*
 * Holds a fare as a list of line items plus a currency code, and turns it to and from the protobuf
 * lite wire format. Fare and its nested FareItem follow the same pattern: an immutable
 * DEFAULT_INSTANCE seeds every Builder and every parse, and Builders change their own copy of the
 * message through private setters after copyOnWrite. All parsing, merging, freezing and parser
 * lookup go through dynamicMethod, which the protobuf runtime calls with a MethodToInvoke code.
 * writeTo and getSerializedSize walk the fields in field-number order and leave out fields that
 * still hold their default value.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Message with a repeated FareItem field (number 1) and a string currency code (number 2);
 * instances are meant to be read, and changed only through Fare.Builder.
 */
public  final class Fare extends
    GeneratedMessageLite<Fare, Fare.Builder> implements
    FareOrBuilder {
  /**
   * Both fields start at their defaults; items_ starts as the library's empty list, which is not
   * modifiable, so the first add or set copies it through ensureItemsIsMutable.
   */
  public Fare() {
    items_ = emptyProtobufList();
    currencyCode_ = "";
  }

  /**
   * Read-only view shared by FareItem and FareItem.Builder, so code can read either one through
   * the same type.
   */
  public interface FareItemOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * Total amount of this fare in cents
     * </pre>
     *
     * <code>int64 amount_in_cents = 1;</code>
     */
    long getAmountInCents();

    /**
     * Returns the stored number as is, including numbers that Type does not list; getType maps
     * those to UNRECOGNIZED instead.
     */
    int getTypeValue();

    com.here.mobility.demand.v2.common.Fare.FareItem.Type getType();
  }
  /**
   * <pre>
   * Each fare consists of multiple line items
   * </pre>
   */
  public  static final class FareItem extends
      GeneratedMessageLite<
          FareItem, FareItem.Builder> implements
      FareItemOrBuilder {
    /**
     * Fields keep their Java defaults, amount 0 and type 0 (UNKOWN), which writeTo treats as unset
     * and does not write.
     */
    public FareItem() {
    }
    /**
     * <pre>
     * The type of this fare breakdown
     * </pre>
     */
    public enum Type implements Internal.EnumLite {
      /**
       * <code>UNKOWN = 0;</code>
       */
      UNKOWN(0),
      /**
       * <code>BASE_FARE = 1;</code>
       */
      BASE_FARE(1),
      /**
       * <code>TAX = 2;</code>
       */
      TAX(2),
      /**
       * Stands for a stored number that matches none of the listed constants; forNumber never
       * returns it, only getType does.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKOWN = 0;</code>
       */
      public static final int UNKOWN_VALUE = 0;
      /**
       * <code>BASE_FARE = 1;</code>
       */
      public static final int BASE_FARE_VALUE = 1;
      /**
       * <code>TAX = 2;</code>
       */
      public static final int TAX_VALUE = 2;


      /**
       * Gives the wire number of the constant; for UNRECOGNIZED this is the -1 it was built with.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Type valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a wire number to its constant, or null for any number outside 0 to 2, for example 7;
       * callers that must not see null go through getType.
       */
      public static Type forNumber(int value) {
        switch (value) {
          case 0: return UNKOWN;
          case 1: return BASE_FARE;
          case 2: return TAX;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object the protobuf runtime can use to turn numbers into constants; it defers to
       * forNumber, so unknown numbers also give null here.
       */
      public static final Internal.EnumLiteMap<
          Type> internalValueMap =
            new Internal.EnumLiteMap<Type>() {
              @Override
              public Type findValueByNumber(int number) {
                return Type.forNumber(number);
              }
            };

      public final int value;

      private Type(int value) {
        this.value = value;
      }
    }

    public static final int AMOUNT_IN_CENTS_FIELD_NUMBER = 1;
    /**
     * Stored exactly as set or parsed; nothing checks the range, so negative amounts are kept.
     */
    public long amountInCents_;
    /**
     * <pre>
     * Total amount of this fare in cents
     * </pre>
     *
     * <code>int64 amount_in_cents = 1;</code>
     */
    @Override
    public long getAmountInCents() {
      return amountInCents_;
    }
    /**
     * <pre>
     * Total amount of this fare in cents
     * </pre>
     *
     * <code>int64 amount_in_cents = 1;</code>
     */
    private void setAmountInCents(long value) {
      
      amountInCents_ = value;
    }
    /**
     * <pre>
     * Total amount of this fare in cents
     * </pre>
     *
     * <code>int64 amount_in_cents = 1;</code>
     */
    private void clearAmountInCents() {
      
      amountInCents_ = 0L;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw enum number rather than a Type, so a number this code does not know survives a parse and
     * a later writeTo unchanged.
     */
    public int type_;

    @Override
    public int getTypeValue() {
      return type_;
    }

    @Override
    public Type getType() {
      // Example: with type_ = 7, forNumber returns null and this returns UNRECOGNIZED, while
      // getTypeValue still returns 7.
      Type result = Type.forNumber(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * Accepts any int without checking it against Type.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }

    private void setType(Type value) {
      if (value == null) {
        throw new NullPointerException();
      }
      type_ = value.getNumber();
    }

    private void clearType() {
      type_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields equal to their default are skipped, so an item with amount 0 and type UNKOWN
      // serializes to zero bytes.
      if (amountInCents_ != 0L) {
        output.writeInt64(1, amountInCents_);
      }
      if (type_ != Type.UNKOWN.getNumber()) {
        output.writeInt32(2, type_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first call; later calls return the cached number,
      // so it stays correct only while the message is not changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (amountInCents_ != 0L) {
        // Example: amount 1250 needs 11 bits, so 2 varint bytes plus 1 tag byte gives 3; a
        // negative amount always takes 10 varint bytes plus the tag, 11 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, amountInCents_);
      }
      if (type_ != Type.UNKOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, type_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FareItem parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands the input to the runtime with DEFAULT_INSTANCE as the
      // template, which ends in the MERGE_FROM_STREAM branch of dynamicMethod.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FareItem parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FareItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FareItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FareItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FareItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FareItem parseDelimitedFrom(InputStream input)
        throws IOException {
      // Unlike parseFrom, reads a varint length prefix first and parses only that many bytes, so
      // several messages can follow each other on one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FareItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FareItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FareItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the immutable default instance; its first change makes a mutable
      // copy.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FareItem prototype) {
      // Copies every non-default field of prototype into a fresh builder through the VISIT merge
      // branch.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Each fare consists of multiple line items
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FareItem, Builder> implements
        FareItemOrBuilder {
      /**
       * Private, so builders come only from newBuilder or the NEW_BUILDER branch of dynamicMethod.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Total amount of this fare in cents
       * </pre>
       *
       * <code>int64 amount_in_cents = 1;</code>
       */
      @Override
      public long getAmountInCents() {
        return instance.getAmountInCents();
      }
      /**
       * <pre>
       * Total amount of this fare in cents
       * </pre>
       *
       * <code>int64 amount_in_cents = 1;</code>
       */
      public Builder setAmountInCents(long value) {
        // copyOnWrite runs before each change so a FareItem already returned by build is not
        // altered by later calls on this builder.
        copyOnWrite();
        instance.setAmountInCents(value);
        return this;
      }
      /**
       * <pre>
       * Total amount of this fare in cents
       * </pre>
       *
       * <code>int64 amount_in_cents = 1;</code>
       */
      public Builder clearAmountInCents() {
        copyOnWrite();
        instance.clearAmountInCents();
        return this;
      }

      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }

      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }

      @Override
      public Type getType() {
        return instance.getType();
      }

      public Builder setType(Type value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
    }
    /**
     * Single entry point the protobuf lite runtime uses for creation, freezing, merging, parsing
     * and parser lookup; any code not handled here throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FareItem();
        }
        case IS_INITIALIZED: {
          // Any non-null result counts as initialized; this message has no required fields to
          // check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only scalar fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          FareItem other = (FareItem) arg1;
          // For a merge, a field of other that is not at its default replaces this one; a default
          // field of other leaves this value as it was.
          amountInCents_ = visitor.visitLong(
              amountInCents_ != 0L, amountInCents_,
              other.amountInCents_ != 0L, other.amountInCents_);
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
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
              // readTag returns 0 at the end of the input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped; skipField returns false on an end-group tag, which
                  // also stops reading.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                case 8: {

                  amountInCents_ = input.readInt64();
                  break;
                }
                // Tag 16 is field 2 as a varint; the number is stored without checking it against
                // Type, keeping unknown values.
                case 16: {
                  int rawValue = input.readInt32();

                  type_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse failures leave wrapped in
              // a RuntimeException, with IO errors first turned into
              // InvalidProtocolBufferException.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // Reached by falling through from MERGE_FROM_STREAM after the loop as well as by a direct
        // request.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser once even when
          // threads race.
          if (PARSER == null) {    synchronized (FareItem.class) {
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


    public static final FareItem DEFAULT_INSTANCE;
    static {
      // Built and frozen once when the class loads; every builder and parse starts from this
      // instance.
      DEFAULT_INSTANCE = new FareItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FareItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FareItem> PARSER;

    public static Parser<FareItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public int bitField0_;
  public static final int ITEMS_FIELD_NUMBER = 1;
  /**
   * Items in wire order; may be an unmodifiable list that ensureItemsIsMutable replaces before any
   * change.
   */
  public Internal.ProtobufList<com.here.mobility.demand.v2.common.Fare.FareItem> items_;
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  @Override
  public List<com.here.mobility.demand.v2.common.Fare.FareItem> getItemsList() {
    // Returns the internal list itself, not a copy; Builder wraps it before handing it out.
    return items_;
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  public List<? extends com.here.mobility.demand.v2.common.Fare.FareItemOrBuilder>
      getItemsOrBuilderList() {
    return items_;
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  @Override
  public int getItemsCount() {
    return items_.size();
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  @Override
  public com.here.mobility.demand.v2.common.Fare.FareItem getItems(int index) {
    return items_.get(index);
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  public com.here.mobility.demand.v2.common.Fare.FareItemOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }
  /**
   * Replaces the items list with a mutable copy when it is not modifiable.
   */
  private void ensureItemsIsMutable() {
    // Copies only when needed, so a run of adds pays for one copy; a list that is already
    // modifiable is changed in place.
    Internal.ProtobufList<com.here.mobility.demand.v2.common.Fare.FareItem> tmp = items_;
    if (!tmp.isModifiable()) {
      items_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void setItems(
      int index, com.here.mobility.demand.v2.common.Fare.FareItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The null check runs before the copy, so a rejected value leaves the list untouched.
    ensureItemsIsMutable();
    items_.set(index, value);
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void setItems(
      int index, com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
    ensureItemsIsMutable();
    // build takes a snapshot, so later changes to builderForValue do not reach the stored item.
    items_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void addItems(com.here.mobility.demand.v2.common.Fare.FareItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.add(value);
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void addItems(
      int index, com.here.mobility.demand.v2.common.Fare.FareItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.add(index, value);
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void addItems(
      com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(builderForValue.build());
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void addItems(
      int index, com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void addAllItems(
      Iterable<? extends com.here.mobility.demand.v2.common.Fare.FareItem> values) {
    ensureItemsIsMutable();
    // Values are appended after the existing items, in the order the Iterable yields them.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, items_);
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void clearItems() {
    // Swaps in the empty unmodifiable list instead of clearing in place; the next change copies
    // again.
    items_ = emptyProtobufList();
  }
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  private void removeItems(int index) {
    ensureItemsIsMutable();
    // Later items shift down by one; an index outside 0 to size-1 throws from the list.
    items_.remove(index);
  }

  public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
  public String currencyCode_;
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  @Override
  public String getCurrencyCode() {
    return currencyCode_;
  }
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getCurrencyCodeBytes() {
    // Encodes to UTF-8 on every call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(currencyCode_);
  }
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void setCurrencyCode(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    currencyCode_ = value;
  }
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void clearCurrencyCode() {

    // Resets to the value the default instance got in its constructor, so writeTo then leaves the
    // field out.
    currencyCode_ = getDefaultInstance().getCurrencyCode();
  }
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void setCurrencyCodeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected with an exception before the field changes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    currencyCode_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Each item is written as its own length-delimited field 1 entry, in list order, so a reader
    // rebuilds the same order.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(1, items_.get(i));
    }
    // An empty currency code is treated as unset and not written.
    if (!currencyCode_.isEmpty()) {
      output.writeString(2, getCurrencyCode());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items_.size(); i++) {
      // Example: an item of 3 bytes adds 1 tag byte, 1 length byte and the 3 bytes, 5 in all; two
      // such items add 10.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, items_.get(i));
    }
    if (!currencyCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCurrencyCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Fare parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Same path as FareItem.parseFrom, ending in this class's MERGE_FROM_STREAM branch.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Fare parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Fare parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Fare parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Fare parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Fare parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Fare parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Fare parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Fare parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Fare parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Fare prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder over a private Fare copy; getters read that copy and every mutator calls copyOnWrite
   * before the matching private setter.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Fare, Builder> implements
      FareOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    @Override
    public List<com.here.mobility.demand.v2.common.Fare.FareItem> getItemsList() {
      // Wrapped so callers cannot change the builder's list directly and skip copyOnWrite.
      return Collections.unmodifiableList(
          instance.getItemsList());
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    @Override
    public int getItemsCount() {
      return instance.getItemsCount();
    }/**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    @Override
    public com.here.mobility.demand.v2.common.Fare.FareItem getItems(int index) {
      return instance.getItems(index);
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder setItems(
        int index, com.here.mobility.demand.v2.common.Fare.FareItem value) {
      // Copy first, so a Fare built earlier from this builder keeps its old items.
      copyOnWrite();
      instance.setItems(index, value);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder setItems(
        int index, com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
      copyOnWrite();
      instance.setItems(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder addItems(com.here.mobility.demand.v2.common.Fare.FareItem value) {
      copyOnWrite();
      instance.addItems(value);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder addItems(
        int index, com.here.mobility.demand.v2.common.Fare.FareItem value) {
      copyOnWrite();
      instance.addItems(index, value);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder addItems(
        com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(builderForValue);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder addItems(
        int index, com.here.mobility.demand.v2.common.Fare.FareItem.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder addAllItems(
        Iterable<? extends com.here.mobility.demand.v2.common.Fare.FareItem> values) {
      copyOnWrite();
      instance.addAllItems(values);
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder clearItems() {
      copyOnWrite();
      instance.clearItems();
      return this;
    }
    /**
     * <pre>
     * All fare breakdown items or line items
     * </pre>
     */
    public Builder removeItems(int index) {
      copyOnWrite();
      instance.removeItems(index);
      return this;
    }

    /**
     * <pre>
     * Fare currency code
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    @Override
    public String getCurrencyCode() {
      return instance.getCurrencyCode();
    }
    /**
     * <pre>
     * Fare currency code
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
      return instance.getCurrencyCodeBytes();
    }
    /**
     * <pre>
     * Fare currency code
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder setCurrencyCode(
        String value) {
      copyOnWrite();
      instance.setCurrencyCode(value);
      return this;
    }
    /**
     * <pre>
     * Fare currency code
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder clearCurrencyCode() {
      copyOnWrite();
      instance.clearCurrencyCode();
      return this;
    }
    /**
     * <pre>
     * Fare currency code
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder setCurrencyCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrencyCodeBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Fare();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the item list so a built or default Fare rejects later list changes; the
        // currency String needs no freezing.
        items_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Fare other = (Fare) arg1;
        // For a merge, other's items are appended after this one's: 2 items merged with 1 gives 3.
        items_= visitor.visitList(items_, other.items_);
        // Example: this "USD" merged with other "" stays "USD", because an empty string counts as
        // unset and does not overwrite.
        currencyCode_ = visitor.visitString(
            !currencyCode_.isEmpty(), currencyCode_,
            !other.currencyCode_.isEmpty(), other.currencyCode_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Tag 10 is field 1, length-delimited; the list may still be the frozen empty one,
                // so it is copied before the first add.
                if (!items_.isModifiable()) {
                  items_ = GeneratedMessageLite.mutableCopy(items_);          }
                items_.add(
                    input.readMessage(com.here.mobility.demand.v2.common.Fare.FareItem.parser(), extensionRegistry));
                break;
              }
              case 18: {
                // Tag 18 is field 2, length-delimited; bytes that are not valid UTF-8 fail the
                // parse here.
                String s = input.readStringRequireUtf8();

                currencyCode_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM once the input is used up.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (Fare.class) {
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


  public static final Fare DEFAULT_INSTANCE;
  static {
    // Frozen at class load, which also freezes its empty item list through MAKE_IMMUTABLE.
    DEFAULT_INSTANCE = new Fare();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Fare getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Fare> PARSER;

  /**
   * Goes through the GET_PARSER branch of dynamicMethod, so the shared parser is created on first
   * use.
   */
  public static Parser<Fare> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
