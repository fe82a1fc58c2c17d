package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * <pre>
 * The price estimate represented in different ways as fixed price or price range.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v2.common.PriceEstimate}
 */
public final class PriceEstimate extends
    GeneratedMessageLite<PriceEstimate, PriceEstimate.Builder> implements
    PriceEstimateOrBuilder {
  public static final int FIXED_FIELD_NUMBER = 1;
  public Price fixed_;
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  public boolean hasFixed() {
    return fixed_ != null;
  }
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  public Price getFixed() {
    // Never returns null. An absent field reads as Price's default instance, so only hasFixed
    // tells an absent field from an empty one.
    return fixed_ == null ? Price.getDefaultInstance() : fixed_;
  }
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  private void setFixed(Price value) {
    // Null is rejected here; clearFixed is the only way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    fixed_ = value;

  }
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  private void setFixed(
      Price.Builder builderForValue) {
    // A null builder throws NullPointerException at the build call.
    fixed_ = builderForValue.build();

  }
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeFixed(Price value) {
    // An absent or default-instance field takes value as is. Otherwise value is merged into a copy
    // of the current one. With no current value, a null argument leaves the field absent.
    if (fixed_ != null &&
        fixed_ != Price.getDefaultInstance()) {
      fixed_ =
        Price.newBuilder(fixed_).mergeFrom(value).buildPartial();
    } else {
      fixed_ = value;
    }

  }
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  private void clearFixed() {  fixed_ = null;

  }

  public static final int RANGE_FIELD_NUMBER = 2;
  public PriceRange range_;
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  public boolean hasRange() {
    return range_ != null;
  }
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  public PriceRange getRange() {
    // Never returns null; use hasRange to tell an absent range from an empty one.
    return range_ == null ? PriceRange.getDefaultInstance() : range_;
  }
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  private void setRange(PriceRange value) {
    // Null is rejected; clearRange unsets the field.
    if (value == null) {
      throw new NullPointerException();
    }
    range_ = value;

  }
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  private void setRange(
      PriceRange.Builder builderForValue) {
    range_ = builderForValue.build();

  }
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeRange(PriceRange value) {
    // Same rule as mergeFixed: value is stored directly unless a non-default range is already
    // present.
    if (range_ != null &&
        range_ != PriceRange.getDefaultInstance()) {
      range_ =
        PriceRange.newBuilder(range_).mergeFrom(value).buildPartial();
    } else {
      range_ = value;
    }

  }
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  private void clearRange() {  range_ = null;

  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order and only when non-null. A field set to the default
    // instance is still non-null and is still written. Nothing here keeps fixed and range
    // exclusive, so both can be present at once.
    if (fixed_ != null) {
      output.writeMessage(1, getFixed());
    }
    if (range_ != null) {
      output.writeMessage(2, getRange());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed. Any other value is returned as is and never recomputed, so
    // the fields must not change after the first call.
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the reported size will differ from the bytes
    // actually written.
    if (fixed_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getFixed());
    }
    if (range_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getRange());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static PriceEstimate parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PriceEstimate parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PriceEstimate parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PriceEstimate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PriceEstimate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PriceEstimate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PriceEstimate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (PriceEstimate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PriceEstimate parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (PriceEstimate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PriceEstimate parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PriceEstimate parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (PriceEstimate) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PriceEstimate prototype) {
    // The prototype's present fields are merged onto the defaults, so set sub-messages carry over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * The price estimate represented in different ways as fixed price or price range.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.common.PriceEstimate}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PriceEstimate, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.common.PriceEstimate)
      PriceEstimateOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.PriceEstimate.newBuilder()
    private Builder() {
      // Each mutator below calls copyOnWrite() before it changes instance, while reads go straight
      // to instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    @java.lang.Override
    public boolean hasFixed() {
      return instance.hasFixed();
    }
    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    @java.lang.Override
    public Price getFixed() {
      return instance.getFixed();
    }
    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    public Builder setFixed(Price value) {
      copyOnWrite();
      instance.setFixed(value);
      return this;
      }
    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    public Builder setFixed(
        Price.Builder builderForValue) {
      copyOnWrite();
      instance.setFixed(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    public Builder mergeFixed(Price value) {
      copyOnWrite();
      instance.mergeFixed(value);
      return this;
    }
    /**
     * <pre>
     * Present if the fare is exactly this price.
     * </pre>
     *
     * <code>.demand.v2.common.Price fixed = 1;</code>
     */
    public Builder clearFixed() {  copyOnWrite();
      instance.clearFixed();
      return this;
    }

    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    @java.lang.Override
    public boolean hasRange() {
      return instance.hasRange();
    }
    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    @java.lang.Override
    public PriceRange getRange() {
      return instance.getRange();
    }
    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    public Builder setRange(PriceRange value) {
      copyOnWrite();
      instance.setRange(value);
      return this;
      }
    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    public Builder setRange(
        PriceRange.Builder builderForValue) {
      copyOnWrite();
      instance.setRange(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    public Builder mergeRange(PriceRange value) {
      copyOnWrite();
      instance.mergeRange(value);
      return this;
    }
    /**
     * <pre>
     * Present if the is subject to market forces which can affect pricing.
     * </pre>
     *
     * <code>.demand.v2.common.PriceRange range = 2;</code>
     */
    public Builder clearRange() {  copyOnWrite();
      instance.clearRange();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.common.PriceEstimate)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh object with both fields null, separate from the shared DEFAULT_INSTANCE.
        return new PriceEstimate();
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
        PriceEstimate other = (PriceEstimate) arg1;
        fixed_ = visitor.visitMessage(fixed_, other.fixed_);
        range_ = visitor.visitMessage(range_,
            other.range_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number times 8 plus the wire type: 10 is field 1 and 18 is field
            // 2, both with wire type 2 (length-delimited). A tag of 0 means the input is used up.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Java picks a switch case by value, not position, so this default placed before
              // cases 10 and 18 still sees only other tags. The loop stops when input.f(tag)
              // returns false.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                Price.Builder subBuilder = null;
                // When field 1 appears more than once in the input, each later copy is merged into
                // the earlier value instead of replacing it.
                if (fixed_ != null) {
                  subBuilder = fixed_.toBuilder();
                }
                fixed_ = input.readMessage(Price.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(fixed_);
                  fixed_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                PriceRange.Builder subBuilder = null;
                // Same merge rule as for fixed: a repeated field 2 merges into the range already
                // read.
                if (range_ != null) {
                  subBuilder = range_.toBuilder();
                }
                range_ = input.readMessage(PriceRange.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(range_);
                  range_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors leave this method unchecked. An IOException is first wrapped in com.google.protobuf.InvalidProtocolBufferException,
          // keeping its message.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after parsing it falls through to here and
      // returns DEFAULT_INSTANCE. The "fallthrough" suppression on this method covers that.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. The lock is taken only while PARSER is still null, and the
        // second check stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (PriceEstimate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.common.PriceEstimate)
  public static final PriceEstimate DEFAULT_INSTANCE;
  static {
    // This runs at class initialization, before any static method of the class, so parser() and
    // newBuilder() always find DEFAULT_INSTANCE set.
    PriceEstimate defaultInstance = new PriceEstimate();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PriceEstimate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Must stay volatile so the unlocked first read of PARSER in dynamicMethod sees a fully built
   * object.
   */
  public static volatile Parser<PriceEstimate> PARSER;

  public static Parser<PriceEstimate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
