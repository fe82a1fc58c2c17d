/*
 * Defines two protocol buffer lite messages: MetaInfo, which holds up to two optional sub-messages
 * (a UserInfoProto.UserInfo and a FeatureSource), and FeatureSource, which holds one boolean flag.
 * Each message exposes its values through getters, while all changes go through a nested Builder
 * that calls copyOnWrite and then uses the message's private setters. Serialization writes only
 * fields that are present or not at their default, and the byte count is cached after it is first
 * computed. Parsing, builder creation and merging are routed by the protobuf runtime through
 * dynamicMethod, which reads tags from a CodedInputStream and keeps one lazily created parser per
 * type based on the immutable DEFAULT_INSTANCE.
 */
package com.here.mobility.sdk.protos.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final  class MetaInfoProto {
  /**
   * The body is empty, so registering extensions for these messages leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view implemented by both MetaInfo and its Builder, so callers can query either one
   * without knowing which they hold.
   */
  public interface MetaInfoOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasUserInfo();
    UserInfoProto.UserInfo getUserInfo();

    boolean hasFeature();
    FeatureSource getFeature();
  }
  /**
   * Presence of each sub-message is tracked by whether its field is null rather than by a separate
   * bit.
   */
  public static final  class MetaInfo extends
      GeneratedMessageLite<
        MetaInfo, MetaInfo.Builder> implements
      MetaInfoOrBuilder {
    /**
     * These constants match the literal field numbers used in writeTo, getSerializedSize and the
     * tag cases of dynamicMethod, but those places do not read the constants, so changing a
     * constant alone changes nothing on the wire.
     */
    public static final int USER_INFO_FIELD_NUMBER = 1;
    /**
     * Null means absent; hasUserInfo and writeTo test exactly this, while getUserInfo hides it by
     * returning the default instance.
     */
    public UserInfoProto.UserInfo userInfo_;
    public boolean hasUserInfo() {
      return userInfo_ != null;
    }
    public UserInfoProto.UserInfo getUserInfo() {
      // Never returns null: an absent field yields the shared default UserInfo, so only
      // hasUserInfo can tell an absent field from an empty one.
      return userInfo_ == null ? UserInfoProto.UserInfo.getDefaultInstance() : userInfo_;
    }
    /**
     * Rejects null with NullPointerException so that null keeps its meaning of absent.
     */
    private void setUserInfo(UserInfoProto.UserInfo value) {
      if (value == null) {
    	  throw new NullPointerException();
      }
      userInfo_ = value;
      
      }
    /**
     * Stores the message built from builderForValue at the time of this call.
     */
    private void setUserInfo( UserInfoProto.UserInfo.Builder builderForValue) {
      userInfo_ =  builderForValue.build();
      
    }
    /**
     * When a non-default value is already present, the two are merged field by field: existing
     * user info with field A set, merged with a value that sets field B, ends up with both set,
     * and the incoming value wins where both set the same singular field. If the field is absent
     * or is the default instance, the incoming value is stored as it is.
     */
    private void mergeUserInfo(UserInfoProto.UserInfo value) {
      if (userInfo_ != null &&
          userInfo_ != UserInfoProto.UserInfo.getDefaultInstance()) {
        // buildPartial keeps the merged result without checking that required fields are set.
        userInfo_ =
          UserInfoProto.UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
      } else {
        userInfo_ = value;
      }
      
    }
    /**
     * Resetting to null makes hasUserInfo false and drops field 1 from writeTo and
     * getSerializedSize.
     */
    private void clearUserInfo() {  userInfo_ = null;
      
    }

    public static final int FEATURE_FIELD_NUMBER = 2;
    /**
     * Null means absent, the same convention as userInfo_.
     */
    public FeatureSource feature_;
    public boolean hasFeature() {
      return feature_ != null;
    }
    public FeatureSource getFeature() {
      // Like getUserInfo, returns the shared default FeatureSource when the field is absent, so an
      // absent feature reads as ppoi false.
      return feature_ == null ? FeatureSource.getDefaultInstance() : feature_;
    }
    private void setFeature(FeatureSource value) {
      if (value == null) {
    	  throw new NullPointerException();
      }
      feature_ = value;
      
      }
    private void setFeature( FeatureSource.Builder builderForValue) {
      feature_ =  builderForValue.build();
      
    }
    /**
     * Uses the same rule as mergeUserInfo: values are merged only into an existing non-default
     * FeatureSource, and otherwise the incoming value replaces the field.
     */
    private void mergeFeature(FeatureSource value) {
      if (feature_ != null &&
          feature_ != FeatureSource.getDefaultInstance()) {
        feature_ =
          FeatureSource.newBuilder(feature_).mergeFrom(value).buildPartial();
      } else {
        feature_ = value;
      }
      
    }
    private void clearFeature() {  feature_ = null;
      
    }

    /**
     * Writes field 1 and then field 2, each as a length-prefixed nested message, and skips any
     * field that is null; an empty MetaInfo therefore serializes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (userInfo_ != null) {
        output.writeMessage(1, getUserInfo());
      }
      if (feature_ != null) {
        output.writeMessage(2, getFeature());
      }
    }

    public int getSerializedSize() {
      // A cached value other than -1 is returned directly, so the result is correct only if the
      // message is not changed after its size is first computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (userInfo_ != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own
        // serialized size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getUserInfo());
      }
      if (feature_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFeature());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE so the runtime knows which message type to
     * create; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static MetaInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one MetaInfo, so
     * several messages can be read one after another from the same stream.
     */
    public static MetaInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {

      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so a new builder has both fields absent.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a fresh builder and leaves the prototype
     * unchanged.
     */
    public static Builder newBuilder(MetaInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite first so a message already returned by build is not modified,
     * then delegates to the private method of the same name on instance and returns this for
     * chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MetaInfo, Builder> implements
        MetaInfoOrBuilder {
      // Construct using com.here.mobility.sdk.protos.common.MetaInfoProto.MetaInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Getters read instance directly without copyOnWrite because they change nothing.
       */
      public boolean hasUserInfo() {
        return instance.hasUserInfo();
      }
      public UserInfoProto.UserInfo getUserInfo() {
        return instance.getUserInfo();
      }
      public Builder setUserInfo(UserInfoProto.UserInfo value) {
        copyOnWrite();
        instance.setUserInfo(value);
        return this;
      }
      public Builder setUserInfo(
          UserInfoProto.UserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUserInfo(builderForValue);
        return this;
      }
      public Builder mergeUserInfo(UserInfoProto.UserInfo value) {
        copyOnWrite();
        instance.mergeUserInfo(value);
        return this;
      }
      public Builder clearUserInfo()  {
        copyOnWrite();
        instance.clearUserInfo();
        return this;
      }

      public boolean hasFeature() {
        return instance.hasFeature();
      }
      public FeatureSource getFeature() {
        return instance.getFeature();
      }
      public Builder setFeature(FeatureSource value) {
        copyOnWrite();
        instance.setFeature(value);
        return this;
      }
      public Builder setFeature(
          FeatureSource.Builder builderForValue) {
        copyOnWrite();
        instance.setFeature(builderForValue);
        return this;
      }
      public Builder mergeFeature(FeatureSource value) {
        copyOnWrite();
        instance.mergeFeature(value);
        return this;
      }
      public Builder clearFeature()  {
        copyOnWrite();
        instance.clearFeature();
        return this;
      }

    }
    // Dispatches the message operations requested by the protobuf runtime.
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new mutable instance with both fields absent, used by the runtime as the target for
          // parsing and building.
          return new MetaInfo();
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
          // Runs one visitor over this message and other, field by field, and writes each result
          // back into this instance, so the meaning of the operation (for example, merging) comes
          // from the visitor the runtime passes.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          MetaInfo other = (MetaInfo) arg1;
          userInfo_ = visitor.visitMessage(userInfo_, other.userInfo_);
          feature_ = visitor.visitMessage(feature_, other.feature_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tags until the end of input (tag 0) or until skipField reports an end-group tag.
          // Each tag is (field number << 3) | wire type, so 10 is field 1 and 18 is field 2, both
          // with wire type 2 (length-delimited).
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and discarded, not kept on the message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // If user info was already read earlier in the stream, the new occurrence is
                  // merged into it instead of replacing it, which is the protobuf rule for a
                  // singular message field that appears more than once.
                  UserInfoProto.UserInfo.Builder subBuilder = null;
                  if (userInfo_ != null) {
                    subBuilder = (UserInfoProto.UserInfo.Builder) userInfo_.toBuilder();
                  }
                  userInfo_ = input.readMessage(UserInfoProto.UserInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(userInfo_);
                    userInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 18: {
                  // Same merge-on-repeat handling as field 1, applied to the feature sub-message.
                  FeatureSource.Builder subBuilder = null;
                  if (feature_ != null) {
                    subBuilder = (FeatureSource.Builder) feature_.toBuilder();
                  }
                  feature_ = input.readMessage(FeatureSource.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(feature_);
                    feature_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Errors are wrapped in RuntimeException because dynamicMethod declares no checked
              // exceptions; plain I/O errors are first turned into InvalidProtocolBufferException
              // with the same message.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            } finally {
            }
          }
        }
        // Reached both directly and by falling through from MERGE_FROM_STREAM once its loop ends,
        // so a finished parse also returns the shared default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: because PARSER is volatile, a thread that sees it non-null
          // also sees a fully built parser, and the lock makes sure at most one parser is created.
          if (PARSER == null) {            synchronized (MetaInfo.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any operation that none of the cases above handles is rejected here.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared immutable empty message, used as the starting point for every builder and as the
     * prototype in every parse call.
     */
    public static final MetaInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MetaInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MetaInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<MetaInfo> PARSER;

    public static Parser<MetaInfo> parser() {
      // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so all callers
      // share the one lazily created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FeatureSourceOrBuilder extends
      MessageLiteOrBuilder {

    boolean getPpoi();
  }
  /**
   * Holds one boolean at field 1; false is both the default and the absent state, which is why
   * there is no has method.
   */
  public static final  class FeatureSource extends
      GeneratedMessageLite<
        FeatureSource, FeatureSource.Builder> implements
      FeatureSourceOrBuilder {
    public static final int PPOI_FIELD_NUMBER = 1;
    public boolean ppoi_;
    public boolean getPpoi() {
      return ppoi_;
    }
    private void setPpoi(boolean value) {
      
      ppoi_ = value;
    }
    private void clearPpoi() {
      
      // Clearing sets the flag to false, which looks the same on the wire as never having set it.
      ppoi_ = false;
    }

    /**
     * Writes field 1 only when ppoi_ is true: ppoi false serializes to zero bytes, and ppoi true
     * to two bytes, tag 8 followed by value 1.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (ppoi_ != false) {
        output.writeBool(1, ppoi_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // The cached size is therefore either 0 or 2.
      if (ppoi_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, ppoi_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FeatureSource parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeatureSource parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeatureSource parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeatureSource parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeatureSource parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeatureSource parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeatureSource parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeatureSource parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {

      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeatureSource parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeatureSource parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's flag into a fresh builder that starts from the default instance.
     */
    public static Builder newBuilder(FeatureSource prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Follows the same copyOnWrite-then-delegate pattern as MetaInfo.Builder.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FeatureSource, Builder> implements
        FeatureSourceOrBuilder {
      // Construct using com.here.mobility.sdk.protos.common.MetaInfoProto.FeatureSource.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean getPpoi() {
        return instance.getPpoi();
      }
      public Builder setPpoi(boolean value) {
        copyOnWrite();
        instance.setPpoi(value);
        return this;
      }
      public Builder clearPpoi() {
        copyOnWrite();
        instance.clearPpoi();
        return this;
      }

    }
    // Dispatches the message operations requested by the protobuf runtime.
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeatureSource();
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
          FeatureSource other = (FeatureSource) arg1;
          // The flag's own value stands in for its presence bit on both sides, so a visitor that
          // prefers present values treats true as set and false as unset.
          ppoi_ = visitor.visitBoolean(ppoi_, ppoi_,
              other.ppoi_, other.ppoi_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 8 is field 1 with wire type 0 (varint), read as a boolean; if the field
                // appears more than once, the last value read wins.
                case 8: {

                  ppoi_ = input.readBool();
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
        // Like MetaInfo, parsing falls through to here after its loop and returns the default
        // instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {            synchronized (FeatureSource.class) {
              if (PARSER == null) {
                // The parser is built around DEFAULT_INSTANCE and created only once, guarded by
                // the lock on FeatureSource.class.
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared immutable FeatureSource with ppoi false; MetaInfo.getFeature also returns it when the
     * feature field is absent.
     */
    public static final FeatureSource DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FeatureSource();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FeatureSource getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FeatureSource> PARSER;

    public static Parser<FeatureSource> parser() {
      // Shares the single PARSER through GET_PARSER, in the same way as MetaInfo.parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
