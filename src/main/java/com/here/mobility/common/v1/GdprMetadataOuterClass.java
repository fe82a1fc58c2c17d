package com.here.mobility.common.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the GdprMetadata message and its builder.
 */
public final class GdprMetadataOuterClass {

  public interface GdprMetadataOrBuilder extends MessageLiteOrBuilder {

    /**
     * Unique ID to identify this request (string representation of our UUID type).
     */
    public String getUuid();
    public ByteString getUuidBytes();

    /**
     * Time before which consent for recommended or optional TCFv2 purposes remains valid.
     */
    public long getValidUntil();

    /**
     * Unique ID to identify the consent management platform used to get user consent.
     */
    public String getControllerId();
    public ByteString getControllerIdBytes();
  }

  /**
   * Gdpr metadata associated with a bid request.
   */
  public static final class GdprMetadata extends
      GeneratedMessageLite<GdprMetadata, GdprMetadata.Builder> implements GdprMetadataOrBuilder {
    /**
     * Strings start empty rather than null, which the isEmpty checks in size, write and merge code
     * rely on.
     */
    public GdprMetadata() {
      uuid_ = "";
      controllerId_ = "";
    }
    public static final int UUID_FIELD_NUMBER = 1;
    public String uuid_;
    /**
     * Unique ID to identify this request (string representation of our UUID type).
     */
    @Override
    public String getUuid() {
      return uuid_;
    }
    /**
     * Unique ID to identify this request (string representation of our UUID type).
     */
    @Override
    public ByteString getUuidBytes() {
      return ByteString.copyFromUtf8(uuid_);
    }
    /**
     * Unique ID to identify this request (string representation of our UUID type).
     * @param value The uuid to set.
     */
    private void setUuid(
        String value) {
      // Null is rejected here; an empty string is accepted and stands for "unset".
      if (value == null) {
        throw new NullPointerException();
      }

      uuid_ = value;
    }
    /**
     * Unique ID to identify this request (string representation of our UUID type).
     */
    private void clearUuid() {

      // Takes the value from DEFAULT_INSTANCE, so that instance must stay unmodified.
      uuid_ = getDefaultInstance().getUuid();
    }
    /**
     * Unique ID to identify this request (string representation of our UUID type).
     * @param value The bytes for uuid to set.
     */
    private void setUuidBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes are checked as UTF-8 before being stored as a string.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();

    }

    public static final int VALID_UNTIL_FIELD_NUMBER = 2;
    public long validUntil_;
    /**
     * Time before which consent for recommended or optional TCFv2 purposes remains valid.
     */
    @Override
    public long getValidUntil() {
      return validUntil_;
    }
    /**
     * Time before which consent for recommended or optional TCFv2 purposes remains valid.
     * @param value The validUntil to set.
     */
    private void setValidUntil(long value) {

      validUntil_ = value;
    }
    /**
     * Time before which consent for recommended or optional TCFv2 purposes remains valid.
     */
    private void clearValidUntil() {

      // Zero doubles as "unset", so a real value of 0 is never written.
      validUntil_ = 0L;
    }

    public static final int CONTROLLER_ID_FIELD_NUMBER = 3;
    public String controllerId_;
    /**
     * Unique ID to identify the consent management platform used to get user consent.
     */
    @Override
    public String getControllerId() {
      return controllerId_;
    }
    /**
     * Unique ID to identify the consent management platform used to get user consent.
     */
    @Override
    public ByteString getControllerIdBytes() {
      return ByteString.copyFromUtf8(controllerId_);
    }
    /**
     * Unique ID to identify the consent management platform used to get user consent.
     * @param value The controllerId to set.
     */
    private void setControllerId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      controllerId_ = value;
    }
    /**
     * Unique ID to identify the consent management platform used to get user consent.
     */
    private void clearControllerId() {

      controllerId_ = getDefaultInstance().getControllerId();
    }
    /**
     * Unique ID to identify the consent management platform used to get user consent.
     * @param value The bytes for controllerId to set.
     */
    private void setControllerIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      controllerId_ = value.toStringUtf8();

    }

    /**
     * The cached size is reused as is, so -1 marks "not yet computed"; each field here must be
     * tested with the same condition as in writeTo, or the reported size and the written bytes
     * will disagree.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!uuid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getUuid());
      }
      if (validUntil_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, validUntil_);
      }
      if (!controllerId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getControllerId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields at their default (empty string, 0L) are skipped, so a cleared field and a never-set
      // field produce identical bytes and parse back to the defaults from the constructor.
      if (!uuid_.isEmpty()) {
        output.writeString(1, getUuid());
      }
      if (validUntil_ != 0L) {
        output.writeInt64(2, validUntil_);
      }
      if (!controllerId_.isEmpty()) {
        output.writeString(3, getControllerId());
      }
    }

    public static GdprMetadata parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GdprMetadata parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GdprMetadata parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GdprMetadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GdprMetadata parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GdprMetadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GdprMetadata parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GdprMetadata parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GdprMetadata parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GdprMetadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      // Each new builder starts from the empty default instance; the overload below then merges a
      // prototype into it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GdprMetadata prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Gdpr metadata associated with a bid request.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<GdprMetadata, Builder>
        implements GdprMetadataOrBuilder {
      // Construct using GdprMetadataOuterClass.GdprMetadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Unique ID to identify this request (string representation of our UUID type).
       */
      @Override
      public String getUuid() {
        return instance.getUuid();
      }
      /**
       * Unique ID to identify this request (string representation of our UUID type).
       */
      @Override
      public ByteString getUuidBytes() {
        return instance.getUuidBytes();
      }
      /**
       * Unique ID to identify this request (string representation of our UUID type).
       * @param value The uuid to set.
       */
      public Builder setUuid(
          String value) {
        // Each builder mutator calls copyOnWrite before changing instance; keep that order in any
        // new setter so a message already returned from the builder is not altered.
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * Unique ID to identify this request (string representation of our UUID type).
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      /**
       * Unique ID to identify this request (string representation of our UUID type).
       * @param value The bytes for uuid to set.
       */
      public Builder setUuidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUuidBytes(value);
        return this;
      }

      /**
       * Time before which consent for recommended or optional TCFv2 purposes remains valid.
       */
      @Override
      public long getValidUntil() {
        return instance.getValidUntil();
      }
      /**
       * Time before which consent for recommended or optional TCFv2 purposes remains valid.
       * @param value The validUntil to set.
       */
      public Builder setValidUntil(long value) {
        copyOnWrite();
        instance.setValidUntil(value);
        return this;
      }
      /**
       * Time before which consent for recommended or optional TCFv2 purposes remains valid.
       */
      public Builder clearValidUntil() {
        copyOnWrite();
        instance.clearValidUntil();
        return this;
      }

      /**
       * Unique ID to identify the consent management platform used to get user consent.
       */
      @Override
      public String getControllerId() {
        return instance.getControllerId();
      }
      /**
       * Unique ID to identify the consent management platform used to get user consent.
       */
      @Override
      public ByteString getControllerIdBytes() {
        return instance.getControllerIdBytes();
      }
      /**
       * Unique ID to identify the consent management platform used to get user consent.
       * @param value The controllerId to set.
       */
      public Builder setControllerId(
          String value) {
        copyOnWrite();
        instance.setControllerId(value);
        return this;
      }
      /**
       * Unique ID to identify the consent management platform used to get user consent.
       */
      public Builder clearControllerId() {
        copyOnWrite();
        instance.clearControllerId();
        return this;
      }
      /**
       * Unique ID to identify the consent management platform used to get user consent.
       * @param value The bytes for controllerId to set.
       */
      public Builder setControllerIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setControllerIdBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GdprMetadata();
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
        // Merges field by field; each boolean tells the visitor whether that side holds a
        // non-default value.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GdprMetadata other = (GdprMetadata) arg1;
          uuid_ = visitor.visitString(
              !uuid_.isEmpty(), uuid_,
              !other.uuid_.isEmpty(), other.uuid_);
          validUntil_ = visitor.visitLong(
              validUntil_ != 0L, validUntil_,
              other.validUntil_ != 0L, other.validUntil_);
          controllerId_ = visitor.visitString(
              !controllerId_.isEmpty(), controllerId_,
              !other.controllerId_.isEmpty(), other.controllerId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each tag is the field number shifted left by three, plus the wire type: 10 =
              // 1<<3|2 (length-delimited uuid), 16 = 2<<3|0 (varint validUntil), 26 = 3<<3|2
              // (length-delimited controllerId). Renumbering a field means changing these cases
              // too.
              switch (tag) {
                // Tag 0 marks the end of input.
                case 0:
                  done = true;
                  break;
                case 10: {

                  uuid_ = input.readStringRequireUtf8();
                  break;
                }
                case 16: {

                  validUntil_ = input.readInt64();
                  break;
                }
                case 26: {

                  controllerId_ = input.readStringRequireUtf8();
                  break;
                }
                // Any other tag is passed to input.f; parsing stops once that returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method wrapped in a RuntimeException; an IOException is
            // first turned into an i0 carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after the loop ends control falls into
        // this case and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the lock lets only one thread build the parser, and PARSER
          // being volatile lets other threads see it fully built.
          if (PARSER == null) {
            synchronized (GdprMetadata.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<GdprMetadata>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final GdprMetadata DEFAULT_INSTANCE;
    static {
      // Built once and made immutable; the clear methods, builders and parsers all start from it.
      DEFAULT_INSTANCE = new GdprMetadata();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GdprMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<GdprMetadata> PARSER;

    public static Parser<GdprMetadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * No extensions are declared here, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
