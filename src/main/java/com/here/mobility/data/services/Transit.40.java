/*
 * Defines the messages of a transit service response: TransitResponse holds one optional Res value
 * in data_, and City holds fifteen fields, numbered 1 to 15 on the wire, which it can merge, read
 * from a tagged stream, size and write. An unset message field is kept as null. Its has-method
 * tests for null, and its getter returns a shared default instead of null. TransitResponse.Builder
 * changes its instance only through the private setters, calling copyOnWrite before each change.
 * For City, getSerializedSize and writeTo must skip exactly the same default-valued fields so that
 * the declared size matches the bytes written.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;

/**
 * Holds only nested types and has no state or behavior of its own.
 */
public final class Transit {

  /**
   * Read-only view implemented by both TransitResponse and its Builder, so code can read data from
   * either one.
   */
  public interface TransitResponseOrBuilder extends
      o0 {

    /**
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * @return The data.
     */
    com.here.mobility.data.services.Transit.TransitResponse.Res getData();
  }

  /**
   * Message with a single optional field, data. Presence is tracked by whether data_ is null, not
   * by comparing it with the default value.
   */
  public static    final class TransitResponse extends
      d0<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared empty instance that the Builder constructor starts from;
     * TransitResponse.DEFAULT_INSTANCE.hasData() is false.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    /**
     * Null means unset. hasData tests for null, and getData substitutes Res.getDefaultInstance()
     * so readers do not receive null.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    /**
     * Null is rejected here; use clearData to unset the field.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    /**
     * Stores the result of builderForValue.build(), so the builder object itself is not kept in
     * data_.
     */
    private void setData(Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * When data_ is null or the shared default, value replaces it outright. Otherwise a builder
     * seeded from data_ merges value over it, and the result is stored. For example, with data_
     * unset, mergeData(r) leaves data_ == r; with data_ already holding a value, the two are
     * combined.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Afterward hasData returns false and getData returns Res.getDefaultInstance().
     */
    private void clearData() {
      data_ = null;
    }

    /**
     * Each mutator calls copyOnWrite, delegates to the matching private method on instance, and
     * returns this for chaining. The read methods go straight to instance without copying.
     */
    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private, and starts from the shared DEFAULT_INSTANCE rather than a fresh message.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite runs before the change reaches instance; every mutator below keeps this
        // order.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(res);
        return this;
      }

      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builder);
        return this;
      }

      public Builder setData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).setData(res);
        return this;
      }
    }

    /**
     * Only the message-typed fields have has-methods. Strings and doubles have none, because empty
     * and 0.0 already stand for unset.
     */
    public interface CityOrBuilder extends
        o0 {
      String getCountry();

      f.g.e.j_2 getCountryBytes();

      String getCreated();

      f.g.e.j_2 getCreatedBytes();

      Cvg getCvg();

      s0 getDisplayName();

      e0 getDistance();

      MissingCoverage getMissingCoverage();

      String getName();

      f.g.e.j_2 getNameBytes();

      Operators getOperators();

      e0 getPop();

      Providers getProviders();

      s getRelevancy();

      s0 getState();

      String getUpdated();

      f.g.e.j_2 getUpdatedBytes();

      double getX();

      double getY();

      boolean hasCvg();

      boolean hasDisplayName();

      boolean hasDistance();

      boolean hasMissingCoverage();

      boolean hasOperators();

      boolean hasPop();

      boolean hasProviders();

      boolean hasRelevancy();

      boolean hasState();
    }

    /**
     * City with coordinates, four strings and nine nested message fields. dynamicMethod routes
     * merging, parsing and factory requests through one entry point.
     */
    public static final class City extends
        d0<
            City, City.Builder> implements
        CityOrBuilder {
      /**
       * Created on the first ordinal-7 request and then reused. It is volatile so that the
       * double-checked locking in dynamicMethod publishes a fully built parser.
       */
      public static volatile p0<City> PARSER;
      public static final City DEFAULT_INSTANCE = new City();
      /**
       * Message fields stay null until set. Their getters fall back to a default value, and their
       * has-methods test for null.
       */
      public Cvg cvg_;
      public s0 displayName_;
      public e0 distance_;
      public MissingCoverage missingCoverage_;
      public Operators operators_;
      public e0 pop_;
      public Providers providers_;
      public s relevancy_;
      public s0 state_;
      /**
       * 0.0 counts as unset, so a zero coordinate is passed to the merge visitor as absent and is
       * neither sized nor written.
       */
      public double x_;
      public double y_;
      /**
       * Strings start empty rather than null, so the isEmpty checks in merge, size and write work
       * on a new instance. An empty string means unset.
       */
      public String name_ = "";
      public String country_ = "";
      public String created_ = "";
      public String updated_ = "";

      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            // Merge the fields of another instance through the visitor.
            d0.m_2 visitor = (d0.m_2) arg0;
            City other = (City) arg1;
            // Scalars pass a presence flag for each side to visitor.a: a non-empty string, or a
            // double other than 0.0. Message fields pass both references, where null means absent.
            name_ = visitor.a(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
            x_ = visitor.a(x_ != 0.0, x_, other.x_ != 0.0, other.x_);
            y_ = visitor.a(y_ != 0.0, y_, other.y_ != 0.0, other.y_);
            country_ = visitor.a(!country_.isEmpty(), country_, !other.country_.isEmpty(), other.country_);
            created_ = visitor.a(!created_.isEmpty(), created_, !other.created_.isEmpty(), other.created_);
            updated_ = visitor.a(!updated_.isEmpty(), updated_, !other.updated_.isEmpty(), other.updated_);
            displayName_ = visitor.a(displayName_, other.displayName_);
            state_ = visitor.a(state_, other.state_);
            relevancy_ = visitor.a(relevancy_, other.relevancy_);
            distance_ = visitor.a(distance_, other.distance_);
            cvg_ = visitor.a(cvg_, other.cvg_);
            operators_ = visitor.a(operators_, other.operators_);
            providers_ = visitor.a(providers_, other.providers_);
            missingCoverage_ = visitor.a(missingCoverage_, other.missingCoverage_);
            pop_ = visitor.a(pop_, other.pop_);
            return this;
          }
          case 2: {
            // Read the fields tag by tag from the input stream.
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            // The loop runs until tag 0, or until an unknown tag that input.f refuses. Each tag is
            // the field number shifted left by three, with the wire type in the low bits. For
            // example, 10 = 1<<3|2 is name as length-delimited bytes, 17 = 2<<3|1 is x as a 64-bit
            // value, and 122 = 15<<3|2 is pop.
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  // Tag 0 ends the input.
                  case 0:
                    done = true;
                    break;
                  case 10:
                    // Scalar fields take the last value read, so a second name in the stream
                    // replaces the first.
                    name_ = input.o();
                    break;
                  case 17:
                    x_ = input.d();
                    break;
                  case 25:
                    y_ = input.d();
                    break;
                  case 34:
                    country_ = input.o();
                    break;
                  case 42:
                    created_ = input.o();
                    break;
                  case 50:
                    updated_ = input.o();
                    break;
                  case 58: {
                    // If displayName_ was set by an earlier occurrence, the new value is merged
                    // into a builder made from the old one instead of replacing it. Each message
                    // field below follows the same pattern.
                    s0.b subBuilder = null;
                    if (displayName_ != null) {
                      subBuilder = (s0.b) displayName_.toBuilder();
                    }
                    displayName_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(displayName_);
                      displayName_ = (s0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 66: {
                    s0.b subBuilder = null;
                    if (state_ != null) {
                      subBuilder = (s0.b) state_.toBuilder();
                    }
                    state_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(state_);
                      state_ = (s0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 74: {
                    s.b subBuilder = null;
                    if (relevancy_ != null) {
                      subBuilder = (s.b) relevancy_.toBuilder();
                    }
                    // Unlike the other message fields, this parser is obtained through
                    // s.b.getParserForType().
                    relevancy_ = input.a(s.b.getParserForType(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(relevancy_);
                      relevancy_ = (s) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 82: {
                    e0.b subBuilder = null;
                    if (distance_ != null) {
                      subBuilder = (e0.b) distance_.toBuilder();
                    }
                    distance_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(distance_);
                      distance_ = (e0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 90: {
                    Cvg.Builder subBuilder = null;
                    if (cvg_ != null) {
                      subBuilder = (Cvg.Builder) cvg_.toBuilder();
                    }
                    cvg_ = input.a(Cvg.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(cvg_);
                      cvg_ = (Cvg) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 98: {
                    Operators.Builder subBuilder = null;
                    if (operators_ != null) {
                      subBuilder = (Operators.Builder) operators_.toBuilder();
                    }
                    operators_ = input.a(Operators.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(operators_);
                      operators_ = (Operators) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 106: {
                    Providers.Builder subBuilder = null;
                    if (providers_ != null) {
                      subBuilder = (Providers.Builder) providers_.toBuilder();
                    }
                    providers_ = input.a(Providers.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(providers_);
                      providers_ = (Providers) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 114: {
                    MissingCoverage.Builder subBuilder = null;
                    if (missingCoverage_ != null) {
                      subBuilder = (MissingCoverage.Builder) missingCoverage_.toBuilder();
                    }
                    missingCoverage_ = input.a(MissingCoverage.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(missingCoverage_);
                      missingCoverage_ = (MissingCoverage) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 122: {
                    e0.b subBuilder = null;
                    if (pop_ != null) {
                      subBuilder = (e0.b) pop_.toBuilder();
                    }
                    pop_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(pop_);
                      pop_ = (e0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  default:
                    // Tags not listed above go to input.f. When it returns false, parsing stops;
                    // otherwise the loop reads the next tag.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                }
              } catch (i0 ex) {
                // Parse errors surface as unchecked exceptions. An i0 is wrapped as is.
                throw new RuntimeException(ex);
              } catch (IOException ex) {
                // Any other IOException is first turned into an i0 that carries its message, so
                // callers see one exception type.
                throw new RuntimeException(new i0(ex.getMessage()));
              }
            }
            break;
          }
          // Does no work and returns null.
          case 3:
            return null;
          case 4:
            return new City();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from creating separate parsers.
            if (PARSER == null) {
              synchronized (City.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            // Ordinals outside 0 to 7 are rejected.
            throw new UnsupportedOperationException();
        }
        // Reached after case 2 has parsed into this instance, and from case 6. Both return the
        // shared DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
      }

      /**
       * <code>string name = 1;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        return name_;
      }
      /**
       * <code>string name = 1;</code>
       * @return The bytes for name.
       */
      @Override
      public f.g.e.j_2
          getNameBytes() {
        // Converted from name_ on every call, with no cached copy; the country, created and
        // updated byte getters work the same way.
        return f.g.e.j_2.a(name_);
      }
      /**
       * <code>string country = 4;</code>
       * @return The country.
       */
      @Override
      public String getCountry() {
        return country_;
      }
      /**
       * <code>string country = 4;</code>
       * @return The bytes for country.
       */
      @Override
      public f.g.e.j_2
          getCountryBytes() {
        return f.g.e.j_2.a(country_);
      }
      /**
       * <code>string created = 5;</code>
       * @return The created.
       */
      @Override
      public String getCreated() {
        return created_;
      }
      /**
       * <code>string created = 5;</code>
       * @return The bytes for created.
       */
      @Override
      public f.g.e.j_2
          getCreatedBytes() {
        return f.g.e.j_2.a(created_);
      }
      /**
       * <code>string updated = 6;</code>
       * @return The updated.
       */
      @Override
      public String getUpdated() {
        return updated_;
      }
      /**
       * <code>string updated = 6;</code>
       * @return The bytes for updated.
       */
      @Override
      public f.g.e.j_2
          getUpdatedBytes() {
        return f.g.e.j_2.a(updated_);
      }

      @Override
      public Cvg getCvg() {
        // An unset cvg_ reads as Cvg.getDefaultInstance(). The missingCoverage, operators and
        // providers getters fall back to their own types' defaults the same way.
        return cvg_ == null ? Cvg.getDefaultInstance() : cvg_;
      }

      @Override
      public s0 getDisplayName() {
        // An unset value reads as s0.b, as in getState. getDistance and getPop fall back to e0.b,
        // and getRelevancy to s.b.
        return displayName_ == null ? s0.b : displayName_;
      }

      @Override
      public e0 getDistance() {
        return distance_ == null ? e0.b : distance_;
      }

      @Override
      public MissingCoverage getMissingCoverage() {
        return missingCoverage_ == null ? MissingCoverage.getDefaultInstance() : missingCoverage_;
      }

      @Override
      public Operators getOperators() {
        return operators_ == null ? Operators.getDefaultInstance() : operators_;
      }

      @Override
      public e0 getPop() {
        return pop_ == null ? e0.b : pop_;
      }

      @Override
      public Providers getProviders() {
        return providers_ == null ? Providers.getDefaultInstance() : providers_;
      }

      @Override
      public s getRelevancy() {
        return relevancy_ == null ? s.b : relevancy_;
      }

      @Override
      public int getSerializedSize() {
        // -1 means not yet computed. Once computed, the stored total is returned without
        // recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Each field adds its cost only when it holds a non-default value, using the same tests as
        // writeTo. If either method's tests change, the other's must change too, or the size will
        // not match the bytes written.
        if (!name_.isEmpty()) {
          size += f.g.e.l_2.b(1, getName());
        }
        // In Java, -0.0 != 0.0 is false, so a negative zero is skipped like 0.0. NaN passes the
        // test and is counted.
        if (x_ != 0.0) {
          size += f.g.e.l_2.b(2, x_);
        }
        if (y_ != 0.0) {
          size += f.g.e.l_2.b(3, y_);
        }
        if (!country_.isEmpty()) {
          size += f.g.e.l_2.b(4, getCountry());
        }
        if (!created_.isEmpty()) {
          size += f.g.e.l_2.b(5, getCreated());
        }
        if (!updated_.isEmpty()) {
          size += f.g.e.l_2.b(6, getUpdated());
        }
        // A message field is counted whenever its reference is non-null, even if the nested value
        // is itself empty.
        if (displayName_ != null) {
          size += f.g.e.l_2.b(7, getDisplayName());
        }
        if (state_ != null) {
          size += f.g.e.l_2.b(8, getState());
        }
        if (relevancy_ != null) {
          size += f.g.e.l_2.b(9, getRelevancy());
        }
        if (distance_ != null) {
          size += f.g.e.l_2.b(10, getDistance());
        }
        if (cvg_ != null) {
          size += f.g.e.l_2.b(11, getCvg());
        }
        if (operators_ != null) {
          size += f.g.e.l_2.b(12, getOperators());
        }
        if (providers_ != null) {
          size += f.g.e.l_2.b(13, getProviders());
        }
        if (missingCoverage_ != null) {
          size += f.g.e.l_2.b(14, getMissingCoverage());
        }
        if (pop_ != null) {
          size += f.g.e.l_2.b(15, getPop());
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public s0 getState() {
        return state_ == null ? s0.b : state_;
      }

      @Override
      public double getX() {
        return x_;
      }

      @Override
      public double getY() {
        return y_;
      }

      @Override
      public boolean hasCvg() {
        return cvg_ != null;
      }

      @Override
      public boolean hasDisplayName() {
        return displayName_ != null;
      }

      @Override
      public boolean hasDistance() {
        return distance_ != null;
      }

      @Override
      public boolean hasMissingCoverage() {
        return missingCoverage_ != null;
      }

      @Override
      public boolean hasOperators() {
        return operators_ != null;
      }

      @Override
      public boolean hasPop() {
        return pop_ != null;
      }

      @Override
      public boolean hasProviders() {
        return providers_ != null;
      }

      @Override
      public boolean hasRelevancy() {
        return relevancy_ != null;
      }

      @Override
      public boolean hasState() {
        return state_ != null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in ascending field number from 1 to 15, skipping the same defaults
        // that getSerializedSize skips.
        if (!name_.isEmpty()) {
          output.a(1, getName());
        }
        if (x_ != 0.0) {
          output.a(2, x_);
        }
        if (y_ != 0.0) {
          output.a(3, y_);
        }
        if (!country_.isEmpty()) {
          output.a(4, getCountry());
        }
        if (!created_.isEmpty()) {
          output.a(5, getCreated());
        }
        if (!updated_.isEmpty()) {
          output.a(6, getUpdated());
        }
        if (displayName_ != null) {
          output.a(7, getDisplayName());
        }
        if (state_ != null) {
          output.a(8, getState());
        }
        if (relevancy_ != null) {
          output.a(9, getRelevancy());
        }
        if (distance_ != null) {
          output.a(10, getDistance());
        }
        if (cvg_ != null) {
          output.a(11, getCvg());
        }
        if (operators_ != null) {
          output.a(12, getOperators());
        }
        if (providers_ != null) {
          output.a(13, getProviders());
        }
        if (missingCoverage_ != null) {
          output.a(14, getMissingCoverage());
        }
        if (pop_ != null) {
          output.a(15, getPop());
        }
      }
    }

  }

}
