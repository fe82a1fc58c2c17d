package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.TaxiRide;
import com.here.mobility.demand.v3.common.TaxiRideOrBuilder;

import d.g.e.G;
import d.g.e.L;
import d.g.e.M;
import d.g.e.X;
import d.g.e.Y;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesResponse}
 */
public  final class GetTaxiRidesResponse extends
    G<GetTaxiRidesResponse,
        GetTaxiRidesResponse.Builder> implements
    GetTaxiRidesResponseOrBuilder {
  public GetTaxiRidesResponse() {
    // Every new instance shares the one static Y.b list, so no write may touch rides_ until
    // ensureRidesIsMutable has swapped in its own copy.
    rides_ = (L.i_2<TaxiRide>) (L.i_2) Y.b;
  }
  public static final int RIDES_FIELD_NUMBER = 1;
  public L.i_2<TaxiRide> rides_;
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public List<TaxiRide> getRidesList() {
    // Returns the live field with no copy. The Builder wraps it as unmodifiable.
    return rides_;
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public List<? extends TaxiRideOrBuilder>
      getRidesOrBuilderList() {
    return rides_;
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public int getRidesCount() {
    return rides_.size();
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public TaxiRide getRides(int index) {
    return rides_.get(index);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public TaxiRideOrBuilder getRidesOrBuilder(
      int index) {
    return rides_.get(index);
  }
  /**
   * Copy-before-write guard. When the flag a on rides_ is false, the list is replaced by
   * G.mutableCopy first. MAKE_IMMUTABLE clears that flag, so the lists of the default instance and
   * of a finished message are never changed in place. This assumes rides_ is always a d.g.e.c_2;
   * any other list type fails the cast.
   */
  private void ensureRidesIsMutable() {
    L.i_2<TaxiRide> tmp = rides_;
    if (!((d.g.e.c_2) tmp).a) {
      rides_ =
          G.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void setRides(
      int index, TaxiRide value) {
    // Null rides are rejected before the list is copied, so a failed call leaves rides_ untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.set(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void setRides(
      int index, TaxiRide.Builder builderForValue) {
    // No null check here; a null builder throws from build() after the list may already have been
    // copied.
    ensureRidesIsMutable();
    rides_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(TaxiRide value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      int index, TaxiRide value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      TaxiRide.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      int index, TaxiRide.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addAllRides(
      Iterable<? extends TaxiRide> values) {
    ensureRidesIsMutable();
    d.g.e.a_2.a_3.addAll(values, rides_);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void clearRides() {
    // This reassigns to the shared list rather than clearing in place, because rides_ may still be
    // the shared list or an immutable one.
    rides_ = (L.i_2<TaxiRide>) (L.i_2) Y.b;
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void removeRides(int index) {
    ensureRidesIsMutable();
    rides_.remove(index);
  }

  public void writeTo(p output)
                      throws IOException {
    // Writes one field-1 entry per ride, in list order. This must stay in step with
    // getSerializedSize.
    for (int i = 0; i < rides_.size(); i++) {
      output.b(1, rides_.get(i));
    }
  }

  public int getSerializedSize() {
    // A value of -1 means not computed yet. Nothing in this class resets the cached value, so a
    // later change to rides_ here would leave a stale size.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < rides_.size(); i++) {
      size += p
        .a(1, rides_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetTaxiRidesResponse parseFrom(
      byte[] data)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRidesResponse parseFrom(
      byte[] data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(m input)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      m input,
      z extensionRegistry)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(InputStream input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return G.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseDelimitedFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(
      n input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      n input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTaxiRidesResponse prototype) {
    // Starts from the empty default and merges the prototype in, so the prototype itself is not
    // changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesResponse}
   */
  public static final class Builder extends
      G.a_2<
          GetTaxiRidesResponse, Builder> implements
      GetTaxiRidesResponseOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.GetTaxiRidesResponse.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public List<TaxiRide> getRidesList() {
      // Read-only view, so callers cannot change the instance without copyOnWrite running first.
      return Collections.unmodifiableList(
          instance.getRidesList());
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public int getRidesCount() {
      return instance.getRidesCount();
    }/**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public TaxiRide getRides(int index) {
      return instance.getRides(index);
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder setRides(
        int index, TaxiRide value) {
      // copyOnWrite runs before every change to instance in this Builder. The same order applies
      // in all mutators below.
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).setRides(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder setRides(
        int index, TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).setRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(TaxiRide value) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        int index, TaxiRide value) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        int index, TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addAllRides(
        Iterable<? extends TaxiRide> values) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addAllRides(values);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder clearRides() {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).clearRides();
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder removeRides(int index) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).removeRides(index);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      G.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTaxiRidesResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Clears flag a, so any later write through ensureRidesIsMutable copies the list first.
      case MAKE_IMMUTABLE: {
        ((d.g.e.c_2) rides_).a = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        G.k_2 visitor = (G.k_2) arg0;
        GetTaxiRidesResponse other = (GetTaxiRidesResponse) arg1;
        rides_ = visitor.a(rides_, other.rides_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        n input = (n) arg0;
        z extensionRegistry = (z) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.o();
            switch (tag) {
              // Tag 0 ends the loop.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
              case 10: {
                // A parsed message may still hold the shared or an immutable list, so it is copied
                // before the first add.
                if (!((d.g.e.c_2) rides_).a) {
                  rides_ = G.mutableCopy(rides_);
                }
                rides_.add(input.a(TaxiRide.parser(), extensionRegistry));
                break;
              }
              default: {
                // Any other tag is passed to input.g. When that returns false, parsing stops.
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (M e) {
          throw new RuntimeException(e);
        } catch (IOException e) {
          // An IOException is rewrapped as M, keeping its message, so both failures reach the
          // caller as a RuntimeException wrapping M.
          throw new RuntimeException(new M(e.getMessage()));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // The stream merge above falls into here, so it returns DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        X<GetTaxiRidesResponse> parser = PARSER;
        // Double-checked creation on the volatile PARSER, so at most one parser is stored even
        // with concurrent first calls.
        if (parser == null) {
          synchronized (GetTaxiRidesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new b_2<GetTaxiRidesResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached for any method value the switch does not handle.
    throw new UnsupportedOperationException();
  }

  public static final GetTaxiRidesResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetTaxiRidesResponse();
    // The shared default is frozen at class load, before newBuilder or parsing can use it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTaxiRidesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile X<GetTaxiRidesResponse> PARSER;

  public static X<GetTaxiRidesResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
