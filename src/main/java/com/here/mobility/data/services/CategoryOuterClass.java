/*
 * Defines the protobuf-lite message Category, which carries one string field, id, as field number
 * 1. Callers build instances through Category.Builder, which copies on write into its own Category
 * before each setter. They can also parse them from bytes, streams or ByteStrings with the static
 * parseFrom overloads, all of which start from the shared immutable DEFAULT_INSTANCE. The runtime
 * drives creation, merging and parsing by calling dynamicMethod with a MethodToInvoke value, and
 * writeTo and getSerializedSize turn id back into wire bytes.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CategoryOuterClass {
  /**
   * Category declares no extensions, so there is nothing to register and the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface CategoryOrBuilder extends
      MessageLiteOrBuilder {
    String getId();
    com.google.protobuf.ByteString 
        getIdBytes();
  }

  public static final class Category extends
      GeneratedMessageLite<
        Category, Category.Builder> implements
      CategoryOrBuilder {
    /**
     * Wire number of id; together with wire type 2 it forms the tag 10 matched in
     * MERGE_FROM_STREAM and written by writeTo.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked locking there publishes a fully
     * built parser to threads that read it without the lock.
     */
    public static volatile Parser<Category> PARSER;

    /**
     * Never null: it starts empty, setId and setIdBytes reject null, and parsing only stores read
     * strings. Empty means unset, so writeTo and getSerializedSize skip it.
     */
    public String id_ = "";
    @Override
    public String getId() {
      return id_;
    }
    @Override
    public com.google.protobuf.ByteString 
        getIdBytes() {
      // Encodes id_ as UTF-8 on each call, so a caller gets fresh bytes every time; e.g. "ab"
      // gives a two-byte ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      // Rejecting null keeps id_ non-null, which writeTo, getSerializedSize and VISIT rely on when
      // they call isEmpty().
      if (value == null) { throw new NullPointerException(); }
      
      id_ = value;
    }
    private void clearId() {
      
      // Takes the default instance's id, so after clearing the field counts as unset again and is
      // left out of serialization.
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws on bytes that are not valid UTF-8 before decoding, so a bad value is refused rather
      // than stored with replacement characters.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // An empty id is not written at all, so a Category with no id serializes to zero bytes.
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed; any other value is returned straight from the
      // cache.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        // Counts tag, length prefix and UTF-8 bytes; e.g. id "abc" gives 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Category parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload passes DEFAULT_INSTANCE, which the runtime uses as a prototype to
      // create a fresh mutable Category and fill it through MERGE_FROM_STREAM.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Category parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Category parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes as one message, so
      // several messages can be read back to back from one stream.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so a new builder begins with an empty id.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Category prototype) {
      // Merges the prototype into a fresh builder, so a non-empty prototype id is copied and the
      // prototype itself stays unchanged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Category, Builder> implements
        CategoryOrBuilder {
      
      private Builder() {
        // The builder keeps its own Category in instance, starting from DEFAULT_INSTANCE. Each
        // setter below calls copyOnWrite first, so the shared default is never mutated.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public com.google.protobuf.ByteString 
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single dispatch point the protobuf-lite runtime calls for lifecycle operations. arg0 and
      // arg1 carry inputs that depend on the operation: the visitor and other message for VISIT,
      // or the stream and registry for MERGE_FROM_STREAM.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Category();
        }
        case IS_INITIALIZED: {
          // A non-null answer reports the message as initialized; Category has no required fields,
          // so it always is.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: id_ is an immutable String and there are no list or map
          // fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Category other = (Category) arg1;
          // The visitor picks the result from each side's presence flag and value. For a merge, an
          // empty other.id_ keeps this id_, and a non-empty one replaces it.
          id_ = visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as (number << 3) | type; readTag
              // returns 0 at end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Any
                // other tag falls to default and is skipped, so unknown fields are dropped.
                case 10: {
                  // Malformed UTF-8 makes this throw InvalidProtocolBufferException. If field 1
                  // appears more than once, each occurrence overwrites id_, so the last one wins.
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so errors leave wrapped in
              // RuntimeException. Plain IO failures are first turned into
              // InvalidProtocolBufferException, so the cause always has that one type.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized read skips the lock once PARSER exists, and
          // the second check under the lock stops two racing threads from each creating a parser.
          if (PARSER == null) {    synchronized (Category.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Category>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for MethodToInvoke values that have no case above.
      throw new UnsupportedOperationException();
    }
    
    public static final Category DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Category();
      // Frozen right after creation, because this one shared instance seeds every builder and
      // every parse and must not be changed.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Category getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same lazily created parser that GET_PARSER stores in PARSER.
     */
    public static Parser<Category> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
