/*
 * Defines message types for a transit response: a TransitResponse holding one Res payload, a
 * Connections container with a list of Connection records, a context string and optional settings,
 * and the Connection record itself with ids, duration, counts and nested departure, arrival,
 * sections and tariff values. Each type pairs a message instance with a Builder; every builder
 * mutator calls copyOnWrite and then forwards to the same-named setter on the instance, while
 * builder getters read the instance directly. Shared DEFAULT_INSTANCE objects seed the builders,
 * and Connection's static parseFrom overloads all turn raw input into values through d0.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state itself; it only groups the nested response types so they share one outer name.
 */
public final class Transit {

  /**
   * Read-only view of a TransitResponse that both the message and its Builder implement, so
   * reading code can accept either.
   */
  public interface TransitResponseOrBuilder extends o0 {

    boolean hasData();

    TransitResponse.Res getData();
  }

  /**
   * Message wrapping a single Res payload; it is changed only through its Builder, which forwards
   * every edit here after copyOnWrite.
   */
  public static final class TransitResponse extends d0<TransitResponse, TransitResponse.Builder>
      implements TransitResponseOrBuilder {
    /**
     * Declared volatile so that a parser written by one thread is seen by readers on other threads
     * without extra locking.
     */
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared default that every new Builder starts from; mutators must copy before they change
     * anything.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * String fields come in a String and a bytes form, and message-typed fields have has/get
     * pairs, but the three int fields only have getters, so a zero read back cannot be told apart
     * from a field that was never set.
     */
    public interface ConnectionOrBuilder extends o0 {

      String getId();

      f.g.e.j_2 getIdBytes();

      String getDuration();

      f.g.e.j_2 getDurationBytes();

      int getTransfers();

      boolean hasWalkCtx();

      s0 getWalkCtx();

      boolean hasRidable();

      e0 getRidable();

      int getHasAlt();

      int getAlt();

      boolean hasFirstLastMile();

      e0 getFirstLastMile();

      boolean hasDep();

      Dep getDep();

      boolean hasArr();

      Arr getArr();

      boolean hasSections();

      Sections getSections();

      boolean hasTariff();

      Tariff getTariff();
    }

    /**
     * Read side of Connections: an indexed list of Connection records plus a context string and
     * eight optional message-typed settings, each with its own presence check.
     */
    public interface ConnectionsOrBuilder extends o0 {

      List<Connection> getConnectionList();

      Connection getConnection(int index);

      int getConnectionCount();

      String getContext();

      f.g.e.j_2 getContextBytes();

      boolean hasSupProd();

      e0 getSupProd();

      boolean hasSupMaxDist();

      e0 getSupMaxDist();

      boolean hasSupSpeed();

      e0 getSupSpeed();

      boolean hasSupChanges();

      e0 getSupChanges();

      boolean hasValidUntil();

      s0 getValidUntil();

      boolean hasOperators();

      Operators getOperators();

      boolean hasAttributions();

      Attributions getAttributions();

      boolean hasAllowDirection();

      s0 getAllowDirection();
    }

    /**
     * Mutations are staged on the wrapped instance; each setter returns this, so calls can be
     * chained, for example newBuilder().setData(res).
     */
    public static final class Builder extends d0.b<TransitResponse, Builder>
        implements TransitResponseOrBuilder {

      /**
       * Private so that builders are only obtained through the message's own factories; the
       * default instance is the starting prototype.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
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
        // copyOnWrite must come first; without it the edit could land on an instance that other
        // holders still see, such as the shared default.
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }

      /**
       * Same as the Res overload, but takes a builder that the instance turns into a value itself.
       */
      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      /**
       * Merges value into any Data already present rather than replacing it; the merge rules are
       * those of the instance's mergeData.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }
    }

    /**
     * Message holding an ordered list of Connection records along with the shared context and
     * settings for the whole result set.
     */
    public static final class Connections extends d0<Connections, Connections.Builder> implements ConnectionsOrBuilder {
      /**
       * Starting prototype for every Connections.Builder.
       */
      public static final Connections DEFAULT_INSTANCE = new Connections();

      public static final class Builder extends d0.b<Connections, Builder>
          implements ConnectionsOrBuilder {

        private Builder() {
          super(Connections.DEFAULT_INSTANCE);
        }

        /**
         * Appends every element of values to the list in iteration order; it does not replace
         * entries that are already there.
         */
        public Builder addAllConnection(Iterable<? extends Connection> values) {
          copyOnWrite();
          ((Connections) instance).addAllConnection(values);
          return this;
        }

        /**
         * Inserts at index and shifts the later entries one place to the right, so list positions
         * after index change.
         */
        public Builder addConnection(int index, Connection.Builder builderForValue) {
          copyOnWrite();
          ((Connections) instance).addConnection(index, builderForValue);
          return this;
        }

        public Builder addConnection(int index, Connection value) {
          copyOnWrite();
          ((Connections) instance).addConnection(index, value);
          return this;
        }

        public Builder addConnection(Connection.Builder builderForValue) {
          copyOnWrite();
          ((Connections) instance).addConnection(builderForValue);
          return this;
        }

        public Builder addConnection(Connection value) {
          copyOnWrite();
          ((Connections) instance).addConnection(value);
          return this;
        }

        /**
         * Each clear method resets one field on the instance after copyOnWrite, so other holders
         * of the earlier instance are left unchanged.
         */
        public Builder clearAllowDirection() {
          copyOnWrite();
          ((Connections) instance).clearAllowDirection();
          return this;
        }

        public Builder clearAttributions() {
          copyOnWrite();
          ((Connections) instance).clearAttributions();
          return this;
        }

        public Builder clearConnection() {
          copyOnWrite();
          ((Connections) instance).clearConnection();
          return this;
        }

        public Builder clearContext() {
          copyOnWrite();
          ((Connections) instance).clearContext();
          return this;
        }

        public Builder clearOperators() {
          copyOnWrite();
          ((Connections) instance).clearOperators();
          return this;
        }

        public Builder clearSupChanges() {
          copyOnWrite();
          ((Connections) instance).clearSupChanges();
          return this;
        }

        public Builder clearSupMaxDist() {
          copyOnWrite();
          ((Connections) instance).clearSupMaxDist();
          return this;
        }

        public Builder clearSupProd() {
          copyOnWrite();
          ((Connections) instance).clearSupProd();
          return this;
        }

        public Builder clearSupSpeed() {
          copyOnWrite();
          ((Connections) instance).clearSupSpeed();
          return this;
        }

        public Builder clearValidUntil() {
          copyOnWrite();
          ((Connections) instance).clearValidUntil();
          return this;
        }

        /**
         * Plain pass-through getters; they reflect every mutation made so far because each mutator
         * has already swapped in the copied instance.
         */
        @Override
        public s0 getAllowDirection() {
          return instance.getAllowDirection();
        }

        @Override
        public Attributions getAttributions() {
          return instance.getAttributions();
        }

        @Override
        public Connection getConnection(int index) {
          return instance.getConnection(index);
        }

        @Override
        public int getConnectionCount() {
          return instance.getConnectionCount();
        }

        @Override
        public List<Connection> getConnectionList() {
          // Wrapped as unmodifiable so callers cannot change the builder's list directly and skip
          // the copyOnWrite step that every list mutator performs.
          return Collections.unmodifiableList(((Connections) instance).getConnectionList());
        }

        @Override
        public String getContext() {
          return instance.getContext();
        }

        @Override
        public f.g.e.j_2 getContextBytes() {
          return instance.getContextBytes();
        }

        @Override
        public Operators getOperators() {
          return instance.getOperators();
        }

        @Override
        public e0 getSupChanges() {
          return instance.getSupChanges();
        }

        @Override
        public e0 getSupMaxDist() {
          return instance.getSupMaxDist();
        }

        @Override
        public e0 getSupProd() {
          return instance.getSupProd();
        }

        @Override
        public e0 getSupSpeed() {
          return instance.getSupSpeed();
        }

        @Override
        public s0 getValidUntil() {
          return instance.getValidUntil();
        }

        @Override
        public boolean hasAllowDirection() {
          return instance.hasAllowDirection();
        }

        @Override
        public boolean hasAttributions() {
          return instance.hasAttributions();
        }

        @Override
        public boolean hasOperators() {
          return instance.hasOperators();
        }

        @Override
        public boolean hasSupChanges() {
          return instance.hasSupChanges();
        }

        @Override
        public boolean hasSupMaxDist() {
          return instance.hasSupMaxDist();
        }

        @Override
        public boolean hasSupProd() {
          return instance.hasSupProd();
        }

        @Override
        public boolean hasSupSpeed() {
          return instance.hasSupSpeed();
        }

        @Override
        public boolean hasValidUntil() {
          return instance.hasValidUntil();
        }

        /**
         * Merge methods combine value with whatever the field already holds; use the matching set
         * method to overwrite the field outright.
         */
        public Builder mergeAllowDirection(s0 value) {
          copyOnWrite();
          ((Connections) instance).mergeAllowDirection(value);
          return this;
        }

        public Builder mergeAttributions(Attributions value) {
          copyOnWrite();
          ((Connections) instance).mergeAttributions(value);
          return this;
        }

        public Builder mergeOperators(Operators value) {
          copyOnWrite();
          ((Connections) instance).mergeOperators(value);
          return this;
        }

        public Builder mergeSupChanges(e0 value) {
          copyOnWrite();
          ((Connections) instance).mergeSupChanges(value);
          return this;
        }

        public Builder mergeSupMaxDist(e0 value) {
          copyOnWrite();
          ((Connections) instance).mergeSupMaxDist(value);
          return this;
        }

        public Builder mergeSupProd(e0 value) {
          copyOnWrite();
          ((Connections) instance).mergeSupProd(value);
          return this;
        }

        public Builder mergeSupSpeed(e0 value) {
          copyOnWrite();
          ((Connections) instance).mergeSupSpeed(value);
          return this;
        }

        public Builder mergeValidUntil(s0 value) {
          copyOnWrite();
          ((Connections) instance).mergeValidUntil(value);
          return this;
        }

        /**
         * Removes the entry at index, so every later entry moves down one place.
         */
        public Builder removeConnection(int index) {
          copyOnWrite();
          ((Connections) instance).removeConnection(index);
          return this;
        }

        /**
         * Each optional field has two setters: one taking a finished value and one taking a
         * builder that is built into a value.
         */
        public Builder setAllowDirection(s0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setAllowDirection(builderForValue);
          return this;
        }

        public Builder setAllowDirection(s0 value) {
          copyOnWrite();
          ((Connections) instance).setAllowDirection(value);
          return this;
        }

        public Builder setAttributions(Attributions.Builder builderForValue) {
          copyOnWrite();
          ((Connections) instance).setAttributions(builderForValue);
          return this;
        }

        public Builder setAttributions(Attributions value) {
          copyOnWrite();
          ((Connections) instance).setAttributions(value);
          return this;
        }

        /**
         * Replaces the entry at index in place; the list size stays the same, unlike addConnection
         * with an index.
         */
        public Builder setConnection(int index, Connection.Builder builderForValue) {
          copyOnWrite();
          ((Connections) instance).setConnection(index, builderForValue);
          return this;
        }

        public Builder setConnection(int index, Connection value) {
          copyOnWrite();
          ((Connections) instance).setConnection(index, value);
          return this;
        }

        /**
         * The String and bytes setters both write the same context field, so whichever runs last
         * wins.
         */
        public Builder setContext(String value) {
          copyOnWrite();
          ((Connections) instance).setContext(value);
          return this;
        }

        public Builder setContextBytes(f.g.e.j_2 value) {
          copyOnWrite();
          ((Connections) instance).setContextBytes(value);
          return this;
        }

        public Builder setOperators(Operators.Builder builderForValue) {
          copyOnWrite();
          ((Connections) instance).setOperators(builderForValue);
          return this;
        }

        public Builder setOperators(Operators value) {
          copyOnWrite();
          ((Connections) instance).setOperators(value);
          return this;
        }

        public Builder setSupChanges(e0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setSupChanges(builderForValue);
          return this;
        }

        public Builder setSupChanges(e0 value) {
          copyOnWrite();
          ((Connections) instance).setSupChanges(value);
          return this;
        }

        public Builder setSupMaxDist(e0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setSupMaxDist(builderForValue);
          return this;
        }

        public Builder setSupMaxDist(e0 value) {
          copyOnWrite();
          ((Connections) instance).setSupMaxDist(value);
          return this;
        }

        public Builder setSupProd(e0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setSupProd(builderForValue);
          return this;
        }

        public Builder setSupProd(e0 value) {
          copyOnWrite();
          ((Connections) instance).setSupProd(value);
          return this;
        }

        public Builder setSupSpeed(e0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setSupSpeed(builderForValue);
          return this;
        }

        public Builder setSupSpeed(e0 value) {
          copyOnWrite();
          ((Connections) instance).setSupSpeed(value);
          return this;
        }

        public Builder setValidUntil(s0.b builderForValue) {
          copyOnWrite();
          ((Connections) instance).setValidUntil(builderForValue);
          return this;
        }

        public Builder setValidUntil(s0 value) {
          copyOnWrite();
          ((Connections) instance).setValidUntil(value);
          return this;
        }
      }
    }

    /**
     * Single route option. The public fields are set only through the private setters below, which
     * the builder reaches after copyOnWrite; string fields reject null, and message fields use
     * null to mean unset.
     */
    public static final class Connection extends d0<Connection, Connection.Builder>
        implements ConnectionOrBuilder {
      /**
       * Twelve field-number constants, one for each of the twelve value fields, numbered 1 to 12
       * with none repeated; their order in the class is alphabetical, not numeric.
       */
      public static final int ALT_FIELD_NUMBER = 7;
      public static final int ARR_FIELD_NUMBER = 10;
      public static final int DEP_FIELD_NUMBER = 9;
      public static final int DURATION_FIELD_NUMBER = 2;
      public static final int FIRST_LAST_MILE_FIELD_NUMBER = 8;
      public static final int HAS_ALT_FIELD_NUMBER = 6;
      public static final int ID_FIELD_NUMBER = 1;
      /**
       * Volatile so that a parser published by one thread is visible to the others.
       */
      public static volatile p0<Connection> PARSER;
      public static final int RIDABLE_FIELD_NUMBER = 5;
      public static final int SECTIONS_FIELD_NUMBER = 11;
      public static final int TARIFF_FIELD_NUMBER = 12;
      public static final int TRANSFERS_FIELD_NUMBER = 3;
      public static final int WALK_CTX_FIELD_NUMBER = 4;
      /**
       * Built here in static order, after the constants; the static block below then locks it with
       * makeImmutable.
       */
      public static final Connection DEFAULT_INSTANCE = new Connection();
      /**
       * Message-typed fields start as null; the clear methods set them back to null, and the merge
       * methods treat null as empty.
       */
      public int alt_;
      public Arr arr_;
      public Dep dep_;
      public e0 firstLastMile_;
      public int hasAlt_;
      public e0 ridable_;
      public Sections sections_;
      public Tariff tariff_;
      public int transfers_;
      public s0 walkCtx_;
      /**
       * Strings start as empty rather than null, and their setters throw on null, so these two
       * fields are never null.
       */
      public String id_ = "";
      public String duration_ = "";

      static {
        // Runs once during class initialisation, right after DEFAULT_INSTANCE is created, so the
        // shared default is locked before any builder copies from it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Returns the same shared object on every call; clearId and clearDuration read their reset
       * values from it.
       */
      public static Connection getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private void setId(
          String value) {
        // Rejecting null here keeps id_ non-null, so readers never need a null check.
        if (value == null) {
          throw new NullPointerException();
        }

        id_ = value;
      }

      private void setIdBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Invalid UTF-8 fails this check before the assignment runs, so a rejected value leaves
        // the old id_ in place.
        f.g.e.a.checkByteStringIsUtf8(value);
        id_ = value.f();
      }

      private void clearId() {

        // Resets to what the default instance reports rather than writing a literal, so the
        // cleared value always matches the default.
        id_ = getDefaultInstance().getId();
      }

      private void setDuration(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        duration_ = value;
      }

      private void setDurationBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Same order as setIdBytes: the null check, then the UTF-8 check, then the store, so bad
        // bytes never reach duration_.
        f.g.e.a.checkByteStringIsUtf8(value);
        duration_ = value.f();
      }

      private void clearDuration() {

        duration_ = getDefaultInstance().getDuration();
      }

      /**
       * No range check is made: any int, including a negative one, is stored as given, and
       * clearTransfers resets to 0.
       */
      private void setTransfers(int value) {

        transfers_ = value;
      }

      private void clearTransfers() {

        transfers_ = 0;
      }

      /**
       * Unlike the builder overload, this one checks for null up front, so a null value throws
       * before walkCtx_ changes.
       */
      private void setWalkCtx(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        walkCtx_ = value;

      }

      private void setWalkCtx(
          s0.b builderForValue) {
        // There is no null check; a null builder throws NullPointerException on build() and leaves
        // walkCtx_ unchanged.
        walkCtx_ = builderForValue.build();

      }

      private void mergeWalkCtx(s0 value) {
        // When walkCtx_ is set and is not s0.b, value is merged on top of a builder seeded from
        // the current value, and buildPartial keeps the result; otherwise value simply replaces
        // the field.
        if (walkCtx_ != null &&
            walkCtx_ != s0.b) {
          walkCtx_ =
              s0.a(walkCtx_).mergeFrom(value).buildPartial();
        } else {
          walkCtx_ = value;
        }

      }

      private void clearWalkCtx() {
        // Returns the field to the same null state it has in a new instance.
        walkCtx_ = null;

      }

      private void setRidable(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ridable_ = value;

      }

      private void setRidable(
          e0.b builderForValue) {
        ridable_ = builderForValue.build();

      }

      private void mergeRidable(e0 value) {
        // Same merge pattern as walkCtx: the current ridable_ is combined with value unless it is
        // null or is e0.b, in which case value is taken as is.
        if (ridable_ != null &&
            ridable_ != e0.b) {
          ridable_ =
              e0.a(ridable_).mergeFrom(value).buildPartial();
        } else {
          ridable_ = value;
        }

      }

      private void clearRidable() {
        ridable_ = null;

      }

      /**
       * Stored apart from alt_; setting one never changes the other.
       */
      private void setHasAlt(int value) {

        hasAlt_ = value;
      }

      private void clearHasAlt() {

        hasAlt_ = 0;
      }

      private void setAlt(int value) {

        alt_ = value;
      }

      private void clearAlt() {

        alt_ = 0;
      }

      private void setFirstLastMile(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        firstLastMile_ = value;

      }

      private void setFirstLastMile(
          e0.b builderForValue) {
        firstLastMile_ = builderForValue.build();

      }

      private void mergeFirstLastMile(e0 value) {
        // Follows the ridable_ pattern for firstLastMile_: merge onto the current value when it is
        // set, otherwise replace it.
        if (firstLastMile_ != null &&
            firstLastMile_ != e0.b) {
          firstLastMile_ =
              e0.a(firstLastMile_).mergeFrom(value).buildPartial();
        } else {
          firstLastMile_ = value;
        }

      }

      private void clearFirstLastMile() {
        firstLastMile_ = null;

      }

      private void setDep(Dep value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dep_ = value;

      }

      private void setDep(
          Dep.Builder builderForValue) {
        dep_ = builderForValue.build();

      }

      private void mergeDep(Dep value) {
        // Merging onto null or onto the default Dep would give nothing beyond value, so value is
        // taken directly. With a real dep_, fields set in value override, and dep_'s other fields
        // are kept.
        if (dep_ != null &&
            dep_ != Dep.getDefaultInstance()) {
          dep_ =
              Dep.newBuilder(dep_).mergeFrom(value).buildPartial();
        } else {
          dep_ = value;
        }

      }

      private void clearDep() {
        dep_ = null;

      }

      private void setArr(Arr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        arr_ = value;

      }

      private void setArr(
          Arr.Builder builderForValue) {
        arr_ = builderForValue.build();

      }

      private void mergeArr(Arr value) {
        // Same rule as mergeDep: an empty or default arr_ is replaced, and a real one is merged
        // with value through Arr's builder.
        if (arr_ != null &&
            arr_ != Arr.getDefaultInstance()) {
          arr_ =
              Arr.newBuilder(arr_).mergeFrom(value).buildPartial();
        } else {
          arr_ = value;
        }

      }

      private void clearArr() {
        arr_ = null;

      }

      private void setSections(Sections value) {
        if (value == null) {
          throw new NullPointerException();
        }
        sections_ = value;

      }

      private void setSections(
          Sections.Builder builderForValue) {
        sections_ = builderForValue.build();

      }

      private void mergeSections(Sections value) {
        // Sections follow the mergeDep rule: replace when null or default, otherwise merge through
        // a builder and buildPartial.
        if (sections_ != null &&
            sections_ != Sections.getDefaultInstance()) {
          sections_ =
              Sections.newBuilder(sections_).mergeFrom(value).buildPartial();
        } else {
          sections_ = value;
        }

      }

      private void clearSections() {
        sections_ = null;

      }

      private void setTariff(Tariff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tariff_ = value;

      }

      private void setTariff(
          Tariff.Builder builderForValue) {
        tariff_ = builderForValue.build();

      }

      private void mergeTariff(Tariff value) {
        // Tariff uses the same two-way choice, so a merge into an unset tariff_ just stores value.
        if (tariff_ != null &&
            tariff_ != Tariff.getDefaultInstance()) {
          tariff_ =
              Tariff.newBuilder(tariff_).mergeFrom(value).buildPartial();
        } else {
          tariff_ = value;
        }

      }

      private void clearTariff() {
        tariff_ = null;

      }

      /**
       * Every parseFrom overload hands DEFAULT_INSTANCE to d0 as the prototype for the type to
       * build; failures come out as the declared i0 or IOException.
       */
      public static Connection parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Connection parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Connection parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Connection parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Connection parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Connection parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Connection parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Connection parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Delimited variants read one record from a stream that may hold several in a row, unlike
       * parseFrom(InputStream).
       */
      public static Connection parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Connection parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the immutable default, so the builder's first mutation will copy before it
       * writes.
       */
      public static Connection.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Seeds the builder from the default, then merges prototype in, so the builder starts as an
       * editable copy of prototype.
       */
      public static Connection.Builder newBuilder(Connection prototype) {
        return ((Connection.Builder) DEFAULT_INSTANCE.toBuilder())
            .mergeFrom(prototype);
      }

      /**
       * Returns whatever parser the shared default reports; all callers of parser() get it from
       * that one instance.
       */
      public static p0<Connection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }
}
