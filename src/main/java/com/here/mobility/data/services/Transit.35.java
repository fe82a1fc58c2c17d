/*
 * Defines a transit response message and its nested Cvg message, each with a Builder, static parse
 * entry points and a parser that is created on first request. Cvg carries a float quality and two
 * optional e0 values, lines and stops. writeTo and getSerializedSize handle only the fields that
 * are set, and dynamicMethod answers numbered requests from the base class, one of which reads
 * fields from an input. Every Builder mutator calls copyOnWrite before forwarding to the message's
 * private setters. TransitResponse wraps one optional Res held in data_.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class Transit {
  public interface TransitResponseOrBuilder extends o0 {
    TransitResponse.Res getData();
    boolean hasData();
  }
  public static final class TransitResponse extends d0<TransitResponse,
      TransitResponse.Builder> implements TransitResponseOrBuilder {
    public static final class Cvg extends d0<Cvg,
        Cvg.Builder> implements CvgOrBuilder {
      @Override
      public float getQuality() {
        return quality_;
      }
      @Override
      public boolean hasLines() {
        return lines_ != null;
      }
      @Override
      public e0 getLines() {
        // An unset field reads as e0.b rather than null, so callers never get null here; only
        // hasLines tells an unset field from one explicitly set to e0.b.
        return lines_ == null ? e0.b : lines_;
      }
      @Override
      public boolean hasStops() {
        return stops_ != null;
      }
      @Override
      public e0 getStops() {
        return stops_ == null ? e0.b : stops_;
      }
      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        // Fields go out in ascending number order. Quality is skipped when it compares equal to
        // 0F, so 0F and -0F are both omitted, while NaN fails that test and is written.
        float quality = this.quality_;
        if(quality != 0F) {
          output.a(1, quality);
        }
        if(lines_ != null) {
          output.a(2, getLines());
        }
        if(stops_ != null) {
          output.a(3, getStops());
        }
      }
      @Override
      public int getSerializedSize() {
        // A value other than -1 is a size cached by an earlier call, and it is returned without
        // recounting.
        int size = memoizedSerializedSize;
        if(size != -1) {
          return size;
        }
        // Only set fields add to the count. For example, with quality 2.5F and both messages null,
        // the result is just l_2.b(1, 2.5F), and that result is then cached.
        size = 0;
        float quality = this.quality_;
        if(quality != 0F) {
          size += f.g.e.l_2.b(1, quality);
        }
        if(lines_ != null) {
          size += f.g.e.l_2.b(2, getLines());
        }
        if(stops_ != null) {
          size += f.g.e.l_2.b(3, getStops());
        }
        memoizedSerializedSize = size;
        return size;
      }
      @Override
      public final Object dynamicMethod(d0.l_2 method,
                                               Object arg0,                                                Object arg1) {
        // the requested operation is picked by its ordinal
        switch(method.ordinal()) {
          // Requests are told apart by the ordinal of method: 4 creates an empty message, 0 and 6
          // return the shared default, 3 returns null, 5 creates a Builder and 7 returns the
          // parser.
          case 4: {
            return new Cvg();
          }
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            return null;
          }
          case 5: {
            return new Builder();
          }
          case 1: {
            // Merge: the visitor gets each side's quality with a flag that is true when it is
            // non-zero, and each side's message fields, and whatever it returns is stored into
            // this instance.
            d0.m_2 visitor
                    = (d0.m_2) arg0;
            Cvg other = ( Cvg) arg1;
            quality_ = visitor.a(quality_ != 0F, quality_,
                other.quality_ != 0F, other.quality_);
            lines_ = visitor.a(lines_, other.lines_);
            stops_ = visitor.a(stops_, other.stops_);
            return this;
          }
          case 2: {
            f.g.e.k_2 input
                    = (f.g.e.k_2) arg0;
            y extensionRegistry
                    = (y) arg1;
            // Parse loop: each tag read from input picks the field to fill, and it runs until a
            // zero tag arrives or the unknown-tag handler returns false.
            boolean done = false;
            while(!done) {
              try {
                int tag = input.p();
                switch(tag) {
                  case 0: {
                    done = true;
                    break;
                  }
                  case 13: {
                    // A repeated quality tag overwrites the earlier value, so the last one read
                    // wins.
                    quality_ = input.f();
                    break;
                  }
                  case 18: {
                    // If lines was already set, the newly read value is merged on top of a builder
                    // made from the old one, so repeated occurrences combine rather than replace.
                    e0.b subBuilder = null;
                    if(lines_ != null) {
                      subBuilder = lines_.toBuilder();
                    }
                    lines_ = input.a(e0.parser(), extensionRegistry);
                    if(subBuilder != null) {
                      subBuilder.mergeFrom(lines_);
                      lines_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 26: {
                    e0.b subBuilder = null;
                    if(stops_ != null) {
                      subBuilder = stops_.toBuilder();
                    }
                    stops_ = input.a(e0.parser(), extensionRegistry);
                    if(subBuilder != null) {
                      subBuilder.mergeFrom(stops_);
                      stops_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                  default: {
                    // Any other tag is passed to input.f; when that returns false the loop stops.
                    if(!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch ( i0 e) {
                // Parse failures leave this method unchecked: i0 is wrapped directly, and a plain
                // IOException is first turned into an i0 carrying its message.
                throw new RuntimeException(e);
              } catch(IOException e) {
                throw new RuntimeException( new i0(e.getMessage()));
              }
            }
            // falls through: after merging, the default instance is returned
          }
          case 6: {
            return DEFAULT_INSTANCE;
          }
          case 7: {
            // Double-checked creation: the volatile PARSER field lets the unlocked first check see
            // a fully built parser, and the locked second check keeps two threads from each
            // creating one.
            if(PARSER == null) {
              synchronized(Cvg.class) {
                if(PARSER == null) {
                  PARSER = new d0.c_2<Cvg>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        // Reached only for ordinals with no case above.
        throw new UnsupportedOperationException();
      }
      public static Cvg getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
      public static final class Builder extends d0.b<
          Cvg, Builder> implements CvgOrBuilder {
        private Builder() {
          // A new Builder starts from the shared default instance, and the copyOnWrite call in
          // each mutator comes before that instance is changed.
          super(DEFAULT_INSTANCE);
        }
        @Override
        public float getQuality() {
          return instance.getQuality();
        }
        public Builder setQuality(float value) {
          copyOnWrite();
          instance.setQuality(value);
          return this;
        }
        public Builder clearQuality() {
          copyOnWrite();
          instance.clearQuality();
          return this;
        }
        @Override
        public boolean hasLines() {
          return instance.hasLines();
        }
        @Override
        public e0 getLines() {
          return instance.getLines();
        }
        public Builder setLines(e0 value) {
          copyOnWrite();
          instance.setLines(value);
          return this;
        }
        /**
         * The builder argument is built at once, so later changes to that builder do not reach
         * this message.
         */
        public Builder setLines(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setLines(builderForValue);
          return this;
        }
        public Builder mergeLines(e0 value) {
          copyOnWrite();
          instance.mergeLines(value);
          return this;
        }
        public Builder clearLines() {
          copyOnWrite();
          instance.clearLines();
          return this;
        }
        @Override
        public boolean hasStops() {
          return instance.hasStops();
        }
        @Override
        public e0 getStops() {
          return instance.getStops();
        }
        public Builder setStops(e0 value) {
          copyOnWrite();
          instance.setStops(value);
          return this;
        }
        public Builder setStops(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setStops(builderForValue);
          return this;
        }
        public Builder mergeStops(e0 value) {
          copyOnWrite();
          instance.mergeStops(value);
          return this;
        }
        public Builder clearStops() {
          copyOnWrite();
          instance.clearStops();
          return this;
        }
      }
      public static Builder newBuilder() {
        // Both overloads start from the default instance's builder. The prototype form then merges
        // the prototype's fields into it.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Cvg prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      public static  Cvg parseFrom(byte[] data)
                                                 throws i0 {
        // Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE and its input to
        // the matching static method in d0, with or without an extension registry.
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static  Cvg parseFrom(
          byte[] data,
          y extensionRegistry)
                              throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static  Cvg parseFrom(f.g.e.j_2 data)
                                                 throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static  Cvg parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
                              throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static  Cvg parseFrom(InputStream input)
                                                 throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static  Cvg parseFrom(
          InputStream input,
          y extensionRegistry)
                              throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static  Cvg parseDelimitedFrom(InputStream input)
                                                 throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static  Cvg parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
                              throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static  Cvg parseFrom(f.g.e.k_2 input)
                                                 throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static  Cvg parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
                              throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static p0<Cvg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
      public static final int QUALITY_FIELD_NUMBER = 1;
      public static final int LINES_FIELD_NUMBER = 2;
      public static final int STOPS_FIELD_NUMBER = 3;
      /**
       * Stays null until the first parser request, which goes through the ordinal 7 case of
       * dynamicMethod.
       */
      public static volatile p0<Cvg> PARSER;
      public static final Cvg DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Cvg();
        // The static block runs makeImmutable on the shared default right after creating it,
        // before any of the methods above can return it.
        DEFAULT_INSTANCE.makeImmutable();
      }
      public float quality_;
      private void clearQuality() {
        quality_ = 0F;
      }
      private void setQuality(float value) {
        quality_ = value;
      }
      public e0 lines_;
      private void clearLines() {  lines_ = null;
      }
      private void setLines(e0 value) {
        // A null argument is rejected; clearLines is the way to unset the field.
        if(value == null) {
          throw new NullPointerException();
        }
        lines_ = value;
      }
      private void setLines(
          e0.b builderForValue) {
        lines_ = builderForValue.build();
      }
      private void mergeLines(e0 value) {
        // When the field is unset or still the e0.b default, the incoming value is stored as is.
        // Otherwise the incoming value is merged into a builder made from the current value, and
        // buildPartial produces the result.
        if(lines_ != null &&
            lines_ != e0.b) {
          lines_ =
            e0.a(lines_).mergeFrom(value).buildPartial();
        } else {
          lines_ = value;
        }
      }
      public e0 stops_;
      private void clearStops() {  stops_ = null;
      }
      private void setStops(e0 value) {
        if(value == null) {
          throw new NullPointerException();
        }
        stops_ = value;
      }
      private void setStops(
          e0.b builderForValue) {
        stops_ = builderForValue.build();
      }
      private void mergeStops(e0 value) {
        // Same rule as mergeLines, applied to stops_.
        if(stops_ != null &&
            stops_ != e0.b) {
          stops_ =
            e0.a(stops_).mergeFrom(value).buildPartial();
        } else {
          stops_ = value;
        }
      }
    }
    public interface CvgOrBuilder extends o0 {
      float getQuality();
      boolean hasLines();
      e0 getLines();
      boolean hasStops();
      e0 getStops();
    }
    public static final class Builder extends d0.b<
        TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @Override
      public boolean hasData() {
        return instance.hasData();
      }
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
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Returned by Builder() as its starting point and, through getData in Cvg's sibling Res, used
     * in place of null elsewhere.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    public Res data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      // An unset data_ reads as Res.DEFAULT_INSTANCE, so callers never see null; hasData reports
      // whether it was actually set.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }
    private void setData(Res value) {
      if(value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }
    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }
    private void mergeData(Res value) {
      // An unset or default data_ is simply replaced. Otherwise the incoming Res is merged onto a
      // builder copy of the current one.
      if(data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ =
          data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }
    private void clearData() {  data_ = null;
    }
  }
}
