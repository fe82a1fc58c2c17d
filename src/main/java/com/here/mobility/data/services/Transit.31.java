/*
 * Defines two message types that are read from and written to a tagged binary encoding: a response
 * holding one optional nested Res, and a Fare holding strings, integers, two enums, an optional
 * price and description, and a list of Link entries. Each message keeps its fields in plain
 * members and has a Builder that starts from the shared DEFAULT_INSTANCE, calls copyOnWrite() and
 * then edits the instance it holds. dynamicMethod dispatches on the ordinal of its method argument
 * to return defaults, merge, parse, freeze, create new objects or hand out a lazily created
 * parser. getSerializedSize and writeTo use the same skip-if-default tests, so the size they
 * compute matches what is written.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Only a holder: every behaviour lives in the nested message, builder and enum types.
 */
public final class Transit {

  /**
   * Read side shared by TransitResponse and its Builder, so code can read fields from either one.
   */
  public interface TransitResponseOrBuilder extends o0 {

    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Message with a single optional field, number 1, holding a nested Res; whether the field is
   * present is tracked only by data_ being null or not.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Created on the first ordinal-7 request under a lock on the class; it is volatile so the
     * unlocked first check sees a fully built parser.
     */
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared empty message returned for ordinal 0 and after most other dispatch cases, and used as
     * the starting point of every Builder.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * A null value means the field is absent: hasData tests for it, and getData hands back the
     * default Res in its place so callers never receive null.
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
     * Rejecting null keeps clearData as the only way to mark the field absent.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * When a non-default value is already stored, value is merged into a builder of the current
     * Res, so fields set in value win and the others are kept; when data_ is null or the default
     * instance, value simply replaces it.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Setting null makes hasData false and removes field 1 from both getSerializedSize and
     * writeTo.
     */
    private void clearData() {  data_ = null;
    }

    @Override
    public final Object dynamicMethod(
        d0.l_2 method,
        Object arg0, Object arg1) {
      // Ordinals: 0 default instance, 1 merge with another message, 2 parse, 3 freeze, 4 new empty
      // message, 5 new builder, 6 nothing, 7 shared parser; cases that break out of the switch
      // return DEFAULT_INSTANCE.
      switch (method.ordinal()) {
        case 0:
          return DEFAULT_INSTANCE;
        case 1: {
          d0.m_2 visitor =
              (d0.m_2) arg0;
          TransitResponse other = (TransitResponse) arg1;
          // The visitor picks the resulting value from both sides; this message is changed in
          // place and returned.
          data_ = visitor.a(data_, other.data_);
          return this;
        }
        case 2: {
          f.g.e.k_2 input =
              (f.g.e.k_2) arg0;
          y extensionRegistry =
              (y) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is field number times 8 plus wire type, and 0 marks the end of input; 10
              // is field 1 (1 × 8 + 2) carrying a length-delimited nested message.
              int tag = input.p();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  Res.Builder subBuilder = null;
                  // If field 1 has already been read once, the new value is merged into a builder
                  // of the earlier one instead of replacing it, so repeated occurrences combine.
                  if (data_ != null) {
                    subBuilder = (Res.Builder) data_.toBuilder();
                  }
                  data_ = input.a(Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = (Res) subBuilder.buildPartial();
                  }
                  break;
                }
                default: {
                  // Any other tag is handed to input.f; a false result ends the loop.
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (i0 e) {
              // dynamicMethod declares no checked exceptions, so both failures leave as
              // RuntimeException; an IOException is first wrapped in an i0 with its message, so
              // the cause is an i0 either way.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(
                      e.getMessage()));
            }
          }
          // The parsed values are held in this object's fields; the return value after the switch
          // is DEFAULT_INSTANCE.
          break;
        }
        case 3:
          // This message has no list fields, so there is nothing to freeze.
          return null;
        case 4:
          return new TransitResponse();
        case 5:
          return new Builder();
        case 6:
          break;
        case 7: {
          // Double-checked creation: the second check inside the lock stops two threads that both
          // saw null from each building a parser.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new d0.c_2<>(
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

    @Override
    public int getSerializedSize() {
      // A value of -1 means not yet computed; once stored, later calls return it without looking
      // at the fields again, so fields must not change after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += f.g.e.l_2
          .b(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // Field 1 is written only when present, the same test getSerializedSize uses.
      if (data_ != null) {
        output.a(1, getData());
      }
    }

    /**
     * Reads go straight to instance; each write calls copyOnWrite() first, then the matching
     * private mutator of the message (reachable because the class is nested), and returns this so
     * calls can be chained.
     */
    public static final class Builder extends
      d0.b<
      TransitResponse, Builder> implements
      TransitResponseOrBuilder {
    private Builder() {
      super(TransitResponse.DEFAULT_INSTANCE);
    }

    @Override
    public Res getData() {
      return instance.getData();
    }

    @Override
    public boolean hasData() {
      return instance.hasData();
    }

    public Builder setData(Res data) {
      copyOnWrite();
      instance.setData(data);
      return this;
    }

    public Builder setData(
        Res.Builder dataBuilder) {
      copyOnWrite();
      instance.setData(dataBuilder);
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

    /**
     * Read side of Link: getType gives the enum constant and getTypeValue the raw number; hasHref
     * and hasSecIds report whether those message fields are present.
     */
    public interface LinkOrBuilder extends o0 {

      s0 getHref();

      s0 getSecIds();

      String getText();

      f.g.e.j_2
          getTextBytes();

      Link.LinkIds getType();

      int getTypeValue();

      boolean hasHref();

      boolean hasSecIds();
    }

    /**
     * Fare message with nine fields numbered 1 to 9: name, currency, price, secIds, estimated,
     * description, type, reason and link, in that order.
     */
    public static final class Fare extends
        d0<Fare, Fare.Builder> implements
        FareOrBuilder {
      public static volatile p0<Fare> PARSER;
      public static final Fare DEFAULT_INSTANCE = new Fare();
      /**
       * Only the merge in dispatch case 1 touches this, OR-ing in the other message's bits.
       */
      public int bitField0_;
      /**
       * Null means absent; getDescription returns s0.b in its place.
       */
      public s0 description_;
      public int estimated_;
      public FarePrice price_;
      /**
       * Raw enum numbers, which may include numbers with no constant; 0 (RIDE for reason_, VALUE
       * for type_) counts as the default and is never written.
       */
      public int reason_;
      public int type_;
      public String name_ = "";
      public String currency_ = "";
      public String secIds_ = "";
      /**
       * Starts as the shared empty list; parsing copies it before the first add, and dispatch case
       * 3 freezes it.
       */
      public h0.i_2<Link> link_ = d0.emptyProtobufList();

      // Requests from the lite runtime arrive as the ordinal of its method enum.
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            // Field-by-field merge with another Fare through the visitor.
            d0.m_2 visitor =
                (d0.m_2) arg0;
            Fare other = (Fare) arg1;
            // For strings, the flags tell the visitor whether each side is non-empty, since the
            // empty string doubles as "not set".
            name_ = visitor.a(
                !name_.isEmpty(), name_,
                !other.name_.isEmpty(), other.name_);
            currency_ = visitor.a(
                !currency_.isEmpty(), currency_,
                !other.currency_.isEmpty(), other.currency_);
            price_ = visitor.a(price_, other.price_);
            secIds_ = visitor.a(
                !secIds_.isEmpty(), secIds_,
                !other.secIds_.isEmpty(), other.secIds_);
            // For integer and enum fields, presence is judged as non-zero, so an explicit 0 on the
            // other side cannot be told apart from an unset one.
            estimated_ = visitor.a(estimated_ != 0, estimated_,
                other.estimated_ != 0, other.estimated_);
            description_ = visitor.a(description_, other.description_);
            type_ = visitor.a(type_ != 0, type_,
                other.type_ != 0, other.type_);
            reason_ = visitor.a(reason_ != 0, reason_,
                other.reason_ != 0, other.reason_);
            link_ = visitor.a(link_, other.link_);
            // bitField0_ is combined only for this particular visitor; for any other visitor it
            // stays as it was.
            if (visitor == d0.k_2.a) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case 2: {
            // Parses the fields from the input stream, tag by tag.
            f.g.e.k_2 input =
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                // Tags 10, 18, 26, 34, 50 and 74 are length-delimited fields 1, 2, 3, 4, 6 and 9
                // (field × 8 + 2); tags 40, 56 and 64 are varint fields 5, 7 and 8 (field × 8).
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    name_ = input.o();
                    break;
                  }
                  case 18: {
                    currency_ = input.o();
                    break;
                  }
                  case 26: {
                    // As with field 1 of TransitResponse, a second price in the input is merged
                    // into the first rather than replacing it.
                    FarePrice.Builder subBuilder = null;
                    if (price_ != null) {
                      subBuilder = (FarePrice.Builder) price_.toBuilder();
                    }
                    price_ = input.a(FarePrice.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(price_);
                      price_ = (FarePrice) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 34: {
                    secIds_ = input.o();
                    break;
                  }
                  case 40: {
                    estimated_ = input.j();
                    break;
                  }
                  case 50: {
                    s0.b subBuilder = null;
                    if (description_ != null) {
                      subBuilder = (s0.b) description_.toBuilder();
                    }
                    description_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(description_);
                      description_ = (s0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 56: {
                    // The raw number is stored without checking it against Type, so an unknown
                    // number such as 9 is kept and later reads back as UNRECOGNIZED from getType.
                    type_ = input.j();
                    break;
                  }
                  case 64: {
                    reason_ = input.j();
                    break;
                  }
                  case 74: {
                    // Copy the list first if it is still the shared immutable one.
                    if (!((f.g.e.c_2) link_).a_4) {
                      // After case 3 sets the flag to false, the next add here first swaps in a
                      // mutable copy, so the frozen list itself is never appended to.
                      link_ = d0.mutableCopy(link_);
                    }
                    // Each occurrence of tag 74 appends one Link, so list order follows input
                    // order.
                    link_.add(input.a(Link.parser(), extensionRegistry));
                    break;
                  }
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
                throw new RuntimeException(
                    new i0(
                        e.getMessage()));
              }
            }
            break;
          }
          case 3:
            // Freezes the repeated field.
            ((f.g.e.c_2) link_).a_4 = false;
            return null;
          case 4:
            return new Fare();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7: {
            if (PARSER == null) {
              synchronized (Fare.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(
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

      @Override
      public String getCurrency() {
        return currency_;
      }

      @Override
      public f.g.e.j_2 getCurrencyBytes() {
        return f.g.e.j_2.a(currency_);
      }

      @Override
      public s0 getDescription() {
        // Never returns null; an absent description reads as s0.b, and only hasDescription can
        // tell the two cases apart.
        return description_ == null ? s0.b : description_;
      }

      @Override
      public int getEstimated() {
        return estimated_;
      }

      @Override
      public Link getLink(int index) {
        // Follows the List contract: an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return link_.get(index);
      }

      @Override
      public int getLinkCount() {
        return link_.size();
      }

      @Override
      public List<Link> getLinkList() {
        // Returns the field's own list; the Builder's version wraps it as unmodifiable.
        return link_;
      }

      public LinkOrBuilder getLinkOrBuilder(int index) {
        return link_.get(index);
      }

      public List<? extends LinkOrBuilder> getLinkOrBuilderList() {
        return link_;
      }

      @Override
      public String getName() {
        return name_;
      }

      @Override
      public f.g.e.j_2 getNameBytes() {
        return f.g.e.j_2.a(name_);
      }

      @Override
      public FarePrice getPrice() {
        return price_ == null ? FarePrice.getDefaultInstance() : price_;
      }

      @Override
      public Reason getReason() {
        // forNumber knows only 0 and 1, so a stored 5 becomes UNRECOGNIZED here while
        // getReasonValue still returns 5.
        Reason reason = Reason.forNumber(reason_);
        return reason == null ? Reason.UNRECOGNIZED : reason;
      }

      @Override
      public int getReasonValue() {
        return reason_;
      }

      @Override
      public String getSecIds() {
        return secIds_;
      }

      @Override
      public f.g.e.j_2 getSecIdsBytes() {
        return f.g.e.j_2.a(secIds_);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each field is counted only when it differs from its default, exactly as writeTo decides
        // whether to write it, so a default Fare has size 0.
        if (!name_.isEmpty()) {
          size += f.g.e.l_2
            .b(1, getName());
        }
        if (!currency_.isEmpty()) {
          size += f.g.e.l_2
            .b(2, getCurrency());
        }
        if (price_ != null) {
          size += f.g.e.l_2
            .b(3, getPrice());
        }
        if (!secIds_.isEmpty()) {
          size += f.g.e.l_2
            .b(4, getSecIds());
        }
        if (estimated_ != 0) {
          size += f.g.e.l_2
            .g(5, estimated_);
        }
        if (description_ != null) {
          size += f.g.e.l_2
            .b(6, getDescription());
        }
        // The default VALUE is omitted; for example, a Fare with only name "A" and type HOURLY is
        // sized as field 1 plus field 7.
        if (type_ != Type.VALUE.getNumber()) {
          size += f.g.e.l_2
              .f(7, type_);
        }
        if (reason_ != Reason.RIDE.getNumber()) {
          size += f.g.e.l_2
              .f(8, reason_);
        }
        // Every Link is counted as its own field-9 entry, so n links add n separately sized
        // entries.
        for (int i = 0; i < link_.size(); i++) {
          size += f.g.e.l_2
            .b(9, link_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public Type getType() {
        // Same fallback as getReason: a stored 7 has no constant and reads as UNRECOGNIZED, while
        // getTypeValue returns 7.
        Type type = Type.forNumber(type_);
        return type == null ? Type.UNRECOGNIZED : type;
      }

      @Override
      public int getTypeValue() {
        return type_;
      }

      @Override
      public boolean hasDescription() {
        return description_ != null;
      }

      @Override
      public boolean hasPrice() {
        return price_ != null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        // Fields are written in ascending field-number order under the same default-skipping tests
        // as getSerializedSize.
        if (!name_.isEmpty()) {
          output.a(1, getName());
        }
        if (!currency_.isEmpty()) {
          output.a(2, getCurrency());
        }
        if (price_ != null) {
          output.a(3, getPrice());
        }
        if (!secIds_.isEmpty()) {
          output.a(4, getSecIds());
        }
        if (estimated_ != 0) {
          output.b(5, estimated_);
        }
        if (description_ != null) {
          output.a(6, getDescription());
        }
        if (type_ != Type.VALUE.getNumber()) {
          output.b(7, type_);
        }
        if (reason_ != Reason.RIDE.getNumber()) {
          output.b(8, reason_);
        }
        // Links are written one per entry in list order, so a parse that appends each occurrence
        // rebuilds the same order.
        for (int i = 0; i < link_.size(); i++) {
          output.a(9, link_.get(i));
        }
      }

      /**
       * Same pattern as the other builder: every mutator calls copyOnWrite() before changing the
       * Fare it holds, and index-based link edits go to the Fare methods with the same index.
       */
      public static final class Builder extends
          d0.b<Fare, Builder> implements
          FareOrBuilder {
        private Builder() {
          super(Fare.DEFAULT_INSTANCE);
        }

        public Builder addAllLink(Iterable<? extends Link> values) {
          copyOnWrite();
          ((Fare) instance).addAllLink(values);
          return this;
        }

        public Builder addLink(int index, Link.Builder builder) {
          copyOnWrite();
          ((Fare) instance).addLink(index, builder);
          return this;
        }

        public Builder addLink(int index, Link link) {
          copyOnWrite();
          ((Fare) instance).addLink(index, link);
          return this;
        }

        public Builder addLink(Link.Builder builder) {
          copyOnWrite();
          ((Fare) instance).addLink(builder);
          return this;
        }

        public Builder addLink(Link link) {
          copyOnWrite();
          ((Fare) instance).addLink(link);
          return this;
        }

        public Builder clearCurrency() {
          copyOnWrite();
          ((Fare) instance).clearCurrency();
          return this;
        }

        public Builder clearDescription() {
          copyOnWrite();
          ((Fare) instance).clearDescription();
          return this;
        }

        public Builder clearEstimated() {
          copyOnWrite();
          ((Fare) instance).clearEstimated();
          return this;
        }

        public Builder clearLink() {
          copyOnWrite();
          ((Fare) instance).clearLink();
          return this;
        }

        public Builder clearName() {
          copyOnWrite();
          ((Fare) instance).clearName();
          return this;
        }

        public Builder clearPrice() {
          copyOnWrite();
          ((Fare) instance).clearPrice();
          return this;
        }

        public Builder clearReason() {
          copyOnWrite();
          ((Fare) instance).clearReason();
          return this;
        }

        public Builder clearSecIds() {
          copyOnWrite();
          ((Fare) instance).clearSecIds();
          return this;
        }

        public Builder clearType() {
          copyOnWrite();
          ((Fare) instance).clearType();
          return this;
        }

        @Override
        public String getCurrency() {
          return instance.getCurrency();
        }

        @Override
        public f.g.e.j_2 getCurrencyBytes() {
          return instance.getCurrencyBytes();
        }

        @Override
        public s0 getDescription() {
          return instance.getDescription();
        }

        @Override
        public int getEstimated() {
          return instance.getEstimated();
        }

        @Override
        public Link getLink(int index) {
          return instance.getLink(index);
        }

        @Override
        public int getLinkCount() {
          return instance.getLinkCount();
        }

        @Override
        public List<Link> getLinkList() {
          // Wrapped so the list cannot be changed through the builder except by its own mutators,
          // which call copyOnWrite() first.
          return Collections.unmodifiableList(((Fare) instance).getLinkList());
        }

        @Override
        public String getName() {
          return instance.getName();
        }

        @Override
        public f.g.e.j_2 getNameBytes() {
          return instance.getNameBytes();
        }

        @Override
        public FarePrice getPrice() {
          return instance.getPrice();
        }

        @Override
        public Reason getReason() {
          return instance.getReason();
        }

        @Override
        public int getReasonValue() {
          return instance.getReasonValue();
        }

        @Override
        public String getSecIds() {
          return instance.getSecIds();
        }

        @Override
        public f.g.e.j_2 getSecIdsBytes() {
          return instance.getSecIdsBytes();
        }

        @Override
        public Type getType() {
          return instance.getType();
        }

        @Override
        public int getTypeValue() {
          return instance.getTypeValue();
        }

        @Override
        public boolean hasDescription() {
          return instance.hasDescription();
        }

        @Override
        public boolean hasPrice() {
          return instance.hasPrice();
        }

        public Builder mergeDescription(s0 value) {
          copyOnWrite();
          ((Fare) instance).mergeDescription(value);
          return this;
        }

        public Builder mergePrice(FarePrice price) {
          copyOnWrite();
          ((Fare) instance).mergePrice(price);
          return this;
        }

        public Builder removeLink(int index) {
          copyOnWrite();
          ((Fare) instance).removeLink(index);
          return this;
        }

        public Builder setCurrency(String value) {
          copyOnWrite();
          ((Fare) instance).setCurrency(value);
          return this;
        }

        public Builder setCurrencyBytes(f.g.e.j_2 bytes) {
          copyOnWrite();
          ((Fare) instance).setCurrencyBytes(bytes);
          return this;
        }

        public Builder setDescription(s0.b builder) {
          copyOnWrite();
          ((Fare) instance).setDescription(builder);
          return this;
        }

        public Builder setDescription(s0 value) {
          copyOnWrite();
          ((Fare) instance).setDescription(value);
          return this;
        }

        public Builder setEstimated(int value) {
          copyOnWrite();
          ((Fare) instance).setEstimated(value);
          return this;
        }

        public Builder setLink(int index, Link.Builder builder) {
          copyOnWrite();
          ((Fare) instance).setLink(index, builder);
          return this;
        }

        public Builder setLink(int index, Link link) {
          copyOnWrite();
          ((Fare) instance).setLink(index, link);
          return this;
        }

        public Builder setName(String value) {
          copyOnWrite();
          ((Fare) instance).setName(value);
          return this;
        }

        public Builder setNameBytes(f.g.e.j_2 bytes) {
          copyOnWrite();
          ((Fare) instance).setNameBytes(bytes);
          return this;
        }

        public Builder setPrice(FarePrice.Builder builder) {
          copyOnWrite();
          ((Fare) instance).setPrice(builder);
          return this;
        }

        public Builder setPrice(FarePrice price) {
          copyOnWrite();
          ((Fare) instance).setPrice(price);
          return this;
        }

        public Builder setReason(Reason reason) {
          copyOnWrite();
          ((Fare) instance).setReason(reason);
          return this;
        }

        public Builder setReasonValue(int value) {
          copyOnWrite();
          ((Fare) instance).setReasonValue(value);
          return this;
        }

        public Builder setSecIds(String value) {
          copyOnWrite();
          ((Fare) instance).setSecIds(value);
          return this;
        }

        public Builder setSecIdsBytes(f.g.e.j_2 bytes) {
          copyOnWrite();
          ((Fare) instance).setSecIdsBytes(bytes);
          return this;
        }

        public Builder setType(Type type) {
          copyOnWrite();
          ((Fare) instance).setType(type);
          return this;
        }

        public Builder setTypeValue(int value) {
          copyOnWrite();
          ((Fare) instance).setTypeValue(value);
          return this;
        }
      }

      /**
       * Reason numbers are 0 and 1; UNRECOGNIZED (-1) is what getReason reports for any other
       * stored number, and forNumber never returns it.
       */
      public enum Reason
        implements h0.c_2 {
        RIDE(0),
        PARKING(1),
        UNRECOGNIZED(-1),;

        public static final int PARKING_VALUE = 1;
        public static final int RIDE_VALUE = 0;

        /**
         * Lookup object that delegates to forNumber, so unknown numbers give null here too.
         */
        public static final h0.d_2<Reason>
            internalValueMap =
              new h0.d_2<Reason>() {
                @Override
                public Reason findValueByNumber(int number) {
                  return Reason.forNumber(number);
                }
              };

        public final int value;

        private Reason(int value) {
          this.value = value;
        }

        /**
         * Returns null for every number except 0 and 1, including -1.
         */
        public static Reason forNumber(int value) {
          switch (value) {
            case 0:
              return RIDE;
            case 1:
              return PARKING;
            default:
              return null;
          }
        }

        public static h0.d_2<Reason>
            internalGetValueMap() {
          return internalValueMap;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Reason valueOf(int value) {
          return forNumber(value);
        }

        @Override
        public final int getNumber() {
          // For UNRECOGNIZED this is -1, the number given to its constructor.
          return value;
        }
      }

      /**
       * Type numbers are 0 to 3, with VALUE as the default that is never written; UNRECOGNIZED is
       * used as for Reason.
       */
      public enum Type
          implements h0.c_2 {
        /**
         * <code>VALUE = 0;</code>
         */
        VALUE(0),
        /**
         * <code>HOURLY = 1;</code>
         */
        HOURLY(1),
        /**
         * <code>DAILY = 2;</code>
         */
        DAILY(2),
        /**
         * <code>RANGE = 3;</code>
         */
        RANGE(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DAILY = 2;</code>
         */
        public static final int DAILY_VALUE = 2;
        /**
         * <code>HOURLY = 1;</code>
         */
        public static final int HOURLY_VALUE = 1;
        /**
         * <code>RANGE = 3;</code>
         */
        public static final int RANGE_VALUE = 3;
        /**
         * <code>VALUE = 0;</code>
         */
        public static final int VALUE_VALUE = 0;

        public static final h0.d_2<Type>
            internalValueMap =
                new h0.d_2<Type>() {
                  @Override
                  public Type findValueByNumber(int number) {
                    return Type.forNumber(number);
                  }
                };

        public final int value;

        private Type(int value) {
          this.value = value;
        }

        /**
         * Only 0 to 3 map to constants; every other number, including -1, gives null, which
         * getType turns into UNRECOGNIZED.
         */
        public static Type forNumber(int value) {
          switch (value) {
            case 0: return VALUE;
            case 1: return HOURLY;
            case 2: return DAILY;
            case 3: return RANGE;
            default: return null;
          }
        }

        public static h0.d_2<Type> internalGetValueMap() {
          return internalValueMap;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
          return forNumber(value);
        }

        @Override
        public final int getNumber() {
          return value;
        }
      }
    }

    /**
     * Read side of Fare shared by the message and its Builder; getReason and getType return enum
     * constants, while getReasonValue and getTypeValue return the raw stored numbers.
     */
    public interface FareOrBuilder extends o0 {

      String getCurrency();

      f.g.e.j_2
          getCurrencyBytes();

      s0 getDescription();

      int getEstimated();

      Link getLink(int index);

      int getLinkCount();

      List<Link>
          getLinkList();

      String getName();

      f.g.e.j_2
          getNameBytes();

      FarePrice getPrice();

      Fare.Reason getReason();

      int getReasonValue();

      String getSecIds();

      f.g.e.j_2
          getSecIdsBytes();

      Fare.Type getType();

      int getTypeValue();

      boolean hasDescription();

      boolean hasPrice();
    }
  }
}
