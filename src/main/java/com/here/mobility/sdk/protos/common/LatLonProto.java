package com.here.mobility.sdk.protos.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class LatLonProto {
  private LatLonProto() {}
  public static void registerAllExtensions(
      y registry) {
  }
  public interface LatLonOrBuilder extends
      
      o0  {

    double getLat();

    double getLon();
  }
  public static final class LatLon extends
      d0<
        LatLon, com.here.mobility.sdk.protos.common.LatLonProto.LatLon.Builder> implements
      
      LatLonOrBuilder {
    private LatLon() {
    }
    public static final int LAT_FIELD_NUMBER = 1;
    public double lat_;
    /**
     * optional double lat = 1;
     
     */
    @Override
    public double getLat() {
      return lat_;
    }
    /**
     * optional double lat = 1;
     
     */
    private void setLat(double value) {
      
      lat_ = value;
    }
    /**
     * optional double lat = 1;
     
     */
    private void clearLat() {
      
      lat_ = 0D;
    }

    public static final int LON_FIELD_NUMBER = 2;
    public double lon_;
    /**
     * optional double lon = 2;
     
     */
    @Override
    public double getLon() {
      return lon_;
    }
    /**
     * optional double lon = 2;
     
     */
    private void setLon(double value) {
      
      lon_ = value;
    }
    /**
     * optional double lon = 2;
     
     */
    private void clearLon() {
      
      lon_ = 0D;
    }

    @Override
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
  
      // A value equal to 0.0, including -0.0 because -0.0 == 0D, is not written and reads back as
      // +0.0. NaN differs from 0D, so it is written.
      if (lat_ != 0D) {
        output.a(1, lat_);
      }
      if (lon_ != 0D) {
        output.a(2, lon_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the cached result is
      // returned.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These zero checks must match the ones in writeTo, or the computed size will disagree with
      // the bytes written.
      if (lat_ != 0D) {
        size += f.g.e.l_2
            .b(1, lat_);
      }
      if (lon_ != 0D) {
        size += f.g.e.l_2
            .b(2, lon_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        f.g.e.j_2 data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        f.g.e.j_2 data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(byte[] data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        byte[] data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(InputStream input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseDelimitedFrom(InputStream input)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseDelimitedFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        f.g.e.k_2 input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        f.g.e.k_2 input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.here.mobility.sdk.protos.common.LatLonProto.LatLon prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        d0.b<
          com.here.mobility.sdk.protos.common.LatLonProto.LatLon, Builder> implements
        
        com.here.mobility.sdk.protos.common.LatLonProto.LatLonOrBuilder {
      // Construct using com.here.mobility.sdk.protos.common.LatLonProto.LatLon.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * optional double lat = 1;
       
       */
      @Override
      public double getLat() {
        return instance.getLat();
      }
      /**
       * optional double lat = 1;
       
       */
      public Builder setLat(double value) {
        // copyOnWrite comes before every change to instance. The setters on LatLon are private, so
        // this builder is the only way to change lat_ and lon_ from outside the class.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * optional double lat = 1;
       
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * optional double lon = 2;
       
       */
      @Override
      public double getLon() {
        return instance.getLon();
      }
      /**
       * optional double lon = 2;
       
       */
      public Builder setLon(double value) {
        copyOnWrite();
        instance.setLon(value);
        return this;
      }
      /**
       * optional double lon = 2;
       
       */
      public Builder clearLon() {
        copyOnWrite();
        instance.clearLon();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.here.mobility.sdk.protos.common.LatLonProto.LatLon();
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
          com.here.mobility.sdk.protos.common.LatLonProto.LatLon other = (com.here.mobility.sdk.protos.common.LatLonProto.LatLon) arg1;
          // The visitor gets each side's value and whether it differs from zero. Its result
          // replaces this message's field.
          lat_ = visitor.a(lat_ != 0D, lat_,
              other.lat_ != 0D, other.lat_);
          lon_ = visitor.a(lon_ != 0D, lon_,
              other.lon_ != 0D, other.lon_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input =
              (f.g.e.k_2) arg0;
          y extensionRegistry =
            (y) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.p();
              switch (tag) {
                // Tag 0 ends the loop.
                case 0:
                  done = true;
                  break;
                // Tag 9 is field 1 with wire type 1, a 64-bit value (1 << 3 | 1 = 9). Tag 17 is
                // field 2 with the same type (2 << 3 | 1 = 17).
                case 9: {

                  lat_ = input.d();
                  break;
                }
                case 17: {

                  lon_ = input.d();
                  break;
                }
                // Any other tag goes to input.f, and a false result ends the loop.
                default: {
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (i0 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              // An IOException is first turned into an i0, so both failures reach the caller as a
              // RuntimeException wrapping an i0.
              throw new RuntimeException(new i0(
                  e.getMessage()));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after its loop it falls through to here
        // and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          p0<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> parser = PARSER;
          // This is double-checked locking. PARSER being volatile is what lets the unlocked first
          // read see a fully built parser.
          if (parser == null) {
            synchronized (com.here.mobility.sdk.protos.common.LatLonProto.LatLon.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new d0.c_2<
                        com.here.mobility.sdk.protos.common.LatLonProto.LatLon>(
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


    public static final com.here.mobility.sdk.protos.common.LatLonProto.LatLon DEFAULT_INSTANCE;
    static {
      // The default instance is made immutable once, here. newBuilder and the parse methods start
      // from it.
      DEFAULT_INSTANCE = new LatLon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile p0<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> PARSER;

    public static p0<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
