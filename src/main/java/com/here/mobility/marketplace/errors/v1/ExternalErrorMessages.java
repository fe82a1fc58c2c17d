package com.here.mobility.marketplace.errors.v1;

import f.g.e.d0;
import f.g.e.o0;
import f.g.e.p0;

import java.io.IOException;

/**
 * This message  is used for localised error messaging
 */
public final class ExternalErrorMessages {

  /**
   * Nothing is registered here; the method body is empty.
   */
  public static void registerAllExtensions(
      f.g.e.y extensionRegistry) {
  }
  /**
   * <pre>
   * External error
   * </pre>
   */
  public static final class ExternalError extends
      f.g.e.d0<
        ExternalError, ExternalError.Builder> implements
      ExternalErrorOrBuilder {
    /**
     * Field numbers 1 to 3 identify the fields in the serialized bytes and must keep their values
     * for data already written.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * A code of 0 counts as unset. writeTo, getSerializedSize and VISIT all skip it, so 0 and an
     * absent code serialize the same way.
     */
    public int code_;
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    @Override
    public int getCode() {
      return code_;
    }
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int LOCALE_FIELD_NUMBER = 2;
    /**
     * Never null, because the setters reject null and writeTo calls isEmpty on it. An empty string
     * is treated as unset, like a zero code.
     */
    public String locale_ = "";
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    @Override
    public String getLocale() {
      return locale_;
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    @Override
    public f.g.e.j_2
        getLocaleBytes() {
      return f.g.e.j_2.a(locale_);
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void setLocale(
        String value) {
      // Null is refused so that locale_ keeps the never-null rule that writeTo and
      // getSerializedSize rely on.
      if (value == null) {
        throw new NullPointerException();
      }
      
      locale_ = value;
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void clearLocale() {
      
      // Resets to the value a fresh instance holds, which writeTo then omits.
      locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void setLocaleBytes(
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before locale_ is assigned, so bytes that fail it leave the field
      // unchanged.
      f.g.e.a.checkByteStringIsUtf8(value);
      locale_ = value.f();
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    public String message_ = "";
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    @Override
    public String getMessage() {
      return message_;
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    @Override
    public f.g.e.j_2
        getMessageBytes() {
      return f.g.e.j_2.a(message_);
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void setMessage(
        String value) {
      // Null is refused so that message_ keeps the same never-null rule as locale_.
      if (value == null) {
        throw new NullPointerException();
      }
      
      message_ = value;
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void setMessageBytes(
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // As with locale, the check comes before the assignment, so rejected bytes leave message_
      // unchanged.
      f.g.e.a.checkByteStringIsUtf8(value);
      message_ = value.f();
    }

    /**
     * Fields are written in field-number order, and each is skipped at its default. These
     * conditions must match getSerializedSize, or the cached size will disagree with the bytes
     * written.
     */
    @Override
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      if (code_ != 0) {
        output.b(1, code_);
      }
      if (!locale_.isEmpty()) {
        output.a(2, getLocale());
      }
      if (!message_.isEmpty()) {
        output.a(3, getMessage());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 marks an uncomputed size. The result is cached on the instance, so its
      // fields must not change after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        size += f.g.e.l_2.g(1, code_);
      }
      if (!locale_.isEmpty()) {
        size += f.g.e.l_2.b(2, getLocale());
      }
      if (!message_.isEmpty()) {
        size += f.g.e.l_2.b(3, getMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the prototype for the parsed message.
     */
    public static ExternalError parseFrom(
        f.g.e.j_2 data)
        throws  f.g.e.i0 {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExternalError parseFrom(
        f.g.e.j_2 data,
        f.g.e.y extensionRegistry)
        throws f.g.e.i0 {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ExternalError parseFrom(
        java.io.InputStream input)
        throws IOException {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseFrom(
        java.io.InputStream input,
        f.g.e.y extensionRegistry)
        throws IOException {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExternalError parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return f.g.e.d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseDelimitedFrom(
        java.io.InputStream input,
        f.g.e.y extensionRegistry)
        throws IOException {
      return f.g.e.d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExternalError parseFrom(
        f.g.e.k_2 input)
        throws IOException {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseFrom(
        f.g.e.k_2 input,
        f.g.e.y extensionRegistry)
        throws IOException {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ExternalError parseFrom(byte[] data)
        throws  f.g.e.i0 {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExternalError parseFrom(
        byte[] data,
        f.g.e.y extensionRegistry)
        throws f.g.e.i0 {
      return f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builders start from DEFAULT_INSTANCE. newBuilder(prototype) then merges prototype in on
      // top of it.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ExternalError prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Builder of {@link ExternalError}
     * </pre>
     */
    public static final class Builder extends
        d0.b<
          ExternalError, Builder> implements
        ExternalErrorOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      @Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      public Builder setCode(int value) {
        // copyOnWrite comes before every change to instance, and any new mutator has to keep that
        // order.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      @Override
      public String getLocale() {
        return instance.getLocale();
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      @Override
      public f.g.e.j_2
          getLocaleBytes() {
        return instance.getLocaleBytes();
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder setLocale(
          String value) {
        copyOnWrite();
        instance.setLocale(value);
        return this;
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder clearLocale() {
        copyOnWrite();
        instance.clearLocale();
        return this;
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder setLocaleBytes(
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setLocaleBytes(value);
        return this;
      }

      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      @Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      @Override
      public f.g.e.j_2
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder setMessageBytes(
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ExternalError();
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
        // Presence is judged the same way as in writeTo: a nonzero code and non-empty strings.
        case VISIT: {
          d0.m_2 visitor =
              (d0.m_2) arg0;
          ExternalError other = (ExternalError) arg1;
          code_ = visitor.a(code_ != 0, code_,
              other.code_ != 0, other.code_);
          locale_ = visitor.a(!locale_.isEmpty(), locale_,
              !other.locale_.isEmpty(), other.locale_);
          message_ = visitor.a(!message_.isEmpty(), message_,
              !other.message_.isEmpty(), other.message_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input = (f.g.e.k_2) arg0;
          f.g.e.y extensionRegistry =
              (f.g.e.y) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag is the field number shifted left three bits plus the wire type: 8 = 1<<3|0
              // for code, 18 = 2<<3|2 for locale and 26 = 3<<3|2 for message. Tag 0 ends the loop.
              int tag = input.p();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Any other tag is passed to input.f, and the loop stops when that call returns
                  // false.
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  
                  code_ = input.j();
                  break;
                }
                case 18: {
                  String s = input.o();
                  
                  locale_ = s;
                  break;
                }
                case 26: {
                  String s = input.o();
                  
                  message_ = s;
                  break;
                }
              }
            } catch (f.g.e.i0 e) {
              // Parse failures leave as a RuntimeException wrapping i0. A plain IOException is
              // first turned into an i0 that carries its message.
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new f.g.e.i0(
                      e.getMessage()));
            } finally {
            }
          }
          // fall through
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile PARSER is checked a second time under the class lock, so concurrent first
          // calls still build only one parser.
          if (PARSER == null) {    synchronized (ExternalError.class) {
              if (PARSER == null) {
                PARSER = new c_2<ExternalError>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final ExternalError DEFAULT_INSTANCE;
    static {
      // The shared default is made immutable once, at class load. It then serves as the prototype
      // for builders, parsing and the clear methods.
      DEFAULT_INSTANCE = new ExternalError();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ExternalError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile p0<ExternalError> PARSER;

    public static p0<ExternalError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExternalErrorOrBuilder extends
      o0 {

    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    String getLocale();
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    f.g.e.j_2
        getLocaleBytes();

    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    String getMessage();
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    f.g.e.j_2
        getMessageBytes();
  }
}
