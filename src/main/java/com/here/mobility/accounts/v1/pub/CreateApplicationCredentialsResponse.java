/*
 * Holds an application key (field 1) and an application secret (field 2) as strings, and converts
 * them to and from the protobuf lite wire format. Values are changed through the nested Builder,
 * whose setters call copyOnWrite and then this class's private setters on the builder's wrapped
 * instance. Writing goes through writeTo and getSerializedSize, which both skip empty strings.
 * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which calls back into
 * dynamicMethod to create and fill a mutable instance. DEFAULT_INSTANCE is made immutable once and
 * serves as the template for builders, parsers and cleared values.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse}
 */
public  final class CreateApplicationCredentialsResponse extends
    GeneratedMessageLite<
        CreateApplicationCredentialsResponse, CreateApplicationCredentialsResponse.Builder> implements
    CreateApplicationCredentialsResponseOrBuilder {
  /**
   * Both fields start as "" rather than null, which writeTo, getSerializedSize and VISIT rely on
   * when they call isEmpty without a null check.
   */
  public CreateApplicationCredentialsResponse() {
    applicationKey_ = "";
    applicationSecret_ = "";
  }
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  /**
   * An empty string is the proto3 default and is treated as not set, so it is never written to the
   * wire.
   */
  public String applicationKey_;
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  public String getApplicationKey() {
    return applicationKey_;
  }
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  public ByteString
      getApplicationKeyBytes() {
    // Encodes to UTF-8 afresh on every call, so a key of "é" yields a two-byte ByteString each
    // time.
    return ByteString.copyFromUtf8(applicationKey_);
  }
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Rejecting null here keeps the field non-null for every later isEmpty call.
    if (value == null) {
    throw new NullPointerException();
  }
  
    applicationKey_ = value;
  }
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {
    
    // Resets to "", the value the constructor gave the default instance.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 makes this throw before the assignment, so the field keeps its old value on
    // failure.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.toStringUtf8();
  }

  public static final int APPLICATION_SECRET_FIELD_NUMBER = 2;
  /**
   * Same rules as applicationKey_: never null, and "" means not set.
   */
  public String applicationSecret_;
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  public String getApplicationSecret() {
    return applicationSecret_;
  }
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  public ByteString
      getApplicationSecretBytes() {
    return ByteString.copyFromUtf8(applicationSecret_);
  }
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void setApplicationSecret(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    applicationSecret_ = value;
  }
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void clearApplicationSecret() {
    
    applicationSecret_ = getDefaultInstance().getApplicationSecret();
  }
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void setApplicationSecretBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // As for the key, bytes that are not valid UTF-8 throw here and leave the field unchanged.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    applicationSecret_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Omitting empty strings means a message with both fields empty serializes to zero bytes.
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      output.writeString(2, getApplicationSecret());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; after the first call the stored value is returned without
    // recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      // Each string costs one tag byte, a varint length and the UTF-8 bytes, so a key "abc" adds
      // 1+1+3=5, and a secret "xy" adds 1+1+2=4, giving 9.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getApplicationSecret());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateApplicationCredentialsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // All parseFrom overloads delegate to the library with DEFAULT_INSTANCE, and malformed bytes
    // surface as InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateApplicationCredentialsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateApplicationCredentialsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateApplicationCredentialsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateApplicationCredentialsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateApplicationCredentialsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateApplicationCredentialsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages can be read
    // in turn from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateApplicationCredentialsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateApplicationCredentialsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateApplicationCredentialsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the empty default instance; newBuilder(prototype) then merges the
    // prototype's non-empty fields into it.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateApplicationCredentialsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
                      CreateApplicationCredentialsResponse, Builder> implements
      CreateApplicationCredentialsResponseOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse.newBuilder()
    private Builder() {
      // The builder wraps an instance derived from DEFAULT_INSTANCE and mutates it only after
      // copyOnWrite.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * a key that identifies the application.
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    /**
     * <pre>
     * a key that identifies the application.
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public ByteString
        getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    /**
     * <pre>
     * a key that identifies the application.
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKey(
        String value) {
      // copyOnWrite runs before the change so a message already returned by build() is not
      // altered; a null value throws NullPointerException from the private setter.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }
    /**
     * <pre>
     * a key that identifies the application.
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder clearApplicationKey() {
      // Clearing sets the key back to "", which drops it from the next serialization.
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }
    /**
     * <pre>
     * a key that identifies the application.
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKeyBytes(
        ByteString value) {
      // Invalid UTF-8 throws from the private setter after the copy, leaving the builder's key as
      // it was.
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }

    /**
     * <pre>
     * the secret associated with the application.
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public String getApplicationSecret() {
      return instance.getApplicationSecret();
    }
    /**
     * <pre>
     * the secret associated with the application.
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public ByteString
        getApplicationSecretBytes() {
      return instance.getApplicationSecretBytes();
    }
    /**
     * <pre>
     * the secret associated with the application.
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder setApplicationSecret(
        String value) {
      // Same copy-then-mutate order as setApplicationKey, for field 2.
      copyOnWrite();
      instance.setApplicationSecret(value);
      return this;
    }
    /**
     * <pre>
     * the secret associated with the application.
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder clearApplicationSecret() {
      // Clears the secret to "" on the builder's copy.
      copyOnWrite();
      instance.clearApplicationSecret();
      return this;
    }
    /**
     * <pre>
     * the secret associated with the application.
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder setApplicationSecretBytes(
        ByteString value) {
      // UTF-8 is checked before the secret is replaced.
      copyOnWrite();
      instance.setApplicationSecretBytes(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The library calls this single entry point for instance creation, merging, parsing and parser
    // lookup instead of using reflection.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateApplicationCredentialsResponse();
      }
      case IS_INITIALIZED: {
        // With no required fields every message counts as initialized, and a non-null return
        // signals that.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Both fields are immutable strings, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The two isEmpty flags tell the visitor which side holds a non-default value, so it can
        // decide per field between this value and other's, for example when merging or comparing.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        CreateApplicationCredentialsResponse other = (CreateApplicationCredentialsResponse) arg2;
        applicationKey_ = visitor.visitString(
            !applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        applicationSecret_ = visitor.visitString(
            !applicationSecret_.isEmpty(), applicationSecret_,
            !other.applicationSecret_.isEmpty(), other.applicationSecret_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
        try {
          boolean done = false;
          while (!done) {
            // A tag packs field number and wire type as number<<3|type; readTag returns 0 at end
            // of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags for unknown fields are skipped; skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 (1<<3) with wire type 2 (length-delimited). If the field repeats
              // in the input, the last value wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                applicationKey_ = s;
                break;
              }
              // Tag 18 is field 2 (2<<3) with wire type 2.
              case 18: {
                String s = input.readStringRequireUtf8();

                applicationSecret_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse failures leave dynamicMethod as unchecked exceptions wrapping the original
          // error.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // Other I/O errors are first converted to InvalidProtocolBufferException, keeping only
          // their message.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop control falls into this case and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking builds the parser at most once; PARSER is volatile so other
        // threads see the fully built object.
        if (PARSER == null) {    synchronized (CreateApplicationCredentialsResponse.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  CreateApplicationCredentialsResponse>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared by all threads; it is made immutable before any other code can reach it.
   */
  public static final CreateApplicationCredentialsResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateApplicationCredentialsResponse();
    // Freezes the shared instance so it can safely back cleared values and new builders.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateApplicationCredentialsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CreateApplicationCredentialsResponse> PARSER;

  public static Parser<CreateApplicationCredentialsResponse> parser() {
    // getParserForType reaches the GET_PARSER case, so this returns the same lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
