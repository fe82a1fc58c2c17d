/*
 * Defines protobuf-lite message types for a transit response. TransitResponse holds one optional
 * Res message in field 1, and its nested MultiNextDeparture holds an optional Stn in field 1 and
 * an optional NextDepartures in field 2. Each message stores its fields as nullable references,
 * where null means absent, and reads them through getters that fall back to the field type's
 * default instance. Builders change a message only through its private setters, after copyOnWrite.
 * Serialization goes through writeTo and a memoized getSerializedSize, while parsing, building and
 * default lookup go through dynamicMethod, which the GeneratedMessageLite runtime calls with an
 * operation code.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only nested types; nothing here is instantiated directly.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can query field 1 on
   * either one.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {

    boolean hasData();

    TransitResponse.Res getData();
  }
  /**
   * Protobuf type {@code TransitResponse}
   */
  public  static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Created lazily on the first GET_PARSER request. It is volatile so that the double-checked
     * lock in dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared empty message: GET_DEFAULT_INSTANCE returns it, and every Builder starts from it as
     * its prototype.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means field 1 is absent; hasData, writeTo and getSerializedSize all test this
     * reference, not the content.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      // Never returns null, so callers can read nested fields without checking hasData first. Use
      // hasData to tell an absent field from an empty one.
      return data_ == null ? Res.getDefaultInstance() : data_;
    }
    private void setData(Res value) {
      // Null is rejected because a null field already means absent; clearData is the way to remove
      // the field.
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
     * If the field is unset or holds the shared default, the argument is stored as is. Otherwise a
     * builder seeded from the current value merges the argument over it, so fields set in value
     * win and fields only set in the current value are kept. buildPartial skips the initialization
     * check.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }
    private void clearData() {
      data_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An absent field writes nothing at all, so an empty TransitResponse serializes to zero
      // bytes.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size that has not been computed yet. The cached value stays valid because
      // builders change a private copy, not a message already handed out.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        // computeMessageSize counts the tag, the length prefix and the body. For example, a 5-byte
        // Res gives 1 tag byte + 1 length byte + 5 = 7.
        size += CodedOutputStream
          .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The lite runtime routes parsing, building, copying and default lookup through this single
      // switch instead of reflection.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransitResponse();
        }
        // Any non-null return is read as initialized; this message declares no required fields to
        // check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no repeated or map fields to freeze, so nothing is done.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor decides how each field of this message is combined with the same field of
        // the other message. The result is written back into this instance.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Reads tag by tag until end of input or an end-group tag. Unknown fields are skipped
          // rather than kept.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                case 10: {
                  Res.Builder subBuilder = null;
                  // If field 1 appears more than once in the stream, the later occurrence is
                  // merged into the earlier one instead of replacing it.
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
              // RuntimeException. A plain IOException is first turned into an
              // InvalidProtocolBufferException carrying the same message.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // After the read loop ends, control falls through from MERGE_FROM_STREAM into this case,
        // so that path also returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer check avoids taking the lock once PARSER exists, and
          // the inner check stops two threads from each creating one.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    TransitResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation code that no case above handles.
      throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code TransitResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Starts out sharing DEFAULT_INSTANCE. The first mutating call copies it through
       * copyOnWrite, so the shared default is never changed.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      @Override
      public Res getData() {
        return instance.getData();
      }
      public Builder setData(Res value) {
        // copyOnWrite gives the builder its own instance before any change, so messages already
        // built from this builder stay unchanged.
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

    /**
     * Nested message pairing an optional Stn with an optional NextDepartures. It follows the same
     * null-means-absent and copy-on-write rules as TransitResponse.
     */
    public static final class MultiNextDeparture extends
        GeneratedMessageLite<
          MultiNextDeparture, MultiNextDeparture.Builder> implements
        MultiNextDepartureOrBuilder {

      /**
       * These field numbers give the stream tags handled in MERGE_FROM_STREAM: 1 gives tag 10 and
       * 2 gives tag 18, both length-delimited.
       */
      public static final int STN_FIELD_NUMBER = 1;
      public Stn stn_;
      public static final int NEXT_DEPARTURES_FIELD_NUMBER = 2;
      public NextDepartures nextDepartures_;


      /**
       * <code>Stn stn = 1;</code>
       */
      @Override
      public boolean hasStn() {
        return stn_ != null;
      }
      /**
       * <code>Stn stn = 1;</code>
       */
      @Override
      public Stn getStn() {
        return stn_ == null ? Stn.getDefaultInstance() : stn_;
      }
      /**
       * <code>Stn stn = 1;</code>
       */
      private void setStn(Stn value) {
        if (value == null) {
          throw new NullPointerException();
        }
  stn_ = value;

      }
      /**
       * <code>Stn stn = 1;</code>
       */
      private void setStn(
          Stn.Builder builderForValue) {
        stn_ = builderForValue.build();

      }
      /**
       * <code>Stn stn = 1;</code>
       */
      private void mergeStn(Stn value) {
        // Same rule as the other merge methods: an unset or default value is replaced outright,
        // and a real value is merged field by field, with the argument winning.
        if (stn_ != null &&
            stn_ != Stn.getDefaultInstance()) {
          stn_ =
            Stn.newBuilder(stn_).mergeFrom(value).buildPartial();
        } else {
          stn_ = value;
        }

      }
      /**
       * <code>Stn stn = 1;</code>
       */
      private void clearStn() {
  stn_ = null;

      }

      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      @Override
      public boolean hasNextDepartures() {
        return nextDepartures_ != null;
      }
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      @Override
      public NextDepartures getNextDepartures() {
        return nextDepartures_ == null ? NextDepartures.getDefaultInstance() : nextDepartures_;
      }
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      private void setNextDepartures(NextDepartures value) {
        if (value == null) {
          throw new NullPointerException();
        }
  nextDepartures_ = value;

      }
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      private void setNextDepartures(
          NextDepartures.Builder builderForValue) {
        nextDepartures_ = builderForValue.build();

      }
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      private void mergeNextDepartures(NextDepartures value) {
        // An unset field or the shared default is simply replaced by the argument. Otherwise the
        // two are merged through a builder seeded from the current value.
        if (nextDepartures_ != null &&
            nextDepartures_ != NextDepartures.getDefaultInstance()) {
          nextDepartures_ =
            NextDepartures.newBuilder(nextDepartures_).mergeFrom(value).buildPartial();
        } else {
          nextDepartures_ = value;
        }

      }
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      private void clearNextDepartures() {
  nextDepartures_ = null;

      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields are written in ascending field-number order, and absent fields are left out.
        if (stn_ != null) {
          output.writeMessage(1, getStn());
        }
        if (nextDepartures_ != null) {
          output.writeMessage(2, getNextDepartures());
        }
      }

      @Override
      public int getSerializedSize() {
        // Cached after the first call. For example, with only stn_ set at 3 bytes, the size is 1 +
        // 1 + 3 = 5.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (stn_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getStn());
        }
        if (nextDepartures_ != null) {
          size += CodedOutputStream
            .computeMessageSize(2, getNextDepartures());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to the matching
       * GeneratedMessageLite helper, which runs MERGE_FROM_STREAM on a new mutable instance.
       */
      public static MultiNextDeparture parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static MultiNextDeparture parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MultiNextDeparture parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static MultiNextDeparture parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MultiNextDeparture parseFrom(
          CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static MultiNextDeparture parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static MultiNextDeparture parseFrom(
          InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static MultiNextDeparture parseFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first, then exactly that many bytes as one message, so
       * several messages can sit back to back in one stream.
       */
      public static MultiNextDeparture parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static MultiNextDeparture parseDelimitedFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }


      /**
       * Every new builder starts from the shared empty default.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(MultiNextDeparture prototype) {
        // Starts empty, then copies over every field that is set in prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code TransitResponse.MultiNextDeparture}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            MultiNextDeparture, Builder> implements
          MultiNextDepartureOrBuilder {
        // Construct using MultiNextDeparture.newBuilder()
        private Builder() {
          // Shares the immutable default until the first setter calls copyOnWrite.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>Stn stn = 1;</code>
         */
        @Override
        public boolean hasStn() {
          return instance.hasStn();
        }
        /**
         * <code>Stn stn = 1;</code>
         */
        @Override
        public Stn getStn() {
          return instance.getStn();
        }
        /**
         * <code>Stn stn = 1;</code>
         */
        public Builder setStn(Stn value) {
          // The copy must come before the private setter runs, or the change would reach an
          // instance other code may hold.
          copyOnWrite();
          instance.setStn(value);
          return this;
          }
        /**
         * <code>Stn stn = 1;</code>
         */
        public Builder setStn(
          Stn.Builder builderForValue) {
          copyOnWrite();
          instance.setStn(builderForValue);
          return this;
        }
        /**
         * <code>Stn stn = 1;</code>
         */
        public Builder mergeStn(Stn value) {
          copyOnWrite();
          instance.mergeStn(value);
          return this;
        }
        /**
         * <code>Stn stn = 1;</code>
         */
        public Builder clearStn() {
          copyOnWrite();
          instance.clearStn();
          return this;
        }

        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        @Override
        public boolean hasNextDepartures() {
          return instance.hasNextDepartures();
        }
        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        @Override
        public NextDepartures getNextDepartures() {
          return instance.getNextDepartures();
        }
        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        public Builder setNextDepartures(NextDepartures value) {
          copyOnWrite();
          instance.setNextDepartures(value);
          return this;
          }
        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        public Builder setNextDepartures(
          NextDepartures.Builder builderForValue) {
          copyOnWrite();
          instance.setNextDepartures(builderForValue);
          return this;
        }
        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        public Builder mergeNextDepartures(NextDepartures value) {
          copyOnWrite();
          instance.mergeNextDepartures(value);
          return this;
        }
        /**
         * <code>NextDepartures next_departures = 2;</code>
         */
        public Builder clearNextDepartures() {
          copyOnWrite();
          instance.clearNextDepartures();
          return this;
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new MultiNextDeparture();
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
            MultiNextDeparture other = (MultiNextDeparture) arg1;
            stn_ = visitor.visitMessage(stn_, other.stn_);
            nextDepartures_ = visitor.visitMessage(nextDepartures_, other.nextDepartures_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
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
                  // Tag 10 is stn, field 1: (1 << 3) | 2. A repeated occurrence is merged into the
                  // value read earlier.
                  case 10: {
                    Stn.Builder subBuilder = null;
                    if (stn_ != null) {
                      subBuilder = stn_.toBuilder();
                    }
                    stn_ = input.readMessage(Stn.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(stn_);
                      stn_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 18 is next_departures, field 2: (2 << 3) | 2 = 18. Handling of repeats is
                  // the same as for stn.
                  case 18: {
                    NextDepartures.Builder subBuilder = null;
                    if (nextDepartures_ != null) {
                      subBuilder = nextDepartures_.toBuilder();
                    }
                    nextDepartures_ = input.readMessage(NextDepartures.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(nextDepartures_);
                      nextDepartures_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()));
              } finally {
              }
            }
          }
          // The stream-merge path also falls through into this case once its loop ends.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Same double-checked lazy creation as TransitResponse, locking on this class instead.
            if (PARSER == null) {   synchronized (MultiNextDeparture.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      MultiNextDeparture>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      public static final MultiNextDeparture DEFAULT_INSTANCE;
      static {
        // Built once when the class loads. It is frozen right away so shared readers never see a
        // change.
        DEFAULT_INSTANCE = new MultiNextDeparture();
        // Runs the MAKE_IMMUTABLE operation; with no repeated fields there is nothing further to
        // freeze.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static MultiNextDeparture getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Lazily filled by GET_PARSER; volatile for the double-checked lock.
       */
      public static volatile Parser<MultiNextDeparture> PARSER;

      public static Parser<MultiNextDeparture> parser() {
        // Goes through GET_PARSER, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view shared by MultiNextDeparture and its Builder; both getters return defaults
     * rather than null.
     */
    public interface MultiNextDepartureOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>Stn stn = 1;</code>
       */
      boolean hasStn();
      /**
       * <code>Stn stn = 1;</code>
       */
      Stn getStn();

      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      boolean hasNextDepartures();
      /**
       * <code>NextDepartures next_departures = 2;</code>
       */
      NextDepartures getNextDepartures();
    }
  }

}
