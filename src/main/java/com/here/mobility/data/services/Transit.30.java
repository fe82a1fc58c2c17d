/*
 * Protocol-buffer lite messages for a transit response. TransitResponse wraps one optional Res as
 * field 1. Fares holds a repeated list of Fare messages, and each Fare carries text fields, a
 * price, a description, enum numbers and a list of Link messages. Each message keeps its state in
 * its own fields and changes only through private setters, which the nested Builder reaches after
 * copyOnWrite. Parsing runs through the tag loop in dynamicMethod over a CodedInputStream. Output
 * runs through getSerializedSize, which caches its result, and writeTo, which emits the same
 * fields in the same order.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Container that only nests the message types and their read interfaces; it holds no state of its
 * own.
 */
public final class Transit {

  /**
   * Read view shared by TransitResponse and its Builder, so callers can read data from a built
   * message or from one still under construction.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    TransitResponse.Res getData();

    boolean hasData();
  }
  /**
   * Message with a single optional Res as field 1; whether the field is set is tracked only by
   * data_ being null or not, with no flag bit.
   */
  public static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Created lazily under a class lock in dynamicMethod case 7; volatile so the unsynchronized
     * null test sees a fully constructed parser.
     */
    public static volatile Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means field 1 is unset; getData then substitutes Res's default instance, while hasData,
     * getSerializedSize and writeTo test the raw reference.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    /**
     * Setters are private; outside code changes the field only through the Builder, which copies
     * its instance first.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * If a non-default value is already present, value's fields are merged onto a copy of it and
     * the old object stays untouched; otherwise value simply replaces it, e.g. with data_ null,
     * mergeData(x) leaves data_ == x.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Back to unset: hasData turns false and the field costs zero bytes on output.
     */
    private void clearData() {  data_ = null;
    }

    /**
     * Single entry point the protobuf-lite runtime uses for framework operations, chosen by the
     * ordinal of method; arg0 and arg1 mean different things in each case.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      int ordinal = method.ordinal();
      int done = 0;
      switch (ordinal) {
        case 0:
          return DEFAULT_INSTANCE;
        // Merges another message into this one; the visitor decides how this and other's data_
        // combine.
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        // Parse loop: reads tags until end of input or an end-group tag, filling data_ in place.
        case 2: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          while (done == 0) {
            try {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                  if (tag == 10) {
                    Res.Builder subBuilder = null;
                    // A repeated occurrence of field 1 must merge into the value already read, so
                    // the old value is kept in a builder and the new one merged onto it; on the
                    // first occurrence subBuilder stays null and the parsed value is used as is.
                    if (data_ != null) {
                      subBuilder = data_.toBuilder();
                    }
                    data_ = input.readMessage(Res.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(data_);
                      data_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  // Unknown fields are skipped so input with extra fields still parses; skipField
                  // returns false on an end-group tag, which falls through to end the loop, as
                  // does tag 0.
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = 1;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          break;
        }
        // Nothing needs freezing here because the only field is a message reference, not a list.
        case 3:
          return null;
        case 4:
          return new TransitResponse();
        case 5:
          return new Builder();
        case 6:
          break;
        // Double-checked locking: the outer test skips the lock once PARSER exists, and the inner
        // test keeps two racing threads from each creating one.
        case 7:
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
      // Cases that break out of the switch (the parse loop and case 6) end here and return the
      // default instance.
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed; the first call caches it in the inherited field so
      // later calls skip the walk.
      int memoizedSerializedSize = this.memoizedSerializedSize;
      if (memoizedSerializedSize != -1) {
        return memoizedSerializedSize;
      }
      int size = 0;
      if (data_ != null) {
        // Example: a Res encoding to 5 bytes costs 1 tag byte + 1 length byte + 5 = 7; an unset
        // field costs 0, so an empty response is zero bytes.
        size += CodedOutputStream.computeMessageSize(1, getData());
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Mirrors getSerializedSize, so the bytes written match the size reported.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    /**
     * Builder editing a private TransitResponse held in instance; each mutator calls copyOnWrite
     * first so messages already handed out by build are not changed afterwards.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads go straight to the instance without copying, since reading changes nothing.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }
    }

    /**
     * Read view of Fare shared with its builder; text fields come both as String and as UTF-8
     * ByteString, and enum fields both as a constant and as a raw int.
     */
    public interface FareOrBuilder extends
        MessageLiteOrBuilder {

      String getCurrency();

      ByteString
          getCurrencyBytes();

      s0 getDescription();

      int getEstimated();

      Link getLink(int index);

      int getLinkCount();

      List<Link> getLinkList();

      String getName();

      ByteString
          getNameBytes();

      FarePrice getPrice();

      Fare.Reason getReason();

      int getReasonValue();

      String getSecIds();

      ByteString
          getSecIdsBytes();

      Fare.Type getType();

      int getTypeValue();

      boolean hasDescription();

      boolean hasPrice();
    }

    /**
     * Message holding field 1 as a repeated list of Fare, kept in the order the entries arrived or
     * were added.
     */
    public static final class Fares extends
        GeneratedMessageLite<Fares, Fares.Builder> implements
        FaresOrBuilder {
      public static final int FARE_FIELD_NUMBER = 1;
      public static volatile Parser<Fares> PARSER;
      public static final Fares DEFAULT_INSTANCE = new Fares();
      /**
       * Starts as the shared empty list, which is frozen; every change goes through
       * ensureFareIsMutable or the parse loop's copy, so that shared list is never written.
       */
      public Internal.ProtobufList<Fare> fare_ = GeneratedMessageLite.emptyProtobufList();

      static {
        // Freezes the shared default before any builder or parser copies from it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void addAllFare(
          Iterable<? extends Fare> values) {
        ensureFareIsMutable();
        AbstractMessageLite.addAll(
            values, fare_);
      }

      private void addFare(
          int index, Fare.Builder builderForValue) {
        ensureFareIsMutable();
        fare_.add(index, builderForValue.build());
      }

      private void addFare(
          int index, Fare value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFareIsMutable();
        fare_.add(index, value);
      }

      private void addFare(
          Fare.Builder builderForValue) {
        ensureFareIsMutable();
        fare_.add(builderForValue.build());
      }

      private void addFare(Fare value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFareIsMutable();
        fare_.add(value);
      }

      private void clearFare() {
        fare_ = GeneratedMessageLite.emptyProtobufList();
      }

      /**
       * Copies the list only while it is frozen, e.g. on the first add to a parsed or
       * default-backed message; later edits reuse the now-mutable copy.
       */
      private void ensureFareIsMutable() {
        Internal.ProtobufList<Fare> fare_;
        Internal.ProtobufList current = fare_ = this.fare_;
        if (!((AbstractProtobufList) fare_).isMutable) {
          this.fare_ = GeneratedMessageLite.mutableCopy(current);
        }
      }

      public static Fares getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Fares prototype) {
        // Starts from an empty builder and merges prototype in, so the result holds prototype's
        // fares and can be edited without touching prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * The delimited form reads a varint length prefix first, so several messages can be read one
       * after another from one stream.
       */
      public static Fares parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static Fares parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Fares parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Fares parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Fares parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Fares parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Fares parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static Fares parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Fares parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Fares parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Taken from the default instance, the same one every parseFrom overload here passes to the
       * runtime.
       */
      public static Parser<Fares> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Index must lie in 0..size-1; an out-of-range index raises from the list.
       */
      private void removeFare(int index) {
        ensureFareIsMutable();
        fare_.remove(index);
      }

      private void setFare(
          int index, Fare.Builder builderForValue) {
        ensureFareIsMutable();
        fare_.set(index, builderForValue.build());
      }

      private void setFare(
          int index, Fare value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFareIsMutable();
        fare_.set(index, value);
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        int done = 0;
        switch (ordinal) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Fares other = (Fares) arg1;
            // The visitor combines this list with other's, and the result replaces fare_.
            fare_ = visitor.visitList(fare_, other.fare_);
            return this;
          }
          case 2: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            while (done == 0) {
              try {
                try {
                  int tag = input.readTag();
                  if (tag != 0) {
                    // Each tag 10 (field 1, length-delimited) appends one Fare in wire order, so
                    // two occurrences give a two-element list instead of a merge.
                    if (tag == 10) {
                      // The list may still be the frozen shared empty one, so it is copied before
                      // the first add.
                      if (!((AbstractProtobufList) fare_).isMutable) {
                        fare_ = GeneratedMessageLite.mutableCopy(fare_);
                      }
                      fare_.add(
                          input.readMessage(Fare.parser(), extensionRegistry));
                      continue;
                    }
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  done = 1;
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()));
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            break;
          }
          // Freezes the list so a finished message can be shared without its fares changing; later
          // edits through the private setters copy it first.
          case 3:
            ((AbstractProtobufList) fare_).isMutable = false;
            return null;
          case 4:
            return new Fares();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            if (PARSER == null) {
              synchronized (Fares.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public Fare getFare(int index) {
        return fare_.get(index);
      }

      @Override
      public int getFareCount() {
        return fare_.size();
      }

      @Override
      public List<Fare> getFareList() {
        // Returns the internal list itself, not a copy; once the message is frozen, writes to it
        // are rejected by the list.
        return fare_;
      }

      public FareOrBuilder getFareOrBuilder(
          int index) {
        return fare_.get(index);
      }

      public List<? extends FareOrBuilder>
          getFareOrBuilderList() {
        return fare_;
      }

      @Override
      public int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }
        int size = 0;
        // Each element is sized separately, e.g. fares of 10 and 3 bytes give (1+1+10) + (1+1+3) =
        // 17 bytes.
        for (int i = 0; i < fare_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(1, fare_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the fares in list order, each under field 1, matching the size sum above.
        for (int i = 0; i < fare_.size(); i++) {
          output.writeMessage(1, fare_.get(i));
        }
      }

      /**
       * Builder for Fares; every mutator calls copyOnWrite before delegating to the private
       * setters of instance.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<Fares, Builder> implements
          FaresOrBuilder {
        private Builder() {
          super(Fares.DEFAULT_INSTANCE);
        }

        public Builder addAllFare(
            Iterable<? extends Fare> values) {
          copyOnWrite();
          ((Fares) instance).addAllFare(values);
          return this;
        }

        public Builder addFare(
            int index, Fare.Builder builderForValue) {
          copyOnWrite();
          ((Fares) instance).addFare(index, builderForValue);
          return this;
        }

        public Builder addFare(
            int index, Fare value) {
          copyOnWrite();
          ((Fares) instance).addFare(index, value);
          return this;
        }

        public Builder addFare(
            Fare.Builder builderForValue) {
          copyOnWrite();
          ((Fares) instance).addFare(builderForValue);
          return this;
        }

        public Builder addFare(Fare value) {
          copyOnWrite();
          ((Fares) instance).addFare(value);
          return this;
        }

        public Builder clearFare() {
          copyOnWrite();
          ((Fares) instance).clearFare();
          return this;
        }

        @Override
        public Fare getFare(int index) {
          return instance.getFare(index);
        }

        @Override
        public int getFareCount() {
          return instance.getFareCount();
        }

        @Override
        public List<Fare> getFareList() {
          // Wrapped read-only so callers cannot edit the list behind copyOnWrite's back.
          return Collections.unmodifiableList(((Fares) instance).getFareList());
        }

        public Builder removeFare(int index) {
          copyOnWrite();
          ((Fares) instance).removeFare(index);
          return this;
        }

        public Builder setFare(
            int index, Fare.Builder builderForValue) {
          copyOnWrite();
          ((Fares) instance).setFare(index, builderForValue);
          return this;
        }

        public Builder setFare(
            int index, Fare value) {
          copyOnWrite();
          ((Fares) instance).setFare(index, value);
          return this;
        }
      }
    }

    /**
     * Read view of the fare list shared by Fares and its builder.
     */
    public interface FaresOrBuilder extends
        MessageLiteOrBuilder {

      Fare getFare(int index);

      int getFareCount();

      List<Fare> getFareList();
    }

    /**
     * Single fare: scalar and text fields held directly, sub-messages as nullable references,
     * links as a repeated list.
     */
    public static final class Fare extends
        GeneratedMessageLite<Fare, Fare.Builder> implements
        FareOrBuilder {

      /**
       * Values of the reason field; the message stores only the int number, not the constant.
       */
      public enum Reason
          implements Internal.EnumLite {
        RIDE(0),
        PARKING(1),
        UNRECOGNIZED(-1);

        public static final int PARKING_VALUE = 1;
        public static final int RIDE_VALUE = 0;
        /**
         * Map the runtime uses to turn wire numbers into constants; it delegates to forNumber, so
         * unknown numbers map to null.
         */
        public static final Internal.EnumLiteMap<
            Reason> internalValueMap =
              new Internal.EnumLiteMap<Reason>() {
                @Override
                public Reason findValueByNumber(int number) {
                  return Reason.forNumber(number);
                }
              };
        public final int value;

        Reason(int value) {
          this.value = value;
        }

        /**
         * Example: forNumber(0) gives RIDE, forNumber(1) gives PARKING, and forNumber(2) or
         * forNumber(-1) gives null, so UNRECOGNIZED is never returned here.
         */
        public static Reason forNumber(int value) {
          if (value != 0) {
            if (value != 1) {
              return null;
            }
            return PARKING;
          }
          return RIDE;
        }

        public static Internal.EnumLiteMap<Reason>
            internalGetValueMap() {
          return internalValueMap;
        }

        @Deprecated
        public static Reason valueOf(int value) {
          return forNumber(value);
        }

        @Override
        public final int getNumber() {
          return value;
        }
      }
      /**
       * Wire field numbers; a field's tag is (number << 3) | wire type, e.g. link, field 9 and
       * length-delimited, has tag (9 << 3) | 2 = 74.
       */
      public static final int CURRENCY_FIELD_NUMBER = 2;
      public static final int DESCRIPTION_FIELD_NUMBER = 6;
      public static final int ESTIMATED_FIELD_NUMBER = 5;
      public static final int LINK_FIELD_NUMBER = 9;
      public static final int NAME_FIELD_NUMBER = 1;
      public static volatile Parser<Fare> PARSER;
      public static final int PRICE_FIELD_NUMBER = 3;
      public static final int REASON_FIELD_NUMBER = 8;
      public static final int SEC_IDS_FIELD_NUMBER = 4;
      public static final int TYPE_FIELD_NUMBER = 7;
      public static final Fare DEFAULT_INSTANCE = new Fare();
      public int bitField0_;
      /**
       * description_ and price_ are null while unset; the has methods of the read view cover these
       * two fields.
       */
      public s0 description_;
      public int estimated_;
      public FarePrice price_;
      /**
       * reason_ and type_ hold raw enum numbers, so a number the enum does not know is still kept
       * as an int.
       */
      public int reason_;
      public int type_;
      public String name_ = "";
      public String currency_ = "";
      public String secIds_ = "";
      /**
       * Same frozen-shared-empty-list rule as fare_ in Fares; ensureLinkIsMutable copies it before
       * any write.
       */
      public Internal.ProtobufList<Link> link_ = GeneratedMessageLite.emptyProtobufList();

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void addAllLink(
          Iterable<? extends Link> values) {
        ensureLinkIsMutable();
        AbstractMessageLite.addAll(
            values, link_);
      }

      private void addLink(
          int index, Link.Builder builderForValue) {
        ensureLinkIsMutable();
        link_.add(index, builderForValue.build());
      }

      private void addLink(
          int index, Link value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.add(index, value);
      }

      private void addLink(
          Link.Builder builderForValue) {
        ensureLinkIsMutable();
        link_.add(builderForValue.build());
      }

      private void addLink(Link value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.add(value);
      }

      /**
       * Clearing copies the value from the default instance, so every text field resets to the
       * same value a new message starts with.
       */
      private void clearCurrency() {
        currency_ = getDefaultInstance().getCurrency();
      }

      private void clearDescription() {
        description_ = null;
      }

      private void clearEstimated() {
        estimated_ = 0;
      }

      private void clearLink() {
        link_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void clearName() {
        name_ = getDefaultInstance().getName();
      }

      private void clearPrice() {
        price_ = null;
      }

      private void clearReason() {
        reason_ = 0;
      }

      private void clearSecIds() {
        secIds_ = getDefaultInstance().getSecIds();
      }

      private void clearType() {
        type_ = 0;
      }

      private void ensureLinkIsMutable() {
        Internal.ProtobufList<Link> link_;
        Internal.ProtobufList current = link_ = this.link_;
        if (!((AbstractProtobufList) link_).isMutable) {
          this.link_ = GeneratedMessageLite.mutableCopy(current);
        }
      }

      public static Fare getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Same rule as mergePrice: if the current description is non-null and is not s0.b, value is
       * merged onto a copy; otherwise value replaces it.
       */
      private void mergeDescription(s0 value) {
        s0 current = this.description_;
        if (current != null &&
            current != s0.b) {
          this.description_ =
            s0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.description_ = value;
        }
      }

      /**
       * Example: with no price set, mergePrice(p) stores p itself; with a non-default price set,
       * p's fields are merged onto a copy built by FarePrice.newBuilder, leaving the old object
       * unchanged.
       */
      private void mergePrice(FarePrice value) {
        FarePrice current = this.price_;
        if (current != null &&
            current != FarePrice.getDefaultInstance()) {
          this.price_ =
            FarePrice.newBuilder(this.price_).mergeFrom(value).buildPartial();
        } else {
          this.price_ = value;
        }
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Fare prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static Fare parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static Fare parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Fare parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Fare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Fare parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Fare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Fare parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static Fare parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Fare parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Fare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Parser<Fare> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Index must lie in 0..size-1; the list is made mutable before removal.
       */
      private void removeLink(int index) {
        ensureLinkIsMutable();
        link_.remove(index);
      }

      private void setCurrency(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        currency_ = value;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before decoding, so bad input throws and leaves
       * currency_ unchanged.
       */
      private void setCurrencyBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        currency_ = value.toStringUtf8();
      }

      private void setDescription(
          s0.b builderForValue) {
        description_ = builderForValue.build();
      }

      private void setDescription(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        description_ = value;
      }

      private void setEstimated(int value) {
        estimated_ = value;
      }

      /**
       * Replaces the link at an existing index; it does not grow the list.
       */
      private void setLink(
          int index, Link.Builder builderForValue) {
        ensureLinkIsMutable();
        link_.set(index, builderForValue.build());
      }

      private void setLink(
          int index, Link value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.set(index, value);
      }

      private void setName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
      }

      /**
       * Same UTF-8 check as setCurrencyBytes, applied to name_.
       */
      private void setNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
      }

      private void setPrice(
          FarePrice.Builder builderForValue) {
        price_ = builderForValue.build();
      }

      private void setPrice(FarePrice value) {
        if (value == null) {
          throw new NullPointerException();
        }
        price_ = value;
      }

      /**
       * Stores the constant's number; setReasonValue below stores any int unchecked, e.g. 5 is
       * kept though forNumber(5) is null.
       */
      private void setReason(Reason value) {
        if (value == null) {
          throw new NullPointerException();
        }
        reason_ = value.getNumber();
      }

      private void setReasonValue(int value) {
        reason_ = value;
      }

      private void setSecIds(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        secIds_ = value;
      }

      /**
       * Same UTF-8 check as setCurrencyBytes, applied to secIds_.
       */
      private void setSecIdsBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        secIds_ = value.toStringUtf8();
      }

      /**
       * Same pattern as setReason: the constant's number goes into type_, and setTypeValue stores
       * a raw int unchecked.
       */
      private void setType(Type value) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value.getNumber();
      }

      private void setTypeValue(int value) {
        type_ = value;
      }
    }
  }
}
