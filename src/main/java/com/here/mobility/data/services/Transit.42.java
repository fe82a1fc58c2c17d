/*
 * Defines protobuf-lite message classes for a transit response. TransitResponse carries one
 * optional message field, data_ of type Res, which writeTo emits as field 1 and the parsing branch
 * of dynamicMethod reads back. The nested Builder copies its instance through copyOnWrite before
 * calling the message's private setters, so messages it has already built are not changed. The
 * nested At message holds seven message-typed fields, each with a setter that rejects null and an
 * overload that stores the result of a builder's build().
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import f.g.e.b0;
import f.g.e.s0;

public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can check and read data
   * without knowing which one they hold.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasData();

    TransitResponse.Res getData();
  }

  public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
    /**
     * Created lazily by the ordinal-7 branch of dynamicMethod, and volatile so that the
     * double-checked locking there publishes a fully built parser.
     */
    public static volatile com.google.protobuf.Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the field is absent. It is distinct from holding the default Res, which hasData
     * reports as present.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Never returns null. An absent field reads as the shared default Res.
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * Merging into an absent or default value just takes the argument as it is. Otherwise the
     * argument's set fields are layered over the current ones in a new Res.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ = Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      data_ = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (data_ != null) {
        // Nothing is written when the field is absent, so an empty message serializes to zero
        // bytes.
        output.writeMessage(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed. The first call stores its result and later calls return
      // it directly.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Branches are chosen by the ordinal of the MethodToInvoke constant. Ordinal 6 and the
      // completed parse fall through to return DEFAULT_INSTANCE after the switch.
      switch (method.ordinal()) {
        case 0:
          return DEFAULT_INSTANCE;
        case 1: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          // The visitor decides how this message's data_ combines with the other message's data_.
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case 2: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag of 0 means the input is exhausted, which ends the loop.
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 10 is field number 1 shifted left by three, OR'd with wire type 2
                // (length-delimited): (1 << 3) | 2 = 10.
                if (tag == 10) {
                  Res.Builder subBuilder;
                  // When field 1 appears more than once, the later occurrence is merged into the
                  // earlier value rather than replacing it.
                  if (data_ != null) {
                    subBuilder = (Res.Builder) data_.toBuilder();
                  } else {
                    subBuilder = null;
                  }
                  data_ = input.readMessage(Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Unknown fields are skipped. A false result, such as an end-group tag, stops
                // parsing.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              // Plain I/O failures are rethrown as InvalidProtocolBufferException wrapped in a
              // RuntimeException, the same shape as a malformed-input error.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()));
            }
          }
          break;
        }
        case 3:
          return null;
        case 4:
          return new TransitResponse();
        case 5:
          return new Builder();
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TransitResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite gives the builder its own instance before the private mutator runs, so a
        // message returned by an earlier build() keeps its data.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(res);
        return this;
      }

      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builder);
        return this;
      }

      public Builder setData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).setData(res);
        return this;
      }
    }

    public static final class At extends GeneratedMessageLite<At, At.Builder> implements AtOrBuilder {
      public s0 tweetId_;
      private void setTweetId(s0 value) {
        // Like TransitResponse.setData, null is rejected up front, so each field is either unset
        // or holds a real value. The same check repeats for every field below.
        if (value == null) {
          throw new NullPointerException();
        }
        tweetId_ = value;
      }
      /**
       * Stores whatever build() returns on the given builder, with no null check of its own.
       */
      private void setTweetId(s0.b builderForValue) {
        tweetId_ = builderForValue.build();
      }

      public s0 tweetUser_;
      private void setTweetUser(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tweetUser_ = value;
      }
      private void setTweetUser(s0.b builderForValue) {
        tweetUser_ = builderForValue.build();
      }

      public s0 tweetFullName_;
      private void setTweetFullName(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tweetFullName_ = value;
      }
      private void setTweetFullName(s0.b builderForValue) {
        tweetFullName_ = builderForValue.build();
      }

      public s0 tweetTime_;
      private void setTweetTime(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tweetTime_ = value;
      }
      private void setTweetTime(s0.b builderForValue) {
        tweetTime_ = builderForValue.build();
      }

      public s0 tweetAvatar_;
      private void setTweetAvatar(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tweetAvatar_ = value;
      }
      private void setTweetAvatar(s0.b builderForValue) {
        tweetAvatar_ = builderForValue.build();
      }

      public s0 textColor_;
      private void setTextColor(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        textColor_ = value;
      }
      private void setTextColor(s0.b builderForValue) {
        textColor_ = builderForValue.build();
      }

      public b0 uberSurgeMultiplier_;
      private void setUberSurgeMultiplier(b0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        uberSurgeMultiplier_ = value;
      }
      private void setUberSurgeMultiplier(b0.b builderForValue) {
        uberSurgeMultiplier_ = builderForValue.build();
      }
    }
  }
}
