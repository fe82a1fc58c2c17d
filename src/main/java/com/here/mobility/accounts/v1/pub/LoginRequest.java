package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Login request carrying the user's credentials.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginRequest}
 */
public  final class LoginRequest extends
    d0<
        LoginRequest, LoginRequest.Builder> implements
    LoginRequestOrBuilder {
  /**
   * Both fields start as "" rather than null, so the isEmpty() checks in writeTo,
   * getSerializedSize and VISIT never see null.
   */
  public LoginRequest() {
    email_ = "";
    password_ = "";
  }
  /**
   * Field number 1 also fixes the wire tag 10 matched in MERGE_FROM_STREAM and the number passed
   * in writeTo; all of them change together.
   */
  public static final int EMAIL_FIELD_NUMBER = 1;
  public String email_;
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  @Override
  public String getEmail() {
    return email_;
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  @Override
  public f.g.e.j_2
      getEmailBytes() {
    return f.g.e.j_2.a(email_);
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmail(
      String value) {
    // Null is rejected before assignment, so email_ never becomes null. An empty string is
    // accepted but writeTo never writes it.
    if (value == null) {
      throw new NullPointerException();
    }
    
    email_ = value;
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void clearEmail() {
    
    // Resets to the default instance's value, which is "" because the constructor sets it so.
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmailBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment; if it throws, email_ keeps its previous value.
    f.g.e.a.checkByteStringIsUtf8(value);
    
    email_ = value.f();
  }

  public static final int PASSWORD_FIELD_NUMBER = 2;
  public String password_;
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  @Override
  public String getPassword() {
    return password_;
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  @Override
  public f.g.e.j_2
      getPasswordBytes() {
    return f.g.e.j_2.a(password_);
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void setPassword(
      String value) {
    // Same rule as setEmail: null throws, and an empty string is kept but never serialized.
    if (value == null) {
      throw new NullPointerException();
    }
    
    password_ = value;
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void clearPassword() {
    
    password_ = getDefaultInstance().getPassword();
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void setPasswordBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check comes before the assignment, so failing input leaves password_ unchanged.
    f.g.e.a.checkByteStringIsUtf8(value);
    
    password_ = value.f();
  }

  @Override
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    // Empty strings are skipped, so a request with both fields empty writes no bytes at all.
    if (!email_.isEmpty()) {
      output.a(1, getEmail());
    }
    if (!password_.isEmpty()) {
      output.a(2, getPassword());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed". After the first call the cached size is returned, so a later
    // field change would not be reflected.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These must skip exactly the fields writeTo skips, or the computed size and the bytes written
    // disagree.
    if (!email_.isEmpty()) {
      size += f.g.e.l_2
        .b(1, getEmail());
    }
    if (!password_.isEmpty()) {
      size += f.g.e.l_2
        .b(2, getPassword());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static  LoginRequest parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginRequest parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginRequest parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginRequest parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginRequest parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static  Builder newBuilder() {
    // Builders start from the immutable default instance; the prototype form then merges the
    // prototype's fields on top.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static  Builder newBuilder(LoginRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Login request carrying the user's credentials.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginRequest}
   */
  public static final class Builder extends
      d0.b<
        LoginRequest, Builder> implements
      LoginRequestOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.LoginRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    @Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    @Override
    public f.g.e.j_2
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmail(
        String value) {
      // copyOnWrite() comes before every change to instance; any new mutating builder method needs
      // the same first step.
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmailBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    @Override
    public String getPassword() {
      return instance.getPassword();
    }
    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    @Override
    public f.g.e.j_2
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder setPassword(
        String value) {
      copyOnWrite();
      instance.setPassword(value);
      return this;
    }
    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder clearPassword() {
      copyOnWrite();
      instance.clearPassword();
      return this;
    }
    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder setPasswordBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

  }

  /**
   * Single dispatch point for the operations the base class asks for; an unhandled operation ends
   * in UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoginRequest();
      }
      case IS_INITIALIZED: {
        // No field is inspected here, so the answer is the same for every instance.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only String fields exist, so there is nothing extra to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        LoginRequest other = (LoginRequest) arg1;
        // Each side's presence is passed as "non-empty", the same test writeTo uses to decide
        // whether to write a field.
        email_ = visitor.a(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        password_ = visitor.a(!password_.isEmpty(), password_,
            !other.password_.isEmpty(), other.password_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              // Tag 0 ends the loop.
              case 0:
                done = true;
                break;
              default: {
                // Any unlisted tag goes to input.f(tag), and a false result ends the loop. Placing
                // default before cases 10 and 18 does not change which case matches.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2
              case 10: {
                // A repeated tag 10 overwrites the earlier value, so the last email in the stream
                // wins.
                String s = input.o();

                email_ = s;
                break;
              }
              // 18 = (2 << 3) | 2
              case 18: {
                String s = input.o();

                password_ = s;
                break;
              }
              
            }
          } catch (i0 e) {
            // dynamicMethod declares no checked exceptions, so i0 is wrapped in RuntimeException.
            // An IOException is first turned into an i0 carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own. After the loop it falls through to this case
      // and returns DEFAULT_INSTANCE, as the "fallthrough" suppression allows.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class; PARSER is volatile, so a thread that sees it
        // non-null also sees it fully constructed.
        if (PARSER == null) {    synchronized (LoginRequest.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<
                  LoginRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final LoginRequest DEFAULT_INSTANCE;

  static {
    // Static initialization finishes before getDefaultInstance, newBuilder or parseFrom can reach
    // DEFAULT_INSTANCE, so callers only ever see it after makeImmutable.
    DEFAULT_INSTANCE = new LoginRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static LoginRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<LoginRequest> PARSER;

  public static p0<LoginRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
