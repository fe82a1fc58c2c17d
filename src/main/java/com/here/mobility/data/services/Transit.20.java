/*
 * Defines protobuf-lite message types for a transit response. TransitResponse wraps an optional
 * Res payload in field 1. The nested Message carries a string code, an optional s0 subcode, a
 * numeric Level and a string text in fields 1 to 4. Each message keeps its state in mutable fields
 * that only its private setters change, and each Builder calls copyOnWrite before delegating to
 * them. writeTo and getSerializedSize skip default-valued fields, and parsing runs through the
 * MERGE_FROM_STREAM case of dynamicMethod, reached through Message's static parseFrom helpers or a
 * type's lazily created PARSER.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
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

/**
 * Outer holder class with no state of its own; it only scopes the nested message, builder and enum
 * types.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can read the data field
   * from either one.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * @return The data.
     */
    TransitResponse.Res getData();
  }

  public  static final class TransitResponse extends
      GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Created lazily by the GET_PARSER case under a lock on TransitResponse.class; volatile, so
     * the double-checked read sees a fully built parser.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared empty instance that the Builder starts from and that GET_DEFAULT_INSTANCE returns.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the data field is unset; hasData and writeTo both test for null, so an empty Res
     * that was set explicitly still counts as present and is written.
     */
    public Res data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      // Never returns null: an unset field reads as Res.DEFAULT_INSTANCE, so callers must use
      // hasData to tell unset from empty.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }
    /**
     * Rejects null, so the only way to unset the field is clearData.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;

    }
    private void setData(
        Res.Builder builderForValue) {
      // No null check here: a null builder fails with NullPointerException at the build call.
      data_ = builderForValue.build();

    }
    /**
     * When data_ already holds a non-default Res, the fields set in value are merged over it
     * through a builder. Otherwise value simply replaces data_. For example, merging into an unset
     * field stores value itself, while merging into a populated one yields a new combined Res.
     * buildPartial skips the initialization check.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ =
          data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }

    }
    /**
     * Returns the field to unset, so hasData becomes false and writeTo emits nothing for it.
     */
    private void clearData() {  data_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Only a set field is written, as field number 1; an unset field adds no bytes.
      if (data_ != null) {
        output.a(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize caches the result, with -1 meaning not yet computed, so later calls
      // return the stored size.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (data_ != null) {
        // Uses the same condition as writeTo, so the computed size and the written bytes agree.
        size += CodedOutputStream.b(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime uses for per-type operations; each case returns its
      // result as Object.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransitResponse();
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
        // Combines other's data with this one through the supplied visitor, which decides how the
        // two values merge.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          TransitResponse other =
              (TransitResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        // Reads tags until tag 0 ends the input or skipField refuses a tag.
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.p();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). If data_ was
                // already set, for example when field 1 appears twice in the input, the earlier
                // value is merged with the newly read one instead of being dropped.
                case 10: {
                  Res.Builder subBuilder = null;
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
                default: {
                  // Unknown tags are skipped, so input with extra fields still parses; a false
                  // return stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // A plain IOException is first turned into an InvalidProtocolBufferException with the
            // same message, so callers unwrap only one exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
          // fall through
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer check avoids the lock once the parser exists, and
          // the inner check stops two threads from each creating one.
          if (PARSER == null) {    synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TransitResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Any operation not listed above is rejected.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    /**
     * Mutable builder over a TransitResponse instance; each mutator calls copyOnWrite first, so an
     * instance already returned by build is not changed afterwards.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private: builders are created through the NEW_BUILDER case.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the data field is set.
       */
      @Override
      public boolean hasData() {
        // Reads come straight from the instance being built, with no copy.
        return instance.hasData();
      }
      /**
       * @return The data.
       */
      @Override
      public Res getData() {
        return instance.getData();
      }
      public Builder setData(Res value) {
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
      /**
       * Delegates to the message's mergeData, so a null or default current value is replaced
       * rather than merged.
       */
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
     * Read-only view shared by Message and its Builder.
     */
    public interface MessageOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>string code = 1;</code>
       * @return The code.
       */
      String getCode();
      /**
       * <code>string code = 1;</code>
       * @return The bytes for code.
       */
      ByteString
          getCodeBytes();

      /**
       * @return Whether the subcode field is set.
       */
      boolean hasSubcode();
      /**
       * @return The subcode.
       */
      s0 getSubcode();

      /**
       * @return The enum numeric value on the wire for level.
       */
      int getLevelValue();
      /**
       * @return The level.
       */
      Message.Level getLevel();

      /**
       * <code>string text = 4;</code>
       * @return The text.
       */
      String getText();
      /**
       * <code>string text = 4;</code>
       * @return The bytes for text.
       */
      ByteString
          getTextBytes();
    }

    /**
     * Message with four fields whose defaults are an empty code, no subcode, level 0 and empty
     * text; none of these defaults is written on the wire.
     */
    public  static final class Message extends
        GeneratedMessageLite<
            Message, Message.Builder> implements
        MessageOrBuilder {

      /**
       * Level constants with fixed wire numbers 0 to 3; UNRECOGNIZED (-1) is what getLevel reports
       * for any stored number outside that range.
       */
      public enum Level
          implements Internal.EnumLite {
        M(0),
        W(1),
        E(2),
        F(3),
        UNRECOGNIZED(-1),
        ;

        public static final int M_VALUE = 0;
        public static final int W_VALUE = 1;
        public static final int E_VALUE = 2;
        public static final int F_VALUE = 3;


        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Level valueOf(int value) {
          return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Level forNumber(int value) {
          // Maps a wire number to its constant and returns null for anything else, for example
          // forNumber(7) is null; getLevel turns that null into UNRECOGNIZED.
          switch (value) {
            case 0: return M;
            case 1: return W;
            case 2: return E;
            case 3: return F;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Level>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Exposes forNumber to the protobuf runtime through the EnumLiteMap interface.
         */
        public static final Internal.EnumLiteMap<
            Level> internalValueMap =
              new Internal.EnumLiteMap<Level>() {
                @Override
                public Level findValueByNumber(int number) {
                  return Level.forNumber(number);
                }
              };

        public final int value;

        private Level(int value) {
          this.value = value;
        }
      }

      public static final int CODE_FIELD_NUMBER = 1;
      /**
       * Starts empty; an empty code counts as unset and is not written.
       */
      public String code_ = "";
      /**
       * <code>string code = 1;</code>
       * @return The code.
       */
      @Override
      public String getCode() {
        return code_;
      }
      /**
       * <code>string code = 1;</code>
       * @return The bytes for code.
       */
      @Override
      public ByteString
          getCodeBytes() {
        // Encodes code_ as UTF-8 again on every call.
        return ByteString.copyFromUtf8(code_);
      }
      /**
       * <code>string code = 1;</code>
       * @param value The code to set.
       */
      private void setCode(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        code_ = value;
      }
      /**
       * <code>string code = 1;</code>
       */
      private void clearCode() {

        // Resets to the default instance's code, which is the initial value of code_.
        code_ = getDefaultInstance().getCode();
      }
      /**
       * <code>string code = 1;</code>
       * @param value The bytes for code to set.
       */
      private void setCodeBytes(
          ByteString value) {
        if (value == null) {
      throw new NullPointerException();
    }
    // Rejects byte strings that are not valid UTF-8 before decoding, so code_ never holds a lossy
    // decoding.
    AbstractMessageLite.checkByteStringIsUtf8(value);

        code_ = value.toStringUtf8();
      }

      public static final int SUBCODE_FIELD_NUMBER = 2;
      /**
       * Null means no subcode; hasSubcode, writeTo and getSerializedSize test for null, not for
       * any particular value.
       */
      public s0 subcode_;
      @Override
      public boolean hasSubcode() {
        return subcode_ != null;
      }
      /**
       * @return The subcode, or its default instance when unset.
       */
      @Override
      public s0 getSubcode() {
        return subcode_ == null ? s0.b : subcode_;
      }
      private void setSubcode(s0 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    subcode_ = value;

      }
      private void setSubcode(
           s0.b builderForValue) {
        // No null check: a null builder fails with NullPointerException at the build call.
        subcode_ = builderForValue.build();

      }
      // Merges into the current subcode unless it is unset or the default instance.
      private void mergeSubcode(s0 value) {
        if (subcode_ != null &&
            subcode_ != s0.b) {
          subcode_ =
            s0.a(subcode_).mergeFrom(value).buildPartial();
        } else {
          subcode_ = value;
        }

      }

      public static final int LEVEL_FIELD_NUMBER = 3;
      /**
       * Raw wire number for level, kept as an int so numbers outside 0 to 3 survive parsing and
       * re-serialization; 0 is the default.
       */
      public int level_;
      /**
       * @return The enum numeric value on the wire for level.
       */
      @Override
      public int getLevelValue() {
        return level_;
      }
      /**
       * @return The level.
       */
      @Override
      public Level getLevel() {
        // For example, level_ 2 gives E, while level_ 9 makes forNumber return null and so yields
        // UNRECOGNIZED.
        Level result = Level.forNumber(level_);
        return result == null ? Level.UNRECOGNIZED : result;
      }
      /**
       * @param value The enum numeric value on the wire for level to set.
       */
      private void setLevelValue(int value) {
          // Stores any int without validation; a number with no Level constant reads back as
          // UNRECOGNIZED.
          level_ = value;
      }
      /**
       * @param value The level to set.
       */
      private void setLevel(Level value) {
        if (value == null) {
      throw new NullPointerException();
    }

        // Stores the constant's wire number, so setLevel(F) stores 3.
        level_ = value.getNumber();
      }
      private void clearLevel() {
        // 0 is M's number, the default level, which writeTo omits.
        level_ = 0;
      }

      public static final int TEXT_FIELD_NUMBER = 4;
      /**
       * Starts empty; like code_, an empty text is not written.
       */
      public String text_ = "";
      /**
       * <code>string text = 4;</code>
       * @return The text.
       */
      @Override
      public String getText() {
        return text_;
      }
      /**
       * <code>string text = 4;</code>
       * @return The bytes for text.
       */
      @Override
      public ByteString
          getTextBytes() {
        return ByteString.copyFromUtf8(text_);
      }
      /**
       * <code>string text = 4;</code>
       * @param value The text to set.
       */
      private void setText(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        text_ = value;
      }
      /**
       * <code>string text = 4;</code>
       */
      private void clearText() {

        // Resets to the default instance's text, the field's initial value.
        text_ = getDefaultInstance().getText();
      }
      /**
       * <code>string text = 4;</code>
       * @param value The bytes for text to set.
       */
      private void setTextBytes(
          ByteString value) {
        if (value == null) {
      throw new NullPointerException();
    }
    // Same UTF-8 check as setCodeBytes, so text_ never holds a lossy decoding.
    AbstractMessageLite.checkByteStringIsUtf8(value);

        text_ = value.toStringUtf8();
      }

      /**
       * Writes fields in number order 1 to 4, each only when it differs from its default: a
       * non-empty string, a non-null subcode or a level other than 0.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        if (!code_.isEmpty()) {
          output.writeString(1, getCode());
        }
        if (subcode_ != null) {
          output.a(2, getSubcode());
        }
        // Compared with M's number, 0, so a message at the default level writes nothing for field
        // 3.
        if (level_ != Level.M.getNumber()) {
          output.b(3, level_);
        }
        if (!text_.isEmpty()) {
          output.writeString(4, getText());
        }
      }

      @Override
      public int getSerializedSize() {
        // Same caching as in TransitResponse: -1 means not yet computed.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Each condition mirrors writeTo, so the computed size matches the bytes written.
        if (!code_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(1, getCode());
        }
        if (subcode_ != null) {
          size += CodedOutputStream.b(2, getSubcode());
        }
        if (level_ != Level.M.getNumber()) {
          size += CodedOutputStream.f(3, level_);
        }
        if (!text_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getText());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime, which uses it to create a
       * new Message and parse into it; the registry variants pass the extension registry along.
       */
      public static Message parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Message parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Message parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Message parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Message parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Message parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * The delimited variants read a length prefix before the message, so several messages can be
       * read back to back from one stream.
       */
      public static Message parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Message parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Message parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Message parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // Starts from the immutable default instance; copyOnWrite in the first setter gives the
        // builder its own copy.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Message prototype) {
        // Copies the fields set in prototype into a fresh builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Message; every mutator calls copyOnWrite before delegating to the private
       * setter of the same name.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Message, Builder> implements
          MessageOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string code = 1;</code>
         * @return The code.
         */
        @Override
        public String getCode() {
          return instance.getCode();
        }
        /**
         * <code>string code = 1;</code>
         * @return The bytes for code.
         */
        @Override
        public ByteString
            getCodeBytes() {
          return instance.getCodeBytes();
        }
        /**
         * <code>string code = 1;</code>
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(
            String value) {
          copyOnWrite();
          instance.setCode(value);
          return this;
        }
        /**
         * <code>string code = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCode() {
          copyOnWrite();
          instance.clearCode();
          return this;
        }
        /**
         * <code>string code = 1;</code>
         * @param value The bytes for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeBytes(
            ByteString value) {
          copyOnWrite();
          instance.setCodeBytes(value);
          return this;
        }

        @Override
        public boolean hasSubcode() {
          return instance.hasSubcode();
        }
        /**
         * @return The subcode.
         */
        @Override
        public s0 getSubcode() {
          return instance.getSubcode();
        }
        public Builder setSubcode(s0 value) {
          copyOnWrite();
          instance.setSubcode(value);
          return this;
          }
        public Builder setSubcode(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setSubcode(builderForValue);
          return this;
        }
        public Builder mergeSubcode(s0 value) {
          copyOnWrite();
          instance.mergeSubcode(value);
          return this;
        }

        /**
         * @return The enum numeric value on the wire for level.
         */
        @Override
        public int getLevelValue() {
          return instance.getLevelValue();
        }
        /**
         * @param value The enum numeric value on the wire for level to set.
         * @return This builder for chaining.
         */
        public Builder setLevelValue(int value) {
          // Accepts any number, including ones without a Level constant.
          copyOnWrite();
          instance.setLevelValue(value);
          return this;
        }
        /**
         * @return The level.
         */
        @Override
        public Level getLevel() {
          return instance.getLevel();
        }
        /**
         * @param value The level to set.
         * @return This builder for chaining.
         */
        public Builder setLevel(Level value) {
          copyOnWrite();
          instance.setLevel(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearLevel() {
          copyOnWrite();
          instance.clearLevel();
          return this;
        }

        /**
         * <code>string text = 4;</code>
         * @return The text.
         */
        @Override
        public String getText() {
          return instance.getText();
        }
        /**
         * <code>string text = 4;</code>
         * @return The bytes for text.
         */
        @Override
        public ByteString
            getTextBytes() {
          return instance.getTextBytes();
        }
        /**
         * <code>string text = 4;</code>
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(
            String value) {
          copyOnWrite();
          instance.setText(value);
          return this;
        }
        /**
         * <code>string text = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearText() {
          copyOnWrite();
          instance.clearText();
          return this;
        }
        /**
         * <code>string text = 4;</code>
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTextBytes(value);
          return this;
        }
      }
      // Runtime dispatch for the lite message operations: visiting, stream parsing, instance and parser creation.
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Message();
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
            GeneratedMessageLite.Visitor visitor =
                (GeneratedMessageLite.Visitor) arg0;
            Message other =
                (Message) arg1;
            // For each field the visitor gets whether this message and other hold a non-default
            // value, plus both values, and its result replaces this message's field. Strings count
            // as present when non-empty, and level counts as present when non-zero.
            code_ = visitor.visitString(!code_.isEmpty(), code_,
                !other.code_.isEmpty(), other.code_);
            subcode_ = visitor.visitMessage(
                subcode_, other.subcode_);
            level_ = visitor.visitInt(level_ != 0, level_,
                other.level_ != 0, other.level_);
            text_ = visitor.visitString(!text_.isEmpty(), text_,
                !other.text_.isEmpty(), other.text_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            boolean done = false;
            try {
              while (!done) {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1, code, as a length-delimited string (1 << 3 | 2); a repeated
                  // occurrence overwrites the earlier value.
                  case 10: {
                    String s = input.o();

                    code_ = s;
                    break;
                  }
                  // Tag 18 is field 2 (2 << 3 | 2); as with TransitResponse's data, a second
                  // occurrence is merged into the existing subcode instead of replacing it.
                  case 18: {
                    GeneratedMessageLite.Builder subBuilder = null;
                    if (subcode_ != null) {
                      subBuilder = subcode_.toBuilder();
                    }
                    subcode_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(subcode_);
                      subcode_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 24 is field 3 with the varint wire type (3 << 3 | 0); the number read is
                  // stored without a check, so unknown levels are kept.
                  case 24: {
                    int rawValue = input.j();

                    level_ = rawValue;
                    break;
                  }
                  // Tag 34 is field 4, text (4 << 3 | 2); a repeated occurrence overwrites the
                  // earlier value.
                  case 34: {
                    String s = input.o();

                    text_ = s;
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped for the same reason as in TransitResponse: dynamicMethod cannot throw
              // checked exceptions.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            // fall through
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Same double-checked locking as in TransitResponse, here locked on Message.class.
            if (PARSER == null) {    synchronized (Message.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Message>(DEFAULT_INSTANCE);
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


      /**
       * Assigned in the static block and made immutable at class load, so builders that start from
       * it copy before any change.
       */
      public static final Message DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Message();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Filled lazily by the GET_PARSER case and volatile for the double-checked read there.
       */
      public static volatile Parser<Message> PARSER;

      public static Parser<Message> parser() {
        // Goes through the runtime, which obtains the parser from the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }

}
