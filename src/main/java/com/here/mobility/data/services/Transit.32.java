/*
 * Defines two protobuf-lite messages: a transit response whose builder reads and edits a single
 * data field, and a fare price that holds either a text price range (field 10) or a float price
 * value (field 11), never both. Each builder forwards every call to a wrapped message instance and
 * calls copyOnWrite before each change. The fare price keeps the active choice in priceCase_ and
 * the chosen value in the shared price_ slot. Every getter, writeTo, getSerializedSize and the
 * parse loop in dynamicMethod branch on priceCase_, so any code that sets price_ must set
 * priceCase_ with it.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

// This file is an excerpt of the Transit class. It covers the TransitResponse message, its
// builder with the data accessors, and the FarePrice message with its builder and price case enum.
// Members of the class that this excerpt uses but does not declare:
// private void clearData()
// private void mergeData(Res res)
// private void setData(Res.Builder builder)
// private void setData(Res data_)
// public Res getData()
// public boolean hasData()
// public static final class Res extends GeneratedMessageLite<Res, Res.Builder> implements ResOrBuilder
public final class Transit {
  public static final class TransitResponse extends
      GeneratedMessageLite<
        TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Mutators call copyOnWrite first, so the wrapped instance is copied before any change and a
     * message already built from this builder keeps its values.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private because new builders come from the message's newBuilder methods; it starts from
       * the shared immutable default instance.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public Res getData() {
        return instance.getData();
      }
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * Both setData overloads replace the whole field, while mergeData below combines the given
       * value with what is already there.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    public static final class FarePrice extends
        GeneratedMessageLite<
          FarePrice, FarePrice.Builder> implements
        FarePriceOrBuilder {
      /**
       * Each constant's number is the field number of its choice, so priceCase_ can be read
       * straight back through forNumber.
       */
      public enum PriceCase
          implements Internal.EnumLite {
        PRICE_RANGE(10),
        PRICE_VALUE(11),
        PRICE_NOT_SET(0);
        public final int value;
        private PriceCase(int value) {
          this.value = value;
        }
        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PriceCase valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null for numbers that name no choice, so forNumber(12) gives null rather than
         * throwing.
         */
        public static PriceCase forNumber(int value) {
          switch (value) {
            case 10: return PRICE_RANGE;
            case 11: return PRICE_VALUE;
            case 0: return PRICE_NOT_SET;
            default: return null;
          }
        }
        @java.lang.Override
        public int getNumber() {
          return this.value;
        }
      };
      /**
       * Holds 0 when no price is set, 10 when price_ is a String range, and 11 when price_ is a
       * boxed Float; the casts in the getters rely on this pairing.
       */
      public int priceCase_ = 0;
      public Object price_;
      @java.lang.Override
      public PriceCase
      getPriceCase() {
        return PriceCase.forNumber(
            priceCase_);
      }

      /**
       * Resets both the case and the slot, whichever choice was active.
       */
      private void clearPrice() {
        priceCase_ = 0;
        price_ = null;
      }

      public static final int PRICE_RANGE_FIELD_NUMBER = 10;
      @java.lang.Override
      public String getPriceRange() {
        // Returns "" whenever the range is not the active choice, for example after
        // setPriceValue(12.5f), so callers cannot tell an empty range from an unset one without
        // getPriceCase.
        return priceCase_ == 10 ? (String) price_ : "";
      }
      @java.lang.Override
      public ByteString getPriceRangeBytes() {
        // Builds a new UTF-8 ByteString on each call instead of caching one.
        return ByteString.copyFromUtf8(
            priceCase_ == 10 ? (String) price_ : "");
      }
      private void setPriceRange(
          String value) {
        // The null check runs before any field changes, so a rejected call leaves the previous
        // price in place.
        if (value == null) {
    throw new NullPointerException();
  }
  priceCase_ = 10;
        price_ = value;
      }
      private void setPriceRangeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, before priceCase_ is changed, so the message keeps its old price.
  AbstractMessageLite.checkByteStringIsUtf8(value);
      priceCase_ = 10;
        price_ = value.f();
      }
      /**
       * Clears only when the range is active; if the float value is set, this call changes
       * nothing.
       */
      private void clearPriceRange() {
        if (priceCase_ == 10) {
          priceCase_ = 0;
          price_ = null;
        }
      }

      public static final int PRICE_VALUE_FIELD_NUMBER = 11;
      @java.lang.Override
      public float getPriceValue() {
        // The unboxing cast is valid only because case 11 guarantees a Float in price_; any other
        // case yields 0F.
        if (priceCase_ == 11) {
          return (Float) price_;
        }
        return 0F;
      }
      /**
       * Because both choices share price_, setting a value drops any range that was stored.
       */
      private void setPriceValue(float value) {
        priceCase_ = 11;
        price_ = value;
      }
      private void clearPriceValue() {
        if (priceCase_ == 11) {
          priceCase_ = 0;
          price_ = null;
        }
      }

      @java.lang.Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        // Writes only the active field, so a message with no price serializes to zero bytes.
        if (priceCase_ == 10) {
          output.writeString(10, getPriceRange());
        }
        if (priceCase_ == 11) {
          output.writeFloat(
              11, ((Float) price_).floatValue());
        }
      }

      @java.lang.Override
      public int getSerializedSize() {
        // A stored value other than -1 is returned as is without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (priceCase_ == 10) {
          // Counts tag, length prefix and text bytes; for "5-10" that is 1 + 1 + 4 = 6 bytes.
          size += CodedOutputStream
            .computeStringSize(10, getPriceRange());
        }
        if (priceCase_ == 11) {
          // A float field here takes one tag byte plus four fixed bytes, 5 in all.
          size += CodedOutputStream
            .computeFloatSize(
                11, ((Float) price_).floatValue());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype the library parses into
       * a new message from; the parseDelimitedFrom forms first read a varint length and then read
       * only that many bytes.
       */
      public static FarePrice parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static FarePrice parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FarePrice parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static FarePrice parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FarePrice parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static FarePrice parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FarePrice parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static FarePrice parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FarePrice parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static FarePrice parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts from the default instance and merges the prototype in, so the builder begins with
       * the prototype's active price choice.
       */
      public static Builder newBuilder(FarePrice prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            FarePrice, Builder> implements
          FarePriceOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public PriceCase
        getPriceCase() {
          return instance.getPriceCase();
        }

        /**
         * Clears whichever choice is active, unlike clearPriceRange and clearPriceValue, which act
         * only on their own choice.
         */
        public Builder clearPrice() {
          copyOnWrite();
          instance.clearPrice();
          return this;
        }


        @java.lang.Override
        public String getPriceRange() {
          return instance.getPriceRange();
        }
        @java.lang.Override
        public ByteString getPriceRangeBytes() {
          return instance.getPriceRangeBytes();
        }
        public Builder setPriceRange(
            String value) {
          copyOnWrite();
          instance.setPriceRange(value);
          return this;
        }
        public Builder setPriceRangeBytes(
            ByteString value) {
          copyOnWrite();
          instance.setPriceRangeBytes(value);
          return this;
        }
        public Builder clearPriceRange() {
          copyOnWrite();
          instance.clearPriceRange();
          return this;
        }

        @java.lang.Override
        public float getPriceValue() {
          return instance.getPriceValue();
        }
        public Builder setPriceValue(float value) {
          copyOnWrite();
          instance.setPriceValue(value);
          return this;
        }
        public Builder clearPriceValue() {
          copyOnWrite();
          instance.clearPriceValue();
          return this;
        }

      }
      /**
       * Single entry point the protobuf-lite runtime calls to create instances and builders,
       * visit, parse and hand out the parser; unlisted operations reach the throw at the end.
       */
      @java.lang.Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new FarePrice();
          }
          // A non-null result is what is returned here; the default instance serves as that
          // result.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Chooses the branch by the other message's price case and tells the visitor whether
          // this message has the same choice active.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            FarePrice other = (FarePrice) arg1;
            switch (other.getPriceCase()) {
              case PRICE_RANGE:
                price_ = visitor.b(
                    priceCase_ == 10, price_,
                    other.price_);
                break;
              case PRICE_VALUE:
                price_ = visitor.a(
                    priceCase_ == 11, price_,
                    other.price_);
                break;
              case PRICE_NOT_SET:
                visitor.visitOneofNotSet(priceCase_ != 0);
                break;
            }

            // Only a merge takes over the other side's case, and only when the other side has one
            // set; if this held a value (11) and the other a range (10), price_ now holds the
            // range and priceCase_ becomes 10 so the two stay paired.
            if (visitor == MergeFromVisitor.INSTANCE) {
              int otherCase = other.priceCase_;
              if (otherCase != 0) {
                this.priceCase_ = otherCase;
              }
            }
            return this;
          }

          // Reads tags until a zero tag marks the end of input, keeping the last price seen, so a
          // later field 10 or 11 replaces an earlier one.
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Any other tag is handed to this call, and reading stops as soon as it
                    // returns false.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 82 is field 10 with wire type 2 (10 << 3 | 2), the length-delimited form used
                  // for strings.
                  case 82: {
                    String s = input.o();
                    priceCase_ = 10;
                    price_ = s;
                    break;
                  }
                  // 93 is field 11 with wire type 5 (11 << 3 | 5), the fixed 32-bit form used for
                  // floats.
                  case 93: {
                    priceCase_ = 11;
                    price_ = input.f();
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            }
          }
          // The stream-merge case has no return of its own, so after a successful read control
          // falls through to here and returns DEFAULT_INSTANCE.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking on the volatile PARSER field creates the parser once even if
            // several threads ask for it at the same time.
            if (PARSER == null) {    synchronized (FarePrice.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<FarePrice>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      /**
       * Built and frozen in the static initializer, before any builder or parser can use it as a
       * starting point.
       */
      public static final FarePrice DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new FarePrice();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static FarePrice getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile Parser<FarePrice> PARSER;

      public static Parser<FarePrice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Shared by the message and its builder, so read-only code can accept either one.
     */
    public interface FarePriceOrBuilder extends
        MessageLiteOrBuilder {

      String getPriceRange();
      ByteString
          getPriceRangeBytes();

      float getPriceValue();

      public FarePrice.PriceCase getPriceCase();
    }

    /**
     * Default instance for the transit response, which its builder's constructor starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    public static volatile Parser<TransitResponse> PARSER;
  }
  /**
   * Implemented by the transit response and its builder, so both expose the same data accessors.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    TransitResponse.Res getData();

    boolean hasData();
  }

}
