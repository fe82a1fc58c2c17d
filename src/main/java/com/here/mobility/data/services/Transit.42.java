package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import f.g.e.b0;
import f.g.e.s0;

/**
 * Outer holder for the transit message types; it declares no state of its own.
 */
public final class Transit {

  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasData();

    TransitResponse.Res getData();
  }

  public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        // A new builder starts from the shared default instance, so nothing is written until the
        // first mutating call copies it.
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // Every mutator calls copyOnWrite() first, so the default instance or an already-built
        // message is never changed in place.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads go straight to the current instance without copying, since they change nothing.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Merging combines the given value with any existing data field rather than replacing it
       * outright.
       */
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
        // A null value is rejected here, before assignment, so the field never holds null through
        // this setter.
        if (value == null) {
          throw new NullPointerException();
        }
        tweetId_ = value;
      }
      private void setTweetId(s0.b builderForValue) {
        // This overload stores the message produced by build(), not the builder itself.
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
