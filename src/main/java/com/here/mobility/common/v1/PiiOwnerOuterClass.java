/*
 * Defines a three-field string message (user id, source partner id, source product) on the
 * protocol-buffer lite runtime, plus a read-only interface and a builder. Callers build values
 * through Builder, whose setters copy the wrapped instance on write and then call the message's
 * private setters. writeTo and getSerializedSize emit only non-empty fields, in field-number
 * order. Parsing goes from the static parseFrom overloads into the library, which calls back into
 * dynamicMethod. The shared immutable DEFAULT_INSTANCE serves as the parsing prototype, the
 * builder's starting point and the reset value for every clear method, and PARSER is created
 * lazily on first request.
 */
package com.here.mobility.common.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only a holder for the nested types; the private constructor keeps it from being instantiated.
 */
public final class PiiOwnerOuterClass {
  private PiiOwnerOuterClass() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  /**
   * Shared by PiiOwner and its Builder, so code that only reads fields can accept either one.
   */
  public interface PiiOwnerOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string user_id = 1;</code>
     */
    String getUserId();
    /**
     * <code>string user_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <code>string source_partner_id = 2;</code>
     */
    String getSourcePartnerId();
    /**
     * <code>string source_partner_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getSourcePartnerIdBytes();

    /**
     * <code>string source_product = 3;</code>
     */
    String getSourceProduct();
    /**
     * <code>string source_product = 3;</code>
     */
    com.google.protobuf.ByteString
        getSourceProductBytes();
  }
  /**
   * Callers cannot change an instance directly because its setters are private; values come from
   * the Builder, from parsing, or from the library's merge through dynamicMethod.
   */
  public  static final class PiiOwner extends
      GeneratedMessageLite<
          PiiOwner, PiiOwner.Builder> implements

      PiiOwnerOrBuilder {
    /**
     * Every field starts as "" rather than null, which writeTo, getSerializedSize and the VISIT
     * case rely on when they call isEmpty without a null check.
     */
    private PiiOwner() {
      userId_ = "";
      sourcePartnerId_ = "";
      sourceProduct_ = "";
    }
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * An empty string means the field is unset and is left out of the output. The setters reject
     * null, so this is never null.
     */
    public String userId_;
    /**
     * <code>string user_id = 1;</code>
     */
    public String getUserId() {
      return userId_;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      // Encodes the current string again on each call; nothing is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void setUserId(
        String value) {
      // Rejecting null before assignment keeps the field non-null, which the isEmpty checks
      // elsewhere depend on.
      if (value == null) {
    throw new NullPointerException();
  }
  
      userId_ = value;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void clearUserId() {
      
      // The default instance holds "", so clearing is the same as setting the empty string, and
      // the field then drops out of serialization.
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 make this throw before the field changes, so the stored value
  // is always a proper decoded string.
  checkByteStringIsUtf8(value);
      
      userId_ = value.toStringUtf8();
    }

    public static final int SOURCE_PARTNER_ID_FIELD_NUMBER = 2;
    /**
     * Same rules as userId_: never null, and empty means not written.
     */
    public String sourcePartnerId_;
    /**
     * <code>string source_partner_id = 2;</code>
     */
    public String getSourcePartnerId() {
      return sourcePartnerId_;
    }
    /**
     * <code>string source_partner_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSourcePartnerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourcePartnerId_);
    }
    /**
     * <code>string source_partner_id = 2;</code>
     */
    private void setSourcePartnerId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sourcePartnerId_ = value;
    }
    /**
     * <code>string source_partner_id = 2;</code>
     */
    private void clearSourcePartnerId() {
      
      sourcePartnerId_ = getDefaultInstance().getSourcePartnerId();
    }
    /**
     * <code>string source_partner_id = 2;</code>
     */
    private void setSourcePartnerIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sourcePartnerId_ = value.toStringUtf8();
    }

    public static final int SOURCE_PRODUCT_FIELD_NUMBER = 3;
    /**
     * Same rules as the other two string fields.
     */
    public String sourceProduct_;
    /**
     * <code>string source_product = 3;</code>
     */
    public String getSourceProduct() {
      return sourceProduct_;
    }
    /**
     * <code>string source_product = 3;</code>
     */
    public com.google.protobuf.ByteString
        getSourceProductBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceProduct_);
    }
    /**
     * <code>string source_product = 3;</code>
     */
    private void setSourceProduct(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sourceProduct_ = value;
    }
    /**
     * <code>string source_product = 3;</code>
     */
    private void clearSourceProduct() {
      
      sourceProduct_ = getDefaultInstance().getSourceProduct();
    }
    /**
     * <code>string source_product = 3;</code>
     */
    private void setSourceProductBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sourceProduct_ = value.toStringUtf8();
    }

    /**
     * Empty fields are skipped, so a message with every field empty writes zero bytes. For
     * example, with only user id "abc", the output is the tag byte 10, the length byte 3, then the
     * three characters.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!userId_.isEmpty()) {
        output.writeString(1, getUserId());
      }
      if (!sourcePartnerId_.isEmpty()) {
        output.writeString(2, getSourcePartnerId());
      }
      if (!sourceProduct_.isEmpty()) {
        output.writeString(3, getSourceProduct());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, and -1 marks it as not yet computed. With user
     * id "abc" alone, the result is 1 tag byte + 1 length byte + 3 data bytes = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!userId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUserId());
      }
      if (!sourcePartnerId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getSourcePartnerId());
      }
      if (!sourceProduct_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getSourceProduct());
      }
      // Later calls return this stored value at once instead of re-encoding the strings.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the library as the type prototype.
     * Malformed or truncated input surfaces as InvalidProtocolBufferException or IOException.
     */
    public static PiiOwner parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PiiOwner parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PiiOwner parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PiiOwner parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PiiOwner parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes. The library returns
     * null when the stream is already at its end.
     */
    public static PiiOwner parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PiiOwner parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from DEFAULT_INSTANCE, so all three fields begin empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Because merging only copies the prototype's non-empty fields onto all-empty defaults, the
     * builder ends up holding the same values as the prototype.
     */
    public static Builder newBuilder(PiiOwner prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one message instance. Each mutator calls copyOnWrite first, so a message already
     * returned by build() is not changed by later setter calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PiiOwner, Builder> implements

        PiiOwnerOrBuilder {
      // Construct using com.here.mobility.common.v1.PiiOwnerOuterClass.PiiOwner.newBuilder()
      private Builder() {
        // The builder starts out sharing the immutable default instance; the first copyOnWrite
        // replaces it with a mutable copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string user_id = 1;</code>
       */
      public String getUserId() {
        // Reads do not need copyOnWrite because they never mutate the instance.
        return instance.getUserId();
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public Builder setUserId(
          String value) {
        // copyOnWrite must come before the mutation; otherwise the write would land on the shared
        // default instance or on an already built message.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <code>string source_partner_id = 2;</code>
       */
      public String getSourcePartnerId() {
        return instance.getSourcePartnerId();
      }
      /**
       * <code>string source_partner_id = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSourcePartnerIdBytes() {
        return instance.getSourcePartnerIdBytes();
      }
      /**
       * <code>string source_partner_id = 2;</code>
       */
      public Builder setSourcePartnerId(
          String value) {
        copyOnWrite();
        instance.setSourcePartnerId(value);
        return this;
      }
      /**
       * <code>string source_partner_id = 2;</code>
       */
      public Builder clearSourcePartnerId() {
        copyOnWrite();
        instance.clearSourcePartnerId();
        return this;
      }
      /**
       * <code>string source_partner_id = 2;</code>
       */
      public Builder setSourcePartnerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourcePartnerIdBytes(value);
        return this;
      }

      /**
       * <code>string source_product = 3;</code>
       */
      public String getSourceProduct() {
        return instance.getSourceProduct();
      }
      /**
       * <code>string source_product = 3;</code>
       */
      public com.google.protobuf.ByteString
          getSourceProductBytes() {
        return instance.getSourceProductBytes();
      }
      /**
       * <code>string source_product = 3;</code>
       */
      public Builder setSourceProduct(
          String value) {
        copyOnWrite();
        instance.setSourceProduct(value);
        return this;
      }
      /**
       * <code>string source_product = 3;</code>
       */
      public Builder clearSourceProduct() {
        copyOnWrite();
        instance.clearSourceProduct();
        return this;
      }
      /**
       * <code>string source_product = 3;</code>
       */
      public Builder setSourceProductBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceProductBytes(value);
        return this;
      }
    }
    /**
     * The library's single dispatch point: it picks the behaviour by MethodToInvoke, and arg0 and
     * arg1 carry case-specific inputs.
     */
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // A fresh instance with all-empty fields, used as the target when the library parses or
        // copies.
        case NEW_MUTABLE_INSTANCE: {
          return new PiiOwner();
        }
        // A non-null result tells the library the message is initialized; with no required fields
        // there is nothing to check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There is nothing to freeze, since all three fields are immutable strings.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each field is passed along with a "has value" flag, which is true when the string is
        // non-empty. When merging, a non-empty field in other replaces this one: this "a" with
        // other "" stays "a", but with other "b" it becomes "b".
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          PiiOwner other = (PiiOwner) arg1;
          userId_ = visitor.visitString(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          sourcePartnerId_ = visitor.visitString(
              !sourcePartnerId_.isEmpty(), sourcePartnerId_,
              !other.sourcePartnerId_.isEmpty(), other.sourcePartnerId_);
          sourceProduct_ = visitor.visitString(
              !sourceProduct_.isEmpty(), sourceProduct_,
              !other.sourceProduct_.isEmpty(), other.sourceProduct_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // The loop ends when readTag returns 0 at the end of input, or when skipField returns
          // false for a group-end tag.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped and their data is not kept, so re-serializing a parsed
                // message drops them.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 shifted left by 3 and OR-ed with wire type 2
                // (length-delimited). Likewise, 18 is field 2 and 26 is field 3. If a field
                // appears more than once, the last value read wins.
                case 10: {
                  // Rejects invalid UTF-8 by throwing InvalidProtocolBufferException, which the
                  // catch below wraps.
                  String s = input.readStringRequireUtf8();

                  userId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  sourcePartnerId_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  sourceProduct_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in a
              // RuntimeException. A plain IOException is first turned into an
              // InvalidProtocolBufferException that keeps its message.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
          break;
        }
        // Breaking out reaches the final return of DEFAULT_INSTANCE; MERGE_FROM_STREAM also ends
        // there.
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked locking creates one parser even when threads race. PARSER is volatile,
          // so a thread that sees it as non-null also sees a fully built object.
          if (PARSER == null) {    synchronized (PiiOwner.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PiiOwner>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          // Any MethodToInvoke value not handled above is rejected here.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Built once in the static initializer and made immutable. The clear methods read their reset
     * values from it, so it must keep every field empty.
     */
    public static final PiiOwner DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PiiOwner();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PiiOwner getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request fills it.
     */
    public static volatile Parser<PiiOwner> PARSER;

    public static Parser<PiiOwner> parser() {
      // getParserForType dispatches GET_PARSER through dynamicMethod, so this returns the same
      // lazily created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
