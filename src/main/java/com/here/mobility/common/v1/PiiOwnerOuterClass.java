package com.here.mobility.common.v1;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class PiiOwnerOuterClass {
  /**
   * Only a holder for the nested types; it is never instantiated.
   */
  private PiiOwnerOuterClass() {}
  /**
   * No extensions are declared for these messages, so there is nothing to register.
   */
  public static void registerAllExtensions(y registry) {
  }
  public interface PiiOwnerOrBuilder extends
      o0 {

    /**
     * <code>string user_id = 1;</code>
     */
    String getUserId();
    /**
     * <code>string user_id = 1;</code>
     */
    f.g.e.j_2
        getUserIdBytes();

    /**
     * <code>string source_partner_id = 2;</code>
     */
    String getSourcePartnerId();
    /**
     * <code>string source_partner_id = 2;</code>
     */
    f.g.e.j_2
        getSourcePartnerIdBytes();

    /**
     * <code>string source_product = 3;</code>
     */
    String getSourceProduct();
    /**
     * <code>string source_product = 3;</code>
     */
    f.g.e.j_2
        getSourceProductBytes();
  }
  public  static final class PiiOwner extends
      d0<
          PiiOwner, PiiOwner.Builder> implements

      PiiOwnerOrBuilder {
    /**
     * Every field starts as "", the proto3 default. The default instance is built from this, so
     * the clear methods reset fields to "".
     */
    private PiiOwner() {
      userId_ = "";
      sourcePartnerId_ = "";
      sourceProduct_ = "";
    }
    public static final int USER_ID_FIELD_NUMBER = 1;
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
    public f.g.e.j_2
        getUserIdBytes() {
      return f.g.e.j_2.a(userId_);
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void setUserId(
        String value) {
      // Rejecting null here lets writeTo, getSerializedSize and VISIT call isEmpty without a null
      // check.
      if (value == null) {
    throw new NullPointerException();
  }
  
      userId_ = value;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    private void setUserIdBytes(
        f.g.e.j_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The bytes are checked as UTF-8 before value.f() turns them into the stored String.
  checkByteStringIsUtf8(value);
      
      userId_ = value.f();
    }

    public static final int SOURCE_PARTNER_ID_FIELD_NUMBER = 2;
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
    public f.g.e.j_2
        getSourcePartnerIdBytes() {
      return f.g.e.j_2.a(sourcePartnerId_);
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
        f.g.e.j_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sourcePartnerId_ = value.f();
    }

    public static final int SOURCE_PRODUCT_FIELD_NUMBER = 3;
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
    public f.g.e.j_2
        getSourceProductBytes() {
      return f.g.e.j_2.a(sourceProduct_);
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
        f.g.e.j_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sourceProduct_ = value.f();
    }

    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // Empty strings are not written, so parsing the output gives back "" for that field. The
      // same three checks must stay in getSerializedSize, or the cached size will not match the
      // bytes written.
      if (!userId_.isEmpty()) {
        output.a(1, getUserId());
      }
      if (!sourcePartnerId_.isEmpty()) {
        output.a(2, getSourcePartnerId());
      }
      if (!sourceProduct_.isEmpty()) {
        output.a(3, getSourceProduct());
      }
    }

    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the size is cached and
      // never recomputed here, so a field changed afterwards leaves a stale size.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!userId_.isEmpty()) {
        size += f.g.e.l_2
          .b(1, getUserId());
      }
      if (!sourcePartnerId_.isEmpty()) {
        size += f.g.e.l_2
          .b(2, getSourcePartnerId());
      }
      if (!sourceProduct_.isEmpty()) {
        size += f.g.e.l_2
          .b(3, getSourceProduct());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PiiOwner parseFrom(
        f.g.e.j_2 data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PiiOwner parseFrom(
        f.g.e.j_2 data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PiiOwner parseFrom(byte[] data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PiiOwner parseFrom(
        byte[] data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PiiOwner parseFrom(InputStream input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PiiOwner parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseDelimitedFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PiiOwner parseFrom(
        f.g.e.k_2 input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PiiOwner parseFrom(
        f.g.e.k_2 input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the immutable default instance. newBuilder(prototype) then
      // merges the prototype's fields on top.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PiiOwner prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        d0.b<
          PiiOwner, Builder> implements

        PiiOwnerOrBuilder {
      // Construct using com.here.mobility.common.v1.PiiOwnerOuterClass.PiiOwner.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string user_id = 1;</code>
       */
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public f.g.e.j_2
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string user_id = 1;</code>
       */
      public Builder setUserId(
          String value) {
        // copyOnWrite runs before every change to instance. Keep that order in any new setter.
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
          f.g.e.j_2 value) {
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
      public f.g.e.j_2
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
          f.g.e.j_2 value) {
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
      public f.g.e.j_2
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
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setSourceProductBytes(value);
        return this;
      }
    }
    public final Object dynamicMethod(
        d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PiiOwner();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // All fields are Strings, so there is no nested or repeated state to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          d0.m_2 visitor =
              (d0.m_2) arg0;
          PiiOwner other = (PiiOwner) arg1;
          // A field counts as present only when non-empty; an empty value is passed with a false
          // flag.
          userId_ = visitor.a(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          sourcePartnerId_ = visitor.a(
              !sourcePartnerId_.isEmpty(), sourcePartnerId_,
              !other.sourcePartnerId_.isEmpty(), other.sourcePartnerId_);
          sourceProduct_ = visitor.a(
              !sourceProduct_.isEmpty(), sourceProduct_,
              !other.sourceProduct_.isEmpty(), other.sourceProduct_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input = (f.g.e.k_2) arg0;
          y extensionRegistry =
              (y) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.p();
              switch (tag) {
                // Tag 0 ends the loop, as does a false result from input.f(tag) below.
                // Unrecognised tags go to the default branch and are stored in no field here.
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 × 8 + 2 = 10. Likewise
                // 18 = 2 × 8 + 2 for field 2 and 26 = 3 × 8 + 2 for field 3. A field that appears
                // more than once keeps the last value read.
                case 10: {
                  String s = input.o();

                  userId_ = s;
                  break;
                }
                case 18: {
                  String s = input.o();

                  sourcePartnerId_ = s;
                  break;
                }
                case 26: {
                  String s = input.o();

                  sourceProduct_ = s;
                  break;
                }
              }
            } catch (i0 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(
                      e.getMessage()));
            }
          }
          // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out and return DEFAULT_INSTANCE
          // at the end of the method.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile and is tested again inside the lock, so
          // only one c_2 is created even when threads race.
          if (PARSER == null) {    synchronized (PiiOwner.class) {
              if (PARSER == null) {
                PARSER = new c_2<PiiOwner>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    public static final PiiOwner DEFAULT_INSTANCE;
    static {
      // Created once when the class loads and made immutable, so every builder and every clear
      // method can share it.
      DEFAULT_INSTANCE = new PiiOwner();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PiiOwner getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile p0<PiiOwner> PARSER;

    public static p0<PiiOwner> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
