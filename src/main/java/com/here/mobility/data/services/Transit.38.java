/*
 * Defines data messages for a transit response: a TransitResponse that carries one data value, and
 * a nested Connection record with two strings, three int counters and seven nested message values.
 * Every mutator of each Builder first calls copyOnWrite and then calls the same-named method on
 * the wrapped instance; the builder's getters read straight through. The OrBuilder interfaces give
 * a message and its builder one shared read surface. Connection.dynamicMethod is the single
 * dispatch point, chosen by ordinal, for the default instance, merging, reading from input,
 * creating instances or builders and the lazy shared parser. writeTo and getSerializedSize walk
 * the same twelve fields in the same order with the same numbers, and both skip a field that is
 * empty, zero or null.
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

/**
 * Final holder that only groups the nested message types, their builders and their read
 * interfaces.
 */
public final class Transit {

  /**
   * Read side of TransitResponse. Both the message and its Builder implement it, so callers can
   * read data without knowing which one they hold.
   */
  public interface TransitResponseOrBuilder extends o0 {
    boolean hasData();

    TransitResponse.Res getData();
  }

  /**
   * Response message. In the code here, its Builder is its only mutation path.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Volatile, so a parser stored by one thread is visible to every other thread that reads the
     * field.
     */
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared empty instance. Builder construction starts from it (see the Builder constructor).
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Mutators here call copyOnWrite before changing the wrapped instance, and each one returns
     * this so calls can be chained.
     */
    public static final class Builder extends d0.b<TransitResponse, Builder> implements TransitResponseOrBuilder {
      /**
       * Private, so only code inside Transit can create this builder.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      /**
       * Forwards to the instance after copyOnWrite, in the same order as every other mutator of
       * this builder.
       */
      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      /**
       * Read-only access skips copyOnWrite and just delegates to the current instance.
       */
      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Hands res to the instance's own mergeData; how the values combine is decided there, not in
       * the builder.
       */
      public Builder mergeData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(res);
        return this;
      }

      /**
       * One of two setData overloads: this one takes a Res.Builder, the next takes a built Res.
       * Both forward unchanged after copyOnWrite.
       */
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
     * Connection record. Its state lives in public fields, which dynamicMethod, the serializer and
     * the getters read directly.
     */
    public static final class Connection extends
        d0<Connection, Connection.Builder> implements
        ConnectionOrBuilder {
      /**
       * Created lazily on first request through dynamicMethod's ordinal 7 branch and then reused.
       */
      public static volatile p0<Connection> PARSER;
      /**
       * Returned by ordinal 0 of dynamicMethod and, after a completed read or ordinal 6, as that
       * method's fallback result.
       */
      public static final Connection DEFAULT_INSTANCE = new Connection();
      /**
       * The int fields start at 0 and the strings at "". writeTo and getSerializedSize treat those
       * values as absent, so a field set to 0 or "" is not written at all.
       */
      public int alt_;
      /**
       * The message-typed fields start as null, which is what every has* method tests. The getters
       * replace null with a default value, so they never return null.
       */
      public Arr arr_;
      public Dep dep_;
      public e0 firstLastMile_;
      public int hasAlt_;
      public e0 ridable_;
      public Sections sections_;
      public Tariff tariff_;
      public int transfers_;
      public s0 walkCtx_;
      public String id_ = "";
      public String duration_ = "";

      /**
       * One entry point whose behavior is chosen by the ordinal of method. Some branches return at
       * once, and the others break out of the switch and fall through to the final return of
       * DEFAULT_INSTANCE.
       */
      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        // Loop flag for the read branch. It becomes true only when a tag leaves the inner switch
        // through break.
        boolean done = false;
        switch (ordinal) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1:
            {
              // Merges the fields of another instance into this one
              d0.m_2 visitor = (d0.m_2) arg0;
              Connection connection = (Connection) arg1;
              // Each scalar is paired with a presence flag for this side and the other side: a
              // non-empty string or a non-zero int. For example, an id_ of "" against "x" passes
              // false, "", true, "x", and the result replaces id_.
              id_ = visitor.a(!id_.isEmpty(), id_, !connection.id_.isEmpty(), connection.id_);
              duration_ = visitor.a(!duration_.isEmpty(), duration_, !connection.duration_.isEmpty(),
                  connection.duration_);
              transfers_ = visitor.a(transfers_ != 0, transfers_, connection.transfers_ != 0,
                  connection.transfers_);
              // Message fields are passed as plain pairs without flags, because null already marks
              // an absent value. The result is assigned back just as for the scalars.
              walkCtx_ = visitor.a(walkCtx_, connection.walkCtx_);
              ridable_ = visitor.a(ridable_, connection.ridable_);
              hasAlt_ = visitor.a(hasAlt_ != 0, hasAlt_, connection.hasAlt_ != 0, connection.hasAlt_);
              alt_ = visitor.a(alt_ != 0, alt_, connection.alt_ != 0, connection.alt_);
              firstLastMile_ = visitor.a(firstLastMile_, connection.firstLastMile_);
              dep_ = visitor.a(dep_, connection.dep_);
              arr_ = visitor.a(arr_, connection.arr_);
              sections_ = visitor.a(sections_, connection.sections_);
              tariff_ = visitor.a(tariff_, connection.tariff_);
              // Returns this instance itself, not a copy, so the merge takes effect in place.
              return this;
            }
          case 2:
            {
              // Reads the fields tag by tag from the input
              f.g.e.k_2 input = (f.g.e.k_2) arg0;
              y extensionRegistry = (y) arg1;
              // Repeats until done is set. The field cases end with continue, which goes straight
              // to the next read and never reaches done = true.
              while (!done) {
                try {
                  // The value returned here drives the switch. Each case constant equals the field
                  // number that writeTo uses times eight, plus 2 for the string and message fields
                  // and 0 for the int fields. For example, 82 = 10 * 8 + 2 for arr_, and 24 = 3 *
                  // 8 for transfers_.
                  int tag = input.p();
                  switch (tag) {
                    // A value of 0 leaves the switch through break, which ends the loop.
                    case 0:
                      break;
                    // A string field is overwritten when it appears again, so a later occurrence
                    // wins.
                    case 10:
                      id_ = input.o();
                      continue;
                    case 18:
                      duration_ = input.o();
                      continue;
                    // The ints transfers_, hasAlt_ and alt_ are also simply replaced by the latest
                    // value read.
                    case 24:
                      transfers_ = input.j();
                      continue;
                    // A message field that repeats is combined rather than replaced. If a value
                    // already exists, its builder is kept, the new value is read, and the two are
                    // merged with mergeFrom and buildPartial. With no earlier value, the value
                    // just read is stored as is.
                    case 34:
                      {
                        d0.b subBuilder;
                        // Taking the builder before the read matters, because the read on the next
                        // step overwrites walkCtx_.
                        if (walkCtx_ != null) {
                          subBuilder = (s0.b) walkCtx_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        walkCtx_ = input.a(s0.parser(), extensionRegistry);
                        // A null subBuilder means nothing was stored before this occurrence, so
                        // the merge step is skipped.
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(walkCtx_);
                          walkCtx_ = (s0) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    // Same pattern as the walkCtx_ case above, here for ridable_. The
                    // firstLastMile_, dep_, arr_, sections_ and tariff_ cases repeat it with their
                    // own parsers.
                    case 42:
                      {
                        d0.b subBuilder;
                        if (ridable_ != null) {
                          subBuilder = (e0.b) ridable_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        ridable_ = input.a(e0.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(ridable_);
                          ridable_ = (e0) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    case 48:
                      hasAlt_ = input.j();
                      continue;
                    case 56:
                      alt_ = input.j();
                      continue;
                    case 66:
                      {
                        d0.b subBuilder;
                        if (firstLastMile_ != null) {
                          subBuilder = (e0.b) firstLastMile_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        firstLastMile_ = input.a(e0.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(firstLastMile_);
                          firstLastMile_ = (e0) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    case 74:
                      {
                        d0.b subBuilder;
                        if (dep_ != null) {
                          subBuilder = (Dep.Builder) dep_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        dep_ = input.a(Dep.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(dep_);
                          dep_ = (Dep) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    case 82:
                      {
                        d0.b subBuilder;
                        if (arr_ != null) {
                          subBuilder = (Arr.Builder) arr_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        arr_ = input.a(Arr.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(arr_);
                          arr_ = (Arr) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    case 90:
                      {
                        d0.b subBuilder;
                        if (sections_ != null) {
                          subBuilder = (Sections.Builder) sections_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        sections_ = input.a(Sections.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(sections_);
                          sections_ = (Sections) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    case 98:
                      {
                        d0.b subBuilder;
                        if (tariff_ != null) {
                          subBuilder = (Tariff.Builder) tariff_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        tariff_ = input.a(Tariff.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(tariff_);
                          tariff_ = (Tariff) subBuilder.buildPartial();
                        }
                        continue;
                      }
                    // Any other value goes to input.f(tag). A false result breaks out of the
                    // switch and ends the loop, and a true result carries on to the next read.
                    default:
                      if (!input.f(tag)) {
                        break;
                      }
                      continue;
                  }
                  // Reached only after break, that is, for a 0 value or a false result from
                  // input.f.
                  done = true;
                } catch (i0 invalidProtocolBuffer) {
                  throw new RuntimeException(invalidProtocolBuffer);
                } catch (IOException e) {
                  throw new RuntimeException(new i0(e.getMessage()));
                }
              }
              // After a finished read, control drops to the final return of DEFAULT_INSTANCE. The
              // fields read are stored on this instance.
              break;
            }
          // Ordinal 3 returns null, with no further work.
          case 3:
            return null;
          // Ordinals 4 and 5 create a new empty Connection and a new Builder, which starts from
          // DEFAULT_INSTANCE.
          case 4:
            return new Connection();
          case 5:
            return new Builder();
          // Ordinal 6 does nothing here and returns DEFAULT_INSTANCE by falling through.
          case 6:
            break;
          // Double-checked creation: the unlocked check avoids taking the lock once PARSER exists.
          // The check under the lock stops two threads that both saw null from each creating a
          // parser. volatile makes the stored parser visible to them.
          case 7:
            if (PARSER == null) {
              synchronized (Connection.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          // Any ordinal outside 0 to 7 is rejected.
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public int getAlt() {
        return alt_;
      }

      /**
       * The field is read into a local once, so the null test and the returned value see the same
       * reference. An unset arr_ yields the default instance instead of null.
       */
      @Override
      public Arr getArr() {
        Arr arr_ = this.arr_;
        return arr_ == null ? Arr.getDefaultInstance() : arr_;
      }

      @Override
      public Dep getDep() {
        Dep dep_ = this.dep_;
        return dep_ == null ? Dep.getDefaultInstance() : dep_;
      }

      @Override
      public String getDuration() {
        return duration_;
      }

      /**
       * Builds its result from duration_ on every call. getIdBytes below does the same for id_.
       */
      @Override
      public f.g.e.j_2 getDurationBytes() {
        return f.g.e.j_2.a(duration_);
      }

      /**
       * An unset value falls back to e0.b, so the result is non-null whenever e0.b is.
       */
      @Override
      public e0 getFirstLastMile() {
        e0 firstLastMile_ = this.firstLastMile_;
        return firstLastMile_ == null ? e0.b : firstLastMile_;
      }

      @Override
      public int getHasAlt() {
        return hasAlt_;
      }

      @Override
      public String getId() {
        return id_;
      }

      @Override
      public f.g.e.j_2 getIdBytes() {
        return f.g.e.j_2.a(id_);
      }

      @Override
      public e0 getRidable() {
        e0 ridable_ = this.ridable_;
        return ridable_ == null ? e0.b : ridable_;
      }

      @Override
      public Sections getSections() {
        Sections sections_ = this.sections_;
        return sections_ == null ? Sections.getDefaultInstance() : sections_;
      }

      /**
       * Returns the byte count that writeTo would produce, computed once and then cached in
       * memoizedSerializedSize.
       */
      @Override
      public int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        // Any cached value other than -1 is returned without walking the fields again.
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }
        int size = 0;
        // The same emptiness, zero and null tests as in writeTo, with the same field numbers 1 to
        // 12. For example, with only id_ and transfers_ = 2 set, the size is l_2.b(1, id) plus
        // l_2.g(3, 2).
        if (!id_.isEmpty()) {
          size = 0 + f.g.e.l_2.b(1, getId());
        }
        if (!duration_.isEmpty()) {
          size += f.g.e.l_2.b(2, getDuration());
        }
        // The int fields are copied into locals that shadow the fields, and the test and the size
        // call use the copy.
        int transfers_ = this.transfers_;
        if (transfers_ != 0) {
          size += f.g.e.l_2.g(3, transfers_);
        }
        if (walkCtx_ != null) {
          size += f.g.e.l_2.b(4, getWalkCtx());
        }
        if (ridable_ != null) {
          size += f.g.e.l_2.b(5, getRidable());
        }
        int hasAlt_ = this.hasAlt_;
        if (hasAlt_ != 0) {
          size += f.g.e.l_2.g(6, hasAlt_);
        }
        int alt_ = this.alt_;
        if (alt_ != 0) {
          size += f.g.e.l_2.g(7, alt_);
        }
        if (firstLastMile_ != null) {
          size += f.g.e.l_2.b(8, getFirstLastMile());
        }
        if (dep_ != null) {
          size += f.g.e.l_2.b(9, getDep());
        }
        if (arr_ != null) {
          size += f.g.e.l_2.b(10, getArr());
        }
        if (sections_ != null) {
          size += f.g.e.l_2.b(11, getSections());
        }
        if (tariff_ != null) {
          size += f.g.e.l_2.b(12, getTariff());
        }
        // Stores the total so later calls take the cached path above.
        this.memoizedSerializedSize = size;
        return size;
      }

      /**
       * Like the other message getters: a null field turns into a default value instead of null.
       */
      @Override
      public Tariff getTariff() {
        Tariff tariff_ = this.tariff_;
        return tariff_ == null ? Tariff.getDefaultInstance() : tariff_;
      }

      @Override
      public int getTransfers() {
        return transfers_;
      }

      @Override
      public s0 getWalkCtx() {
        s0 walkCtx_ = this.walkCtx_;
        return walkCtx_ == null ? s0.b : walkCtx_;
      }

      /**
       * The has* methods exist only for the seven message fields, and they test for null. The
       * strings and ints have no presence test apart from comparing with "" or 0.
       */
      @Override
      public boolean hasArr() {
        return arr_ != null;
      }

      @Override
      public boolean hasDep() {
        return dep_ != null;
      }

      @Override
      public boolean hasFirstLastMile() {
        return firstLastMile_ != null;
      }

      @Override
      public boolean hasRidable() {
        return ridable_ != null;
      }

      @Override
      public boolean hasSections() {
        return sections_ != null;
      }

      @Override
      public boolean hasTariff() {
        return tariff_ != null;
      }

      @Override
      public boolean hasWalkCtx() {
        return walkCtx_ != null;
      }

      /**
       * Writes the fields in ascending number order, skipping the same empty, zero or null values
       * that getSerializedSize skips, so the two agree.
       */
      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        if (!id_.isEmpty()) {
          output.a(1, getId());
        }
        if (!duration_.isEmpty()) {
          output.a(2, getDuration());
        }
        // A zero count is not written, so a reader cannot tell it apart from a missing one.
        int transfers_ = this.transfers_;
        if (transfers_ != 0) {
          output.b(3, transfers_);
        }
        if (walkCtx_ != null) {
          output.a(4, getWalkCtx());
        }
        if (ridable_ != null) {
          output.a(5, getRidable());
        }
        int hasAlt_ = this.hasAlt_;
        if (hasAlt_ != 0) {
          output.b(6, hasAlt_);
        }
        int alt_ = this.alt_;
        if (alt_ != 0) {
          output.b(7, alt_);
        }
        // Message fields are written through their getters, which can only be reached here after
        // the null test has passed.
        if (firstLastMile_ != null) {
          output.a(8, getFirstLastMile());
        }
        if (dep_ != null) {
          output.a(9, getDep());
        }
        if (arr_ != null) {
          output.a(10, getArr());
        }
        if (sections_ != null) {
          output.a(11, getSections());
        }
        if (tariff_ != null) {
          output.a(12, getTariff());
        }
      }

      /**
       * Builder for Connection: every mutator calls copyOnWrite and then the same-named method on
       * instance, and every getter and has* reads straight from instance.
       */
      public static final class Builder extends
          d0.b<Connection, Builder> implements
          ConnectionOrBuilder {
        /**
         * Private, so new builders come only from inside Transit, for example from dynamicMethod's
         * ordinal 5 branch.
         */
        private Builder() {
          super(Connection.DEFAULT_INSTANCE);
        }

        /**
         * The clear* methods follow the one pattern for all twelve fields, and each returns this
         * for chaining.
         */
        public Builder clearAlt() {
          copyOnWrite();
          ((Connection) instance).clearAlt();
          return this;
        }

        public Builder clearArr() {
          copyOnWrite();
          ((Connection) instance).clearArr();
          return this;
        }

        public Builder clearDep() {
          copyOnWrite();
          ((Connection) instance).clearDep();
          return this;
        }

        public Builder clearDuration() {
          copyOnWrite();
          ((Connection) instance).clearDuration();
          return this;
        }

        public Builder clearFirstLastMile() {
          copyOnWrite();
          ((Connection) instance).clearFirstLastMile();
          return this;
        }

        public Builder clearHasAlt() {
          copyOnWrite();
          ((Connection) instance).clearHasAlt();
          return this;
        }

        public Builder clearId() {
          copyOnWrite();
          ((Connection) instance).clearId();
          return this;
        }

        public Builder clearRidable() {
          copyOnWrite();
          ((Connection) instance).clearRidable();
          return this;
        }

        public Builder clearSections() {
          copyOnWrite();
          ((Connection) instance).clearSections();
          return this;
        }

        public Builder clearTariff() {
          copyOnWrite();
          ((Connection) instance).clearTariff();
          return this;
        }

        public Builder clearTransfers() {
          copyOnWrite();
          ((Connection) instance).clearTransfers();
          return this;
        }

        public Builder clearWalkCtx() {
          copyOnWrite();
          ((Connection) instance).clearWalkCtx();
          return this;
        }

        /**
         * The getters skip copyOnWrite because they only read. They return whatever the current
         * instance holds, defaults included.
         */
        @Override
        public int getAlt() {
          return instance.getAlt();
        }

        @Override
        public Arr getArr() {
          return instance.getArr();
        }

        @Override
        public Dep getDep() {
          return instance.getDep();
        }

        @Override
        public String getDuration() {
          return instance.getDuration();
        }

        @Override
        public f.g.e.j_2 getDurationBytes() {
          return instance.getDurationBytes();
        }

        @Override
        public e0 getFirstLastMile() {
          return instance.getFirstLastMile();
        }

        @Override
        public int getHasAlt() {
          return instance.getHasAlt();
        }

        @Override
        public String getId() {
          return instance.getId();
        }

        @Override
        public f.g.e.j_2 getIdBytes() {
          return instance.getIdBytes();
        }

        @Override
        public e0 getRidable() {
          return instance.getRidable();
        }

        @Override
        public Sections getSections() {
          return instance.getSections();
        }

        @Override
        public Tariff getTariff() {
          return instance.getTariff();
        }

        @Override
        public int getTransfers() {
          return instance.getTransfers();
        }

        @Override
        public s0 getWalkCtx() {
          return instance.getWalkCtx();
        }

        /**
         * Presence checks delegate too, so they reflect the builder's current instance.
         */
        @Override
        public boolean hasArr() {
          return instance.hasArr();
        }

        @Override
        public boolean hasDep() {
          return instance.hasDep();
        }

        @Override
        public boolean hasFirstLastMile() {
          return instance.hasFirstLastMile();
        }

        @Override
        public boolean hasRidable() {
          return instance.hasRidable();
        }

        @Override
        public boolean hasSections() {
          return instance.hasSections();
        }

        @Override
        public boolean hasTariff() {
          return instance.hasTariff();
        }

        @Override
        public boolean hasWalkCtx() {
          return instance.hasWalkCtx();
        }

        /**
         * The merge* methods cover the seven message fields only. How the values combine is left
         * to the matching method on instance.
         */
        public Builder mergeArr(Arr arr) {
          copyOnWrite();
          ((Connection) instance).mergeArr(arr);
          return this;
        }

        public Builder mergeDep(Dep dep) {
          copyOnWrite();
          ((Connection) instance).mergeDep(dep);
          return this;
        }

        public Builder mergeFirstLastMile(e0 value) {
          copyOnWrite();
          ((Connection) instance).mergeFirstLastMile(value);
          return this;
        }

        public Builder mergeRidable(e0 value) {
          copyOnWrite();
          ((Connection) instance).mergeRidable(value);
          return this;
        }

        public Builder mergeSections(Sections sections) {
          copyOnWrite();
          ((Connection) instance).mergeSections(sections);
          return this;
        }

        public Builder mergeTariff(Tariff tariff) {
          copyOnWrite();
          ((Connection) instance).mergeTariff(tariff);
          return this;
        }

        public Builder mergeWalkCtx(s0 value) {
          copyOnWrite();
          ((Connection) instance).mergeWalkCtx(value);
          return this;
        }

        /**
         * The int setters pass the value through unchanged, and setting 0 means the field is not
         * written by writeTo.
         */
        public Builder setAlt(int value) {
          copyOnWrite();
          ((Connection) instance).setAlt(value);
          return this;
        }

        /**
         * Each message field has two set overloads, one taking a builder and one taking a built
         * value. Both forward as given after copyOnWrite.
         */
        public Builder setArr(Arr.Builder builder) {
          copyOnWrite();
          ((Connection) instance).setArr(builder);
          return this;
        }

        public Builder setArr(Arr arr) {
          copyOnWrite();
          ((Connection) instance).setArr(arr);
          return this;
        }

        public Builder setDep(Dep.Builder builder) {
          copyOnWrite();
          ((Connection) instance).setDep(builder);
          return this;
        }

        public Builder setDep(Dep dep) {
          copyOnWrite();
          ((Connection) instance).setDep(dep);
          return this;
        }

        /**
         * The string and byte setters for the same field both write duration_, so the later call
         * wins.
         */
        public Builder setDuration(String value) {
          copyOnWrite();
          ((Connection) instance).setDuration(value);
          return this;
        }

        public Builder setDurationBytes(f.g.e.j_2 bytes) {
          copyOnWrite();
          ((Connection) instance).setDurationBytes(bytes);
          return this;
        }

        public Builder setFirstLastMile(e0.b builderForValue) {
          copyOnWrite();
          ((Connection) instance).setFirstLastMile(builderForValue);
          return this;
        }

        public Builder setFirstLastMile(e0 value) {
          copyOnWrite();
          ((Connection) instance).setFirstLastMile(value);
          return this;
        }

        public Builder setHasAlt(int value) {
          copyOnWrite();
          ((Connection) instance).setHasAlt(value);
          return this;
        }

        public Builder setId(String value) {
          copyOnWrite();
          ((Connection) instance).setId(value);
          return this;
        }

        public Builder setIdBytes(f.g.e.j_2 bytes) {
          copyOnWrite();
          ((Connection) instance).setIdBytes(bytes);
          return this;
        }

        public Builder setRidable(e0.b builderForValue) {
          copyOnWrite();
          ((Connection) instance).setRidable(builderForValue);
          return this;
        }

        public Builder setRidable(e0 value) {
          copyOnWrite();
          ((Connection) instance).setRidable(value);
          return this;
        }

        public Builder setSections(Sections.Builder builder) {
          copyOnWrite();
          ((Connection) instance).setSections(builder);
          return this;
        }

        public Builder setSections(Sections sections) {
          copyOnWrite();
          ((Connection) instance).setSections(sections);
          return this;
        }

        public Builder setTariff(Tariff.Builder builderForValue) {
          copyOnWrite();
          ((Connection) instance).setTariff(builderForValue);
          return this;
        }

        public Builder setTariff(Tariff value) {
          copyOnWrite();
          ((Connection) instance).setTariff(value);
          return this;
        }

        public Builder setTransfers(int value) {
          copyOnWrite();
          ((Connection) instance).setTransfers(value);
          return this;
        }

        public Builder setWalkCtx(s0.b builderForValue) {
          copyOnWrite();
          ((Connection) instance).setWalkCtx(builderForValue);
          return this;
        }

        public Builder setWalkCtx(s0 value) {
          copyOnWrite();
          ((Connection) instance).setWalkCtx(value);
          return this;
        }
      }
    }

    /**
     * Read side of Connection, implemented by both Connection and its Builder, so either can be
     * read through one type.
     */
    public interface ConnectionOrBuilder extends o0 {
      /**
       * The int accessors return 0 when unset, and the String accessors return "".
       */
      int getAlt();

      Arr getArr();

      Dep getDep();

      String getDuration();

      f.g.e.j_2 getDurationBytes();

      /**
       * The message accessors never return null in the implementations shown, because unset values
       * turn into defaults.
       */
      e0 getFirstLastMile();

      int getHasAlt();

      String getId();

      f.g.e.j_2 getIdBytes();

      e0 getRidable();

      Sections getSections();

      Tariff getTariff();

      int getTransfers();

      s0 getWalkCtx();

      /**
       * These seven presence checks are the only way to tell an unset message field from one
       * holding a default value.
       */
      boolean hasArr();

      boolean hasDep();

      boolean hasFirstLastMile();

      boolean hasRidable();

      boolean hasSections();

      boolean hasTariff();

      boolean hasWalkCtx();
    }
  }

}
