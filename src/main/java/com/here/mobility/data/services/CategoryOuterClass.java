package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the Category message type; it declares no extensions, so registerAllExtensions adds
 * nothing.
 */
public final class CategoryOuterClass {
  public static void registerAllExtensions(
      y registry) {
  }
  public interface CategoryOrBuilder extends
      o0 {
    String getId();
    f.g.e.j_2 
        getIdBytes();
  }

  public static final class Category extends
      d0<
        Category, Category.Builder> implements
      CategoryOrBuilder {
    /**
     * Field 1 on the wire; the parser expects tag 10 for it, which is (1 << 3) | 2 for a
     * length-delimited field.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile p0<Category> PARSER;

    public String id_ = "";
    @Override
    public String getId() {
      return id_;
    }
    @Override
    public f.g.e.j_2 
        getIdBytes() {
      return f.g.e.j_2.a(id_);
    }
    /**
     * Null is rejected; call clearId to reset the field instead.
     */
    private void setId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      
      id_ = value;
    }
    private void clearId() {
      
      // The default instance keeps id_ as "", so this resets the field to the empty string.
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        f.g.e.j_2 value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before id_ is replaced, so a failed call
      // leaves the old value.
      f.g.e.a.checkByteStringIsUtf8(value);
      id_ = value.f();
    }

    @Override
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // An empty id writes nothing, so an empty id and an unset id serialize identically to zero
      // bytes.
      if (!id_.isEmpty()) {
        output.a(1, getId());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size is not computed yet. Once set, the cached size is returned as
      // is, even if id_ changes later.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += f.g.e.l_2.b(1, getId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Category parseFrom(
        f.g.e.j_2 data)
        throws f.g.e.i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        f.g.e.j_2 data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Category parseFrom(byte[] data)
        throws f.g.e.i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        byte[] data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Category parseFrom(f.g.e.k_2 input) throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        f.g.e.k_2 input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseFrom(InputStream input) throws IOException {
      return d0.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseDelimitedFrom(InputStream input)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseDelimitedFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Category prototype) {
      // Starts from the empty default and then merges the prototype's fields into the new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        d0.b<
          Category, Builder> implements
        CategoryOrBuilder {
      
      private Builder() {
        // The builder starts out wrapping the shared DEFAULT_INSTANCE, which is why every setter
        // below calls copyOnWrite before it changes anything.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public f.g.e.j_2 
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
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Category();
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
          Category other = (Category) arg1;
          // Presence is judged by emptiness, so an empty id on either side counts as unset.
          id_ = visitor.a(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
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
                // Tag 0 marks the end of the input.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped; parsing stops when the skip call returns false.
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.o();

                  // If field 1 appears more than once, the last value wins.
                  id_ = s;
                  break;
                }
              }
            } catch (f.g.e.i0 e) {
              // Parse failures surface as RuntimeException; an IOException is first turned into an
              // i0 that carries its message.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new f.g.e.i0(
                      e.getMessage()));
            }
          }
          // The parsed value is stored in this instance; the value returned here is always
          // DEFAULT_INSTANCE.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER ensures only one parser is ever created.
          if (PARSER == null) {    synchronized (Category.class) {
              if (PARSER == null) {
                PARSER =
                    new d0.c_2<Category>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    
    public static final Category DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Category();
      // The shared default is made immutable before any other code can reach it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Category getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static p0<Category> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
