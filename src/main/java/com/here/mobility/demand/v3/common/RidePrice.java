/*
 * Holds a ride price as a protocol buffers lite message with two fields, an optional Money price
 * and a final-price flag, and converts it to and from the wire format. Getters read the fields,
 * while the nested Builder makes changes by calling the private mutators on its own instance.
 * Serialization writes a field only when it is set or true. Parsing reads tags in a loop until end
 * of input. A single immutable default instance backs unset values, new builders and the lazily
 * created parser.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class RidePrice extends
    GeneratedMessageLite<
        RidePrice, RidePrice.Builder> implements
    RidePriceOrBuilder {
  public static final int PRICE_FIELD_NUMBER = 1;
  /**
   * Null means the price is unset, which is the state hasPrice tests and getPrice replaces with
   * the default Money.
   */
  public Money price_;
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  @Override
  public boolean hasPrice() {
    return price_ != null;
  }
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  @Override
  public Money getPrice() {
    // Never returns null, so callers need hasPrice to tell an unset price from an empty Money.
    return price_ == null ? Money.DEFAULT_INSTANCE : price_;
  }
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  private void setPrice(Money value) {
  // Null is rejected here, so unsetting the price has to go through clearPrice.
  if (value == null) {
    throw new NullPointerException();
  }

    price_ = value;
    
    }
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  private void setPrice(
      Money.Builder builderForValue) {
    // There is no explicit null check, but a null builder still throws when build() is called on
    // it.
    price_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  private void mergePrice(Money value) {
    // Merges only into a real existing price. For example, if price_ is set and value sets just
    // one field, that field is overwritten and the others are kept. If price_ is null or the
    // default, value simply replaces it.
    if (price_ != null &&
        price_ != Money.DEFAULT_INSTANCE) {
      price_ =
        Money.newBuilder(price_).mergeFrom(value).buildPartial();
    } else {
      price_ = value;
    }
    
  }
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  private void clearPrice() {  price_ = null;
    
  }

  public static final int IS_FINAL_PRICE_FIELD_NUMBER = 2;
  /**
   * False is both the default and the unset state, so there is no separate presence flag and false
   * is never written out.
   */
  public boolean isFinalPrice_;
  /**
   * <pre>
   * Specifies whether this is the final price
   * </pre>
   */
  @Override
  public boolean getIsFinalPrice() {
    return isFinalPrice_;
  }
  /**
   * <pre>
   * Specifies whether this is the final price
   * </pre>
   */
  private void setIsFinalPrice(boolean value) {
    
    isFinalPrice_ = value;
    
  }
  /**
   * <pre>
   * Specifies whether this is the final price
   * </pre>
   */
  private void clearIsFinalPrice() {
    
    isFinalPrice_ = false;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Leaves out an unset price entirely. Here getPrice returns price_ itself because it is
    // non-null.
    if (price_ != null) {
      output.writeMessage(1, getPrice());
    }
    if (isFinalPrice_) {
      output.writeBool(2, isFinalPrice_);
    }
  }

  @Override
  public int getSerializedSize() {
    // The value -1 marks "not yet computed"; any other value is the cached size from an earlier
    // call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (price_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPrice());
    }
    if (isFinalPrice_) {
      // For example, with no price and the flag true, this adds 2 bytes: one tag byte and one
      // value byte.
      size += CodedOutputStream.computeBoolSize(2, isFinalPrice_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RidePrice parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype and throws
    // InvalidProtocolBufferException on malformed bytes.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePrice parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePrice parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePrice parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePrice parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePrice parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePrice parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, so several messages can follow one another on one
    // stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePrice parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePrice parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePrice parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RidePrice prototype) {
    // Copies the prototype's set fields into a fresh builder built from the default instance.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   *
   * Encapsulates the price of the ride.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RidePrice, Builder> implements
      RidePriceOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.RidePrice.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    @Override
    public boolean hasPrice() {
      return instance.hasPrice();
    }
    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    @Override
    public Money getPrice() {
      return instance.getPrice();
    }
    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    public Builder setPrice(Money value) {
      // copyOnWrite is called before every mutation so the builder owns the instance before a
      // private setter changes it.
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }
    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    public Builder setPrice(
        Money.Builder builderForValue) {
      copyOnWrite();
      instance.setPrice(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    public Builder mergePrice(Money value) {
      copyOnWrite();
      instance.mergePrice(value);
      return this;
    }
    /**
     * <pre>
     * The price of the ride
     * </pre>
     */
    public Builder clearPrice() {  copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <pre>
     * Specifies whether this is the final price
     * </pre>
     */
    @Override
    public boolean getIsFinalPrice() {
      return instance.getIsFinalPrice();
    }
    /**
     * <pre>
     * Specifies whether this is the final price
     * </pre>
     */
    public Builder setIsFinalPrice(boolean value) {
      copyOnWrite();
      instance.setIsFinalPrice(value);
      return this;
    }
    /**
     * <pre>
     * Specifies whether this is the final price
     * </pre>
     */
    public Builder clearIsFinalPrice() {
      copyOnWrite();
      instance.clearIsFinalPrice();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single entry point through which the lite runtime asks for instances, builders, visiting,
    // parsing and the parser.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RidePrice();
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
        RidePrice other = (RidePrice) arg1;
        // Passes each field pair to the visitor. The flag value doubles as its own presence
        // indicator, matching writeTo, which skips false.
        price_ = visitor.visitMessage(price_, other.price_);
        isFinalPrice_ = visitor.visitBoolean(isFinalPrice_,
            isFinalPrice_, other.isFinalPrice_,
            other.isFinalPrice_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 means end of input and ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped. If skipField returns false, the loop stops.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type.
              case 10: {
                Money.Builder subBuilder = null;
                if (price_ != null) {
                  subBuilder = price_.toBuilder();
                }
                price_ = input.readMessage(Money.parser(), extensionRegistry);
                // If the price field occurs twice, the second value is merged into the first
                // instead of replacing it.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(price_);
                  price_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 16 is (2 << 3) | 0, which is field 2 with the varint wire type.
              case 16: {

                isFinalPrice_ = input.readBool();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method as unchecked exceptions. A plain IOException is first
            // wrapped as InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after parsing it falls into this case and returns the
      // default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once, even when
        // several threads ask for it.
        if (PARSER == null) {    synchronized (RidePrice.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RidePrice>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only by a method value that none of the cases above handles.
    throw new UnsupportedOperationException();
  }


  public static final RidePrice DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RidePrice();
    // Freezes the shared default, which getPrice, newBuilder and parsing all rely on.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RidePrice getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RidePrice> PARSER;

  public static Parser<RidePrice> parser() {
    // Goes through the library, which ends up in the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
