package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request message with two string fields: application key (field 1) and application secret (field
 * 2). Builders and parsers all start from DEFAULT_INSTANCE, the frozen empty message.
 */
public final class GetS2STokenRequest extends
    d0<GetS2STokenRequest, GetS2STokenRequest.Builder> implements
    GetS2STokenRequestOrBuilder {

  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  /**
   * The setters reject null, and writeTo, getSerializedSize and VISIT call isEmpty() on this field
   * without a null check.
   */
  public String applicationKey_ = "";

  public String getApplicationKey() {
    return applicationKey_;
  }

  public f.g.e.j_2 getApplicationKeyBytes() {
    return f.g.e.j_2.a(applicationKey_);
  }

  private void setApplicationKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationKey_ = value;
  }

  private void clearApplicationKey() {
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }

  private void setApplicationKeyBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bytes must be valid UTF-8 before they are stored as a String. The check runs before the
    // assignment, so a failure leaves the old value in place.
    f.g.e.a.checkByteStringIsUtf8(value);
    applicationKey_ = value.f();
  }

  public static final int APPLICATION_SECRET_FIELD_NUMBER = 2;
  public String applicationSecret_ = "";

  public String getApplicationSecret() {
    return applicationSecret_;
  }

  public f.g.e.j_2 getApplicationSecretBytes() {
    return f.g.e.j_2.a(applicationSecret_);
  }

  private void setApplicationSecret(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationSecret_ = value;
  }

  private void clearApplicationSecret() {
    applicationSecret_ = getDefaultInstance().getApplicationSecret();
  }

  private void setApplicationSecretBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    applicationSecret_ = value.f();
  }

  @Override
  public void writeTo(f.g.e.l_2 output) throws IOException {
    // An empty field is left off the wire, so a key set to empty reads back the same as one never
    // set.
    if (!applicationKey_.isEmpty()) {
      output.a(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      output.a(2, getApplicationSecret());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet; after the first call the cached size is
    // returned. The sum must cover exactly the fields writeTo emits, using the same emptiness
    // tests.
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!applicationKey_.isEmpty()) {
      size += f.g.e.l_2.b(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      size += f.g.e.l_2.b(2, getApplicationSecret());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetS2STokenRequest parseFrom(f.g.e.j_2 data)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      f.g.e.j_2 data, y extensionRegistry)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(byte[] data)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      byte[] data, y extensionRegistry)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      InputStream input, y extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(f.g.e.k_2 input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      f.g.e.k_2 input, y extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetS2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseDelimitedFrom(
      InputStream input, y extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetS2STokenRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Every setter calls copyOnWrite() before touching instance. Instance starts as
   * DEFAULT_INSTANCE, which must stay empty.
   */
  public static final class Builder extends
      d0.b<
        GetS2STokenRequest, Builder> implements
      GetS2STokenRequestOrBuilder {
    // Construct using GetS2STokenRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }

    @Override
    public f.g.e.j_2 getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }

    public Builder setApplicationKey(String value) {
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }

    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }

    public Builder setApplicationKeyBytes(f.g.e.j_2 value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }

    @Override
    public String getApplicationSecret() {
      return instance.getApplicationSecret();
    }

    @Override
    public f.g.e.j_2 getApplicationSecretBytes() {
      return instance.getApplicationSecretBytes();
    }

    public Builder setApplicationSecret(String value) {
      copyOnWrite();
      instance.setApplicationSecret(value);
      return this;
    }

    public Builder clearApplicationSecret() {
      copyOnWrite();
      instance.clearApplicationSecret();
      return this;
    }

    public Builder setApplicationSecretBytes(f.g.e.j_2 value) {
      copyOnWrite();
      instance.setApplicationSecretBytes(value);
      return this;
    }

  }
  /**
   * Single entry point for the operations named by d0.l_2. Any operation not handled here throws
   * UnsupportedOperationException.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetS2STokenRequest();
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
        d0.m_2 visitor = (d0.m_2) arg0;
        GetS2STokenRequest other = (GetS2STokenRequest) arg1;
        // Presence is passed as "non-empty", which matches how writeTo decides whether a field
        // exists.
        applicationKey_ = visitor.a(!applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        applicationSecret_ = visitor.a(!applicationSecret_.isEmpty(), applicationSecret_,
            !other.applicationSecret_.isEmpty(), other.applicationSecret_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is field number << 3 | wire type. 10 is field 1 and 18 is field 2, both
            // length-delimited (1 << 3 | 2 = 10). Tag 0 ends the input.
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // If a field repeats in the input, the last value read wins.
                applicationKey_ = input.o();
                break;
              case 18:
                applicationSecret_ = input.o();
                break;
              default:
                // Unknown fields are skipped; stop when the field can't be skipped
                if (!input.f(tag)) {
                  done = true;
                }
                break;
            }
          } catch (i0 e) {
            // Parse failures come out as unchecked exceptions. An IOException keeps only its
            // message, wrapped in an i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new i0(e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so once its loop ends it falls through here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy creation with a double check. Because PARSER is volatile, a thread that reads it as
        // non-null sees a fully built parser. The lock ensures only one parser is ever stored.
        p0<GetS2STokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetS2STokenRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new d0.c_2<GetS2STokenRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetS2STokenRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetS2STokenRequest();
    // Frozen at class load. getDefaultInstance(), newBuilder() and every parseFrom share this one
    // object.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetS2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<GetS2STokenRequest> PARSER;

  public static p0<GetS2STokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
