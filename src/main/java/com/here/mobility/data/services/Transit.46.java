/*
 * Defines protocol-buffer lite messages for a transit response: TransitResponse, whose builder
 * exposes one message field, data, of type Res, and Arr, which carries a wrapped string platform,
 * a UTF-8 time string and five nested message fields numbered 3 to 7. Each builder wraps a message
 * instance and calls copyOnWrite before every change, then hands the change to a private mutator
 * of the same name on that instance. Bytes enter Arr through the MERGE_FROM_STREAM branch of
 * dynamicMethod, which the static parseFrom methods reach through the library. They leave through
 * getSerializedSize and writeTo, which emit fields in number order and skip unset ones. The parser
 * is created lazily and then shared.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class; in the code shown it declares nothing but the nested message types, so it
 * serves only as their namespace.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its builder, so callers can read data from either
   * without caring which one they hold.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Message whose one exposed field, data, holds a Res; presence is reported by hasData rather
   * than by comparing against a default.
   */
  public static final class TransitResponse extends
      GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Parser shared by all TransitResponse instances; volatile so a value published by one thread
     * is seen fully by the others.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Empty message that each new TransitResponse.Builder starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Mutable front for TransitResponse; each mutator copies the wrapped instance before changing
     * it and returns this, so calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private, so builders can only be created from inside TransitResponse; each one starts from
       * DEFAULT_INSTANCE.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite gives the builder its own instance first, so neither a message already
        // returned from build nor the shared default is changed by clearData.
        copyOnWrite();
        instance.clearData();
        return this;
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
       * Combines value with the current data instead of replacing it; how the fields combine is
       * decided by the message's own mergeData.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * Read-only view of Arr used by both Arr and Arr.Builder; each message-typed field pairs a
     * getter with a has method, while time has none because an empty string counts as unset.
     */
    public interface ArrOrBuilder extends
        MessageLiteOrBuilder {

      StringValue getPlatform();

      boolean hasPlatform();

      String getTime();

      ByteString
          getTimeBytes();

      TransitResponse.RT getRt();

      boolean hasRt();

      TransitResponse.Addr getAddr();

      boolean hasAddr();

      TransitResponse.Stn getStn();

      boolean hasStn();

      TransitResponse.AP getAp();

      boolean hasAp();

      TransitResponse.Activities getActivities();

      boolean hasActivities();
    }

    /**
     * Message with seven fields: platform (1), time (2), and rt, addr, stn, ap and activities (3
     * to 7). Message fields are null while unset, and time uses the empty string for the same
     * purpose.
     */
    public static final class Arr extends
        GeneratedMessageLite<
            Arr, Arr.Builder> implements
        ArrOrBuilder {

      /**
       * Builder for Arr; every mutator follows one pattern: call copyOnWrite, delegate to the
       * private method of the same name on instance, and return this.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Arr, Builder> implements
          ArrOrBuilder {
        /**
         * Inside Arr, DEFAULT_INSTANCE resolves to Arr's own default instance, the innermost one
         * in scope, not to TransitResponse's.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public StringValue getPlatform() {
          return instance.getPlatform();
        }

        public Builder setPlatform(StringValue value) {
          copyOnWrite();
          instance.setPlatform(value);
          return this;
        }

        /**
         * The message's setPlatform builds builderForValue at once, so later changes to that
         * builder do not reach this Arr.
         */
        public Builder setPlatform(
            StringValue.Builder builderForValue) {
          copyOnWrite();
          instance.setPlatform(builderForValue);
          return this;
        }

        /**
         * Merges into an existing platform field by field; when none is set, value is stored as it
         * is.
         */
        public Builder mergePlatform(StringValue value) {
          copyOnWrite();
          instance.mergePlatform(value);
          return this;
        }

        /**
         * Resets platform to null, so hasPlatform turns false and the field is no longer written.
         */
        public Builder clearPlatform() {
          copyOnWrite();
          instance.clearPlatform();
          return this;
        }

        @java.lang.Override
        public boolean hasPlatform() {
          return instance.hasPlatform();
        }

        @java.lang.Override
        public String getTime() {
          return instance.getTime();
        }

        @java.lang.Override
        public ByteString
            getTimeBytes() {
          return instance.getTimeBytes();
        }

        /**
         * A null value is rejected by the message's setTime only after copyOnWrite has already
         * run.
         */
        public Builder setTime(
            String value) {
          copyOnWrite();
          instance.setTime(value);
          return this;
        }

        public Builder clearTime() {
          copyOnWrite();
          instance.clearTime();
          return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected by the message's setTimeBytes before
         * anything is stored.
         */
        public Builder setTimeBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTimeBytes(value);
          return this;
        }

        @java.lang.Override
        public TransitResponse.RT getRt() {
          return instance.getRt();
        }

        public Builder setRt(TransitResponse.RT value) {
          copyOnWrite();
          instance.setRt(value);
          return this;
        }

        public Builder setRt(
            TransitResponse.RT.Builder builderForValue) {
          copyOnWrite();
          instance.setRt(builderForValue);
          return this;
        }

        /**
         * Uses the same rule as platform: an rt that is unset, or is the shared default, is
         * replaced by value; otherwise the fields of value are merged over it.
         */
        public Builder mergeRt(TransitResponse.RT value) {
          copyOnWrite();
          instance.mergeRt(value);
          return this;
        }

        public Builder clearRt() {
          copyOnWrite();
          instance.clearRt();
          return this;
        }

        @java.lang.Override
        public boolean hasRt() {
          return instance.hasRt();
        }

        @java.lang.Override
        public TransitResponse.Addr getAddr() {
          return instance.getAddr();
        }

        /**
         * Rejects null through the message's setAddr; to unset the field, use clearAddr.
         */
        public Builder setAddr(TransitResponse.Addr value) {
          copyOnWrite();
          instance.setAddr(value);
          return this;
        }

        public Builder setAddr(
            TransitResponse.Addr.Builder builderForValue) {
          copyOnWrite();
          instance.setAddr(builderForValue);
          return this;
        }

        public Builder mergeAddr(TransitResponse.Addr value) {
          copyOnWrite();
          instance.mergeAddr(value);
          return this;
        }

        public Builder clearAddr() {
          copyOnWrite();
          instance.clearAddr();
          return this;
        }

        @java.lang.Override
        public boolean hasAddr() {
          return instance.hasAddr();
        }

        @java.lang.Override
        public TransitResponse.Stn getStn() {
          return instance.getStn();
        }

        public Builder setStn(TransitResponse.Stn value) {
          copyOnWrite();
          instance.setStn(value);
          return this;
        }

        public Builder setStn(
            TransitResponse.Stn.Builder builderForValue) {
          copyOnWrite();
          instance.setStn(builderForValue);
          return this;
        }

        public Builder mergeStn(TransitResponse.Stn value) {
          copyOnWrite();
          instance.mergeStn(value);
          return this;
        }

        public Builder clearStn() {
          copyOnWrite();
          instance.clearStn();
          return this;
        }

        @java.lang.Override
        public boolean hasStn() {
          return instance.hasStn();
        }

        @java.lang.Override
        public TransitResponse.AP getAp() {
          return instance.getAp();
        }

        public Builder setAp(TransitResponse.AP value) {
          copyOnWrite();
          instance.setAp(value);
          return this;
        }

        public Builder setAp(
            TransitResponse.AP.Builder builderForValue) {
          copyOnWrite();
          instance.setAp(builderForValue);
          return this;
        }

        public Builder mergeAp(TransitResponse.AP value) {
          copyOnWrite();
          instance.mergeAp(value);
          return this;
        }

        public Builder clearAp() {
          // Leaves ap null, so getAp falls back to the default AP and writeTo omits field 6.
          copyOnWrite();
          instance.clearAp();
          return this;
        }

        @java.lang.Override
        public boolean hasAp() {
          return instance.hasAp();
        }

        @java.lang.Override
        public TransitResponse.Activities getActivities() {
          return instance.getActivities();
        }

        public Builder setActivities(TransitResponse.Activities value) {
          copyOnWrite();
          instance.setActivities(value);
          return this;
        }

        public Builder setActivities(
            TransitResponse.Activities.Builder builderForValue) {
          copyOnWrite();
          instance.setActivities(builderForValue);
          return this;
        }

        /**
         * The message's mergeActivities decides whether to merge or to store value as is,
         * depending on whether activities is already set.
         */
        public Builder mergeActivities(TransitResponse.Activities value) {
          copyOnWrite();
          instance.mergeActivities(value);
          return this;
        }

        public Builder clearActivities() {
          copyOnWrite();
          instance.clearActivities();
          return this;
        }

        @java.lang.Override
        public boolean hasActivities() {
          return instance.hasActivities();
        }
      }
      /**
       * Single entry point through which the protobuf library asks Arr for operations it cannot
       * perform generically: creating instances and builders, visiting, parsing and supplying the
       * parser. Any other request throws UnsupportedOperationException.
       */
      @java.lang.Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          // Fresh mutable instance, used for copyOnWrite and parsing so that DEFAULT_INSTANCE
          // itself is not written.
          case NEW_MUTABLE_INSTANCE: {
            return new Arr();
          }
          // A non-null result reports the message as initialized; Arr has no required fields, so
          // there is nothing to check.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Nothing to freeze: Arr has no repeated or map fields, only references that are
          // replaced whole.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Applies the supplied visitor to each pair of fields from this and other and stores
          // each result here, so one walk serves whatever the visitor does, such as merging.
          case VISIT: {
            GeneratedMessageLite.Visitor visitor =
                (GeneratedMessageLite.Visitor) arg0;
            Arr other = (Arr) arg1;
            platform_ = visitor.visitMessage(platform_, other.platform_);
            // For strings, presence is passed explicitly as non-emptiness, matching how writeTo
            // decides whether to emit time.
            time_ = visitor.visitString(
                !time_.isEmpty(), time_,
                !other.time_.isEmpty(), other.time_);
            rt_ = visitor.visitMessage(rt_, other.rt_);
            addr_ = visitor.visitMessage(addr_, other.addr_);
            stn_ = visitor.visitMessage(stn_, other.stn_);
            ap_ = visitor.visitMessage(ap_, other.ap_);
            activities_ = visitor.visitMessage(activities_, other.activities_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            // Parsing mutates this instance in place; fields absent from the input keep their
            // current values.
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            // Reads tags until tag 0 ends the input or skipField reports an end-group tag.
            while (!done) {
              try {
                // A tag is (field number << 3) | wire type; 0 marks the end of the input.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. The
                  // same rule gives 18, 26, 34, 42, 50 and 58 for fields 2 to 7.
                  case 10: {
                    // If platform is already set, by an earlier occurrence of field 1 or a prior
                    // merge, the newly read message is merged over the old one, so repeated
                    // occurrences combine instead of the last one winning.
                    StringValue.Builder subBuilder = null;
                    if (platform_ != null) {
                      subBuilder = platform_.toBuilder();
                    }
                    platform_ = input.readMessage(StringValue.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(platform_);
                      platform_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 18: {
                    // Rejects time bytes that are not valid UTF-8; a repeated field 2 simply
                    // overwrites, so the last value read wins.
                    String s = input.readStringRequireUtf8();

                    time_ = s;
                    break;
                  }
                  case 26: {
                    // Applies the same merge-on-repeat handling as platform to rt; the following
                    // cases do the same for addr, stn, ap and activities.
                    TransitResponse.RT.Builder subBuilder = null;
                    if (rt_ != null) {
                      subBuilder = rt_.toBuilder();
                    }
                    rt_ = input.readMessage(TransitResponse.RT.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(rt_);
                      rt_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 34: {
                    TransitResponse.Addr.Builder subBuilder = null;
                    if (addr_ != null) {
                      subBuilder = addr_.toBuilder();
                    }
                    addr_ = input.readMessage(TransitResponse.Addr.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(addr_);
                      addr_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 42: {
                    TransitResponse.Stn.Builder subBuilder = null;
                    if (stn_ != null) {
                      subBuilder = stn_.toBuilder();
                    }
                    stn_ = input.readMessage(TransitResponse.Stn.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(stn_);
                      stn_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 50: {
                    TransitResponse.AP.Builder subBuilder = null;
                    if (ap_ != null) {
                      subBuilder = ap_.toBuilder();
                    }
                    ap_ = input.readMessage(TransitResponse.AP.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(ap_);
                      ap_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 58: {
                    TransitResponse.Activities.Builder subBuilder = null;
                    if (activities_ != null) {
                      subBuilder = activities_.toBuilder();
                    }
                    activities_ = input.readMessage(TransitResponse.Activities.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(activities_);
                      activities_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  default: {
                    // Unknown fields are skipped and dropped, not kept; skipField returns false at
                    // an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in a
                // RuntimeException.
                throw new RuntimeException(e);
              } catch (IOException e) {
                // Plain I/O failures are first turned into InvalidProtocolBufferException, so both
                // catch arms produce the same cause type.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()));
              } finally {
              }
            }
          }
          // MERGE_FROM_STREAM has no return of its own; once its loop ends, control falls through
          // to here and returns DEFAULT_INSTANCE.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking: the unsynchronized test keeps the common path free of locks,
            // the second test under the lock stops two threads from each creating a parser, and
            // volatile on PARSER makes the published value visible.
            if (PARSER == null) {    synchronized (Arr.class) {
              if (PARSER == null) {
                // This parser creates messages from DEFAULT_INSTANCE and fills them through the
                // MERGE_FROM_STREAM branch above.
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Arr>(
                    DEFAULT_INSTANCE);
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


      public static final int PLATFORM_FIELD_NUMBER = 1;
      /**
       * Null means unset; getPlatform substitutes the default StringValue, while hasPlatform,
       * getSerializedSize and writeTo all test this field directly.
       */
      public StringValue platform_;
      @java.lang.Override
      public StringValue getPlatform() {
        return platform_ == null ? StringValue.getDefaultInstance() : platform_;
      }
      /**
       * Rejects null; to unset the field, use clearPlatform.
       */
      private void setPlatform(StringValue value) {
        if (value == null) {
          throw new NullPointerException();
        }
        platform_ = value;

      }
      private void setPlatform(
          StringValue.Builder builderForValue) {
        platform_ = builderForValue.build();

      }
      /**
       * Example: if platform holds "A" and value holds "B", the result holds "B", because a
       * non-empty string in value overrides; if value is empty, "A" stays. If platform is null or
       * the shared default, value is stored unchanged, with no null check.
       */
      private void mergePlatform(StringValue value) {
        if (platform_ != null &&
            platform_ != StringValue.getDefaultInstance()) {
          platform_ =
            StringValue.newBuilder(platform_).mergeFrom(value).buildPartial();
        } else {
          platform_ = value;
        }

      }
      private void clearPlatform() {  platform_ = null;

      }
      @java.lang.Override
      public boolean hasPlatform() {
        // True even when platform was set to an empty StringValue, since presence here is only the
        // reference being non-null.
        return platform_ != null;
      }

      public static final int TIME_FIELD_NUMBER = 2;
      /**
       * Starts as the empty string, which also means unset: clearTime restores it, and
       * getSerializedSize and writeTo skip it.
       */
      public String time_ = "";
      @java.lang.Override
      public String getTime() {
        return time_;
      }
      @java.lang.Override
      public ByteString
          getTimeBytes() {
        return ByteString.copyFromUtf8(time_);
      }
      private void setTime(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        time_ = value;
      }
      private void clearTime() {

        // The default instance's time is the empty string it was built with, so this resets time
        // to "".
        time_ = getDefaultInstance().getTime();
      }
      private void setTimeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Throws before time_ changes if value is not valid UTF-8, leaving the previous time in
        // place.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        time_ = value.toStringUtf8();

      }

      public static final int RT_FIELD_NUMBER = 3;
      public TransitResponse.RT rt_;
      @java.lang.Override
      public TransitResponse.RT getRt() {
        return rt_ == null ? TransitResponse.RT.getDefaultInstance() : rt_;
      }
      private void setRt(TransitResponse.RT value) {
        if (value == null) {
          throw new NullPointerException();
        }
        rt_ = value;

      }
      private void setRt(
          TransitResponse.RT.Builder builderForValue) {
        rt_ = builderForValue.build();

      }
      /**
       * The identity check against the shared default avoids building a merged copy when nothing
       * is set yet; value simply takes its place.
       */
      private void mergeRt(TransitResponse.RT value) {
        if (rt_ != null &&
            rt_ != TransitResponse.RT.getDefaultInstance()) {
          rt_ =
            TransitResponse.RT.newBuilder(rt_).mergeFrom(value).buildPartial();
        } else {
          rt_ = value;
        }

      }
      private void clearRt() {  rt_ = null;

      }
      @java.lang.Override
      public boolean hasRt() {
        return rt_ != null;
      }

      public static final int ADDR_FIELD_NUMBER = 4;
      public TransitResponse.Addr addr_;
      @java.lang.Override
      public TransitResponse.Addr getAddr() {
        return addr_ == null ? TransitResponse.Addr.getDefaultInstance() : addr_;
      }
      private void setAddr(TransitResponse.Addr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        addr_ = value;

      }
      private void setAddr(
          TransitResponse.Addr.Builder builderForValue) {
        addr_ = builderForValue.build();

      }
      private void mergeAddr(TransitResponse.Addr value) {
        if (addr_ != null &&
            addr_ != TransitResponse.Addr.getDefaultInstance()) {
          addr_ =
            TransitResponse.Addr.newBuilder(addr_).mergeFrom(value).buildPartial();
        } else {
          addr_ = value;
        }

      }
      private void clearAddr() {  addr_ = null;

      }
      @java.lang.Override
      public boolean hasAddr() {
        return addr_ != null;
      }

      public static final int STN_FIELD_NUMBER = 5;
      public TransitResponse.Stn stn_;
      @java.lang.Override
      public TransitResponse.Stn getStn() {
        return stn_ == null ? TransitResponse.Stn.getDefaultInstance() : stn_;
      }
      private void setStn(TransitResponse.Stn value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stn_ = value;

      }
      private void setStn(
          TransitResponse.Stn.Builder builderForValue) {
        stn_ = builderForValue.build();

      }
      private void mergeStn(TransitResponse.Stn value) {
        if (stn_ != null &&
            stn_ != TransitResponse.Stn.getDefaultInstance()) {
          stn_ =
            TransitResponse.Stn.newBuilder(stn_).mergeFrom(value).buildPartial();
        } else {
          stn_ = value;
        }

      }
      private void clearStn() {  stn_ = null;

      }
      @java.lang.Override
      public boolean hasStn() {
        return stn_ != null;
      }

      public static final int AP_FIELD_NUMBER = 6;
      public TransitResponse.AP ap_;
      @java.lang.Override
      public TransitResponse.AP getAp() {
        return ap_ == null ? TransitResponse.AP.getDefaultInstance() : ap_;
      }
      private void setAp(TransitResponse.AP value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ap_ = value;

      }
      private void setAp(
          TransitResponse.AP.Builder builderForValue) {
        ap_ = builderForValue.build();

      }
      private void mergeAp(TransitResponse.AP value) {
        if (ap_ != null &&
            ap_ != TransitResponse.AP.getDefaultInstance()) {
          ap_ =
            TransitResponse.AP.newBuilder(ap_).mergeFrom(value).buildPartial();
        } else {
          ap_ = value;
        }

      }
      private void clearAp() {  ap_ = null;

      }
      @java.lang.Override
      public boolean hasAp() {
        return ap_ != null;
      }

      public static final int ACTIVITIES_FIELD_NUMBER = 7;
      public TransitResponse.Activities activities_;
      @java.lang.Override
      public TransitResponse.Activities getActivities() {
        return activities_ == null ? TransitResponse.Activities.getDefaultInstance() : activities_;
      }
      private void setActivities(TransitResponse.Activities value) {
        if (value == null) {
          throw new NullPointerException();
        }
        activities_ = value;

      }
      private void setActivities(
          TransitResponse.Activities.Builder builderForValue) {
        activities_ = builderForValue.build();

      }
      private void mergeActivities(TransitResponse.Activities value) {
        if (activities_ != null &&
            activities_ != TransitResponse.Activities.getDefaultInstance()) {
          activities_ =
            TransitResponse.Activities.newBuilder(activities_).mergeFrom(value).buildPartial();
        } else {
          activities_ = value;
        }

      }
      private void clearActivities() {  activities_ = null;

      }
      @java.lang.Override
      public boolean hasActivities() {
        return activities_ != null;
      }

      @java.lang.Override
      public int getSerializedSize() {
        // A value of -1 means not yet computed; once a size is stored, later calls return it
        // without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        // Each present field adds its tag, length prefix and body. Example: an empty platform
        // costs 2 bytes (1 tag, 1 zero length), and time "12:00" costs 7 (1 tag, 1 length, 5
        // bytes).
        if (platform_ != null) {
          size += CodedOutputStream.computeMessageSize(1, getPlatform());
        }
        // Uses the same non-empty test as writeTo, so the counted size matches the bytes written.
        if (!time_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getTime());
        }
        if (rt_ != null) {
          size += CodedOutputStream.computeMessageSize(3, getRt());
        }
        if (addr_ != null) {
          size += CodedOutputStream.computeMessageSize(4, getAddr());
        }
        if (stn_ != null) {
          size += CodedOutputStream.computeMessageSize(5, getStn());
        }
        if (ap_ != null) {
          size += CodedOutputStream.computeMessageSize(6, getAp());
        }
        if (activities_ != null) {
          size += CodedOutputStream.computeMessageSize(7, getActivities());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Writes fields in ascending number order, each under the presence test used by
       * getSerializedSize; every message field is non-null when written, so its getter returns the
       * stored value rather than the default substitute.
       */
      @java.lang.Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (platform_ != null) {
          output.writeMessage(1, getPlatform());
        }
        if (!time_.isEmpty()) {
          output.writeString(2, getTime());
        }
        if (rt_ != null) {
          output.writeMessage(3, getRt());
        }
        if (addr_ != null) {
          output.writeMessage(4, getAddr());
        }
        if (stn_ != null) {
          output.writeMessage(5, getStn());
        }
        if (ap_ != null) {
          output.writeMessage(6, getAp());
        }
        if (activities_ != null) {
          output.writeMessage(7, getActivities());
        }
      }


      /**
       * Each parseFrom overload delegates to the library with DEFAULT_INSTANCE as the template for
       * the result type; overloads with an ExtensionRegistryLite pass it on to the parse.
       */
      public static TransitResponse.Arr parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static TransitResponse.Arr parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TransitResponse.Arr parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static TransitResponse.Arr parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TransitResponse.Arr parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static TransitResponse.Arr parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first and then exactly that many bytes, so several Arr
       * messages can be read one after another from the same stream.
       */
      public static TransitResponse.Arr parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static TransitResponse.Arr parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TransitResponse.Arr parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static TransitResponse.Arr parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Returns a builder starting from the empty message.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies prototype's fields into a new builder via mergeFrom, so every set field of
       * prototype carries over.
       */
      public static Builder newBuilder(TransitResponse.Arr prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Assigned and made immutable in the static block below, before any getDefaultInstance,
       * parser or builder call can see it.
       */
      public static final TransitResponse.Arr DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new TransitResponse.Arr();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static TransitResponse.Arr getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Created on the first GET_PARSER request and shared after that; volatile for the
       * double-checked locking in dynamicMethod.
       */
      public static volatile Parser<TransitResponse.Arr> PARSER;

      /**
       * Goes through getParserForType, which ends in the GET_PARSER branch of dynamicMethod.
       */
      public static Parser<TransitResponse.Arr> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

  }

}
