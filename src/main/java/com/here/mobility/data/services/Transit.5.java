/*
 * Defines protocol-buffer lite message types for a transit response and its station entries, with
 * the station's wire decoding, merging and size computation written out in full. The response type
 * is changed only through its nested builder, whose setters first copy the instance they hold and
 * then mutate it. The station type keeps two doubles, a string and sixteen nested sub-message
 * references, and a single dynamicMethod dispatcher answers the library's requests for merging,
 * stream parsing, new instances, builders and the shared parser. Sub-message getters return a
 * fallback object in place of null, so callers must use the has methods to detect absence.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the nested message types; it has no fields or state of its own.
 */
public final class Transit {
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Message with one optional data field. DEFAULT_INSTANCE is created once at class load and is
   * the template that builders start from.
   */
  public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
    public static volatile Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Builder that wraps an instance copied from the shared default. Each mutating method calls
     * copyOnWrite before touching the instance, so earlier readers never see the change.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite must come before the cast-and-mutate. Without it, the change would land on
        // the instance the builder started from, which can be the DEFAULT_INSTANCE shared by every
        // reader.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      /**
       * Reads go straight to the wrapped instance without copying, because reading changes no
       * state.
       */
      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }
    }

    /**
     * Read-only view of a station. Message-typed getters pair with has methods because a getter
     * alone cannot show whether the field was ever set.
     */
    public interface StnOrBuilder extends MessageLiteOrBuilder {
      At getAt();

      s0 getCcode();

      s0 getCity();

      s0 getCountry();

      e0 getDistance();

      s0 getDistrict();

      s0 getDuration();

      e0 getHasBoard();

      s0 getId();

      s0 getInfo();

      String getName();

      ByteString getNameBytes();

      s0 getNumber();

      s0 getPostal();

      s0 getState();

      s0 getStreet();

      Transports getTransports();

      double getX();

      double getY();

      boolean hasAt();

      boolean hasCcode();

      boolean hasCity();

      boolean hasCountry();

      boolean hasDistance();

      boolean hasDistrict();

      boolean hasDuration();

      boolean hasHasBoard();

      boolean hasId();

      boolean hasInfo();

      boolean hasNumber();

      boolean hasPostal();

      boolean hasState();

      boolean hasStreet();

      boolean hasTransports();
    }

    /**
     * Station message. Wire field numbers run from 1 to 18 in this order: x, y, name, id, country,
     * ccode, state, city, postal, district, street, number, distance, duration, hasBoard,
     * transports, info, at.
     */
    public static final class Stn extends GeneratedMessageLite<Stn, Stn.Builder> implements StnOrBuilder {
      /**
       * Starts null and is filled on first request in dynamicMethod; volatile so a parser
       * published by one thread is fully visible to the others.
       */
      public static volatile Parser<Stn> PARSER = null;
      public static final Stn DEFAULT_INSTANCE = new Stn();
      /**
       * For every sub-message field, null means absent. Serialization, merging and the has methods
       * all test only for null, not for empty contents.
       */
      public At at_;
      public s0 ccode_;
      public s0 city_;
      public s0 country_;
      public e0 distance_;
      public s0 district_;
      public s0 duration_;
      public e0 hasBoard_;
      public s0 id_;
      public s0 info_;
      /**
       * An empty string counts as unset: it is skipped when sizing and loses to a non-empty value
       * when merging.
       */
      public String name_ = "";
      public s0 number_;
      public s0 postal_;
      public s0 state_;
      public s0 street_;
      public Transports transports_;
      /**
       * For both coordinates, 0.0 counts as unset, so a real coordinate of exactly zero cannot be
       * told apart from a missing one.
       */
      public double x_;
      public double y_;

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          // Field-by-field merge of other into this, with each decision left to the visitor.
          // Fields are visited in wire-number order.
          case 1: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
            Stn other = (Stn) arg2;
            // Presence for a double is "not equal to 0.0". Since -0.0 == 0.0 in Java, a -0.0 on
            // either side is also treated as unset.
            this.x_ = visitor.visitDouble(this.x_ != 0.0d, this.x_, other.x_ != 0.0d, other.x_);
            this.y_ = visitor.visitDouble(this.y_ != 0.0d, this.y_, other.y_ != 0.0d, other.y_);
            // Presence for the name is a non-empty string, which matches the rule used when
            // sizing.
            this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
            // Sub-messages are passed by reference, and the visitor decides whether to keep,
            // replace or combine them. A null on either side means that side lacks the field.
            this.id_ = visitor.visitMessage(this.id_, other.id_);
            this.country_ = visitor.visitMessage(this.country_, other.country_);
            this.ccode_ = visitor.visitMessage(this.ccode_, other.ccode_);
            this.state_ = visitor.visitMessage(this.state_, other.state_);
            this.city_ = visitor.visitMessage(this.city_, other.city_);
            this.postal_ = visitor.visitMessage(this.postal_, other.postal_);
            this.district_ = visitor.visitMessage(this.district_, other.district_);
            this.street_ = visitor.visitMessage(this.street_, other.street_);
            this.number_ = visitor.visitMessage(this.number_, other.number_);
            this.distance_ = visitor.visitMessage(this.distance_, other.distance_);
            this.duration_ = visitor.visitMessage(this.duration_, other.duration_);
            this.hasBoard_ = visitor.visitMessage(this.hasBoard_, other.hasBoard_);
            this.transports_ = visitor.visitMessage(this.transports_, other.transports_);
            this.info_ = visitor.visitMessage(this.info_, other.info_);
            this.at_ = visitor.visitMessage(this.at_, other.at_);
            return this;
          }
          // Reads fields from the stream into this instance until the end of input or a stop
          // signal. Later occurrences of a scalar field overwrite earlier ones.
          case 2: {
            CodedInputStream input = (CodedInputStream) arg1;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
            boolean done = false;
            while (!done) {
              try {
                // The value returned here is compared against wire tags, each equal to fieldNumber
                // * 8 + wireType. Zero is treated as the end of the input.
                int tag = input.p();
                if (tag == 0) {
                  done = true;
                } else if (tag == 9) {
                  this.x_ = input.readDouble();
                } else if (tag == 17) {
                  this.y_ = input.readDouble();
                } else if (tag == 26) {
                  this.name_ = input.o();
                } else if (tag == 34) {
                  // 34 = 4 * 8 + 2. If id_ is already set, the old value is turned into a builder,
                  // the newly read message is merged into it, and the result replaces the field. A
                  // field that repeats on the wire therefore combines its parts instead of keeping
                  // only the last.
                  s0.b builder = null;
                  if (this.id_ != null) {
                    builder = (s0.b) this.id_.toBuilder();
                  }
                  // The nested read uses s0.parser() and passes the same extension registry down,
                  // so sub-messages are decoded with the same registry as the outer one.
                  this.id_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.id_);
                    // buildPartial is used rather than build, so a merged sub-message is stored
                    // even if it would not pass an initialization check.
                    this.id_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 42) {
                  s0.b builder = null;
                  if (this.country_ != null) {
                    builder = (s0.b) this.country_.toBuilder();
                  }
                  this.country_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.country_);
                    this.country_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 50) {
                  s0.b builder = null;
                  if (this.ccode_ != null) {
                    builder = (s0.b) this.ccode_.toBuilder();
                  }
                  this.ccode_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.ccode_);
                    this.ccode_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 58) {
                  s0.b builder = null;
                  if (this.state_ != null) {
                    builder = (s0.b) this.state_.toBuilder();
                  }
                  this.state_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.state_);
                    this.state_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 66) {
                  s0.b builder = null;
                  if (this.city_ != null) {
                    builder = (s0.b) this.city_.toBuilder();
                  }
                  this.city_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.city_);
                    this.city_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 74) {
                  s0.b builder = null;
                  if (this.postal_ != null) {
                    builder = (s0.b) this.postal_.toBuilder();
                  }
                  this.postal_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.postal_);
                    this.postal_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 82) {
                  s0.b builder = null;
                  if (this.district_ != null) {
                    builder = (s0.b) this.district_.toBuilder();
                  }
                  this.district_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.district_);
                    this.district_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 90) {
                  s0.b builder = null;
                  if (this.street_ != null) {
                    builder = (s0.b) this.street_.toBuilder();
                  }
                  this.street_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.street_);
                    this.street_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 98) {
                  s0.b builder = null;
                  if (this.number_ != null) {
                    builder = (s0.b) this.number_.toBuilder();
                  }
                  this.number_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.number_);
                    this.number_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 106) {
                  // Tag 106 = 13 * 8 + 2 is the distance field. It uses e0 and its parser but the
                  // same read-then-merge steps as the s0 fields.
                  e0.b builder = null;
                  if (this.distance_ != null) {
                    builder = (e0.b) this.distance_.toBuilder();
                  }
                  this.distance_ = input.readMessage(e0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.distance_);
                    this.distance_ = (e0) builder.buildPartial();
                  }
                } else if (tag == 114) {
                  s0.b builder = null;
                  if (this.duration_ != null) {
                    builder = (s0.b) this.duration_.toBuilder();
                  }
                  this.duration_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.duration_);
                    this.duration_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 122) {
                  e0.b builder = null;
                  if (this.hasBoard_ != null) {
                    builder = (e0.b) this.hasBoard_.toBuilder();
                  }
                  this.hasBoard_ = input.readMessage(e0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.hasBoard_);
                    this.hasBoard_ = (e0) builder.buildPartial();
                  }
                } else if (tag == 130) {
                  Transports.Builder builder = null;
                  if (this.transports_ != null) {
                    builder = (Transports.Builder) this.transports_.toBuilder();
                  }
                  this.transports_ = input.readMessage(Transports.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.transports_);
                    this.transports_ = (Transports) builder.buildPartial();
                  }
                } else if (tag == 138) {
                  s0.b builder = null;
                  if (this.info_ != null) {
                    builder = (s0.b) this.info_.toBuilder();
                  }
                  this.info_ = input.readMessage(s0.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.info_);
                    this.info_ = (s0) builder.buildPartial();
                  }
                } else if (tag == 146) {
                  At.Builder builder = null;
                  if (this.at_ != null) {
                    builder = (At.Builder) this.at_.toBuilder();
                  }
                  this.at_ = input.readMessage(At.parser(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(this.at_);
                    this.at_ = (At) builder.buildPartial();
                  }
                } else if (!input.skipField(tag)) {
                  done = true;
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e2) {
                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
              }
            }
            // The parsed fields already live in this instance, so the value returned after the
            // switch does not carry them.
            break;
          }
          case 3:
            return null;
          // Returns a fresh message with all fields at their unset values: zero doubles, empty
          // name and null sub-messages.
          case 4:
            return new Stn();
          case 5:
            return new Builder();
          case 6:
            break;
          // Double-checked lazy creation. The unlocked first test avoids locking once the parser
          // exists, and the second test inside the lock stops two racing threads from each
          // creating one.
          case 7:
            if (PARSER == null) {
              synchronized (Stn.class) {
                if (PARSER == null) {
                  // The parser uses DEFAULT_INSTANCE as its template for new messages.
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        // Reached by ordinals 2 and 6, which break out of the switch instead of returning.
        return DEFAULT_INSTANCE;
      }

      @Override
      public At getAt() {
        At at = this.at_;
        return at == null ? At.getDefaultInstance() : at;
      }

      @Override
      public s0 getCcode() {
        s0 ccode = this.ccode_;
        return ccode == null ? s0.b : ccode;
      }

      @Override
      public s0 getCity() {
        s0 city = this.city_;
        return city == null ? s0.b : city;
      }

      @Override
      public s0 getCountry() {
        s0 country = this.country_;
        return country == null ? s0.b : country;
      }

      @Override
      public e0 getDistance() {
        e0 distance = this.distance_;
        return distance == null ? e0.b : distance;
      }

      @Override
      public s0 getDistrict() {
        s0 district = this.district_;
        return district == null ? s0.b : district;
      }

      @Override
      public s0 getDuration() {
        s0 duration = this.duration_;
        return duration == null ? s0.b : duration;
      }

      @Override
      public e0 getHasBoard() {
        e0 hasBoard = this.hasBoard_;
        return hasBoard == null ? e0.b : hasBoard;
      }

      @Override
      public s0 getId() {
        s0 id = this.id_;
        return id == null ? s0.b : id;
      }

      @Override
      public s0 getInfo() {
        s0 info = this.info_;
        return info == null ? s0.b : info;
      }

      @Override
      public String getName() {
        return this.name_;
      }

      @Override
      public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
      }

      @Override
      public s0 getNumber() {
        s0 number = this.number_;
        return number == null ? s0.b : number;
      }

      @Override
      public s0 getPostal() {
        s0 postal = this.postal_;
        return postal == null ? s0.b : postal;
      }

      @Override
      public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        int total = 0;
        double x = this.x_;
        // Unset doubles add nothing. Example: with x = 1.5 and every other field unset, the total
        // is computeDoubleSize(1, 1.5) = 9, one tag byte plus eight value bytes.
        if (x != 0.0d) {
          total = 0 + CodedOutputStream.computeDoubleSize(1, x);
        }
        double y = this.y_;
        if (y != 0.0d) {
          total += CodedOutputStream.computeDoubleSize(2, y);
        }
        // An empty name is skipped, matching the merge rule that treats an empty string as unset.
        if (!this.name_.isEmpty()) {
          total += CodedOutputStream.computeStringSize(3, getName());
        }
        // Sub-messages are counted whenever the reference is non-null, even if their own contents
        // are empty, so a present-but-empty field still adds to the total.
        if (this.id_ != null) {
          total += CodedOutputStream.b(4, getId());
        }
        if (this.country_ != null) {
          total += CodedOutputStream.b(5, getCountry());
        }
        if (this.ccode_ != null) {
          total += CodedOutputStream.b(6, getCcode());
        }
        if (this.state_ != null) {
          total += CodedOutputStream.b(7, getState());
        }
        if (this.city_ != null) {
          total += CodedOutputStream.b(8, getCity());
        }
        if (this.postal_ != null) {
          total += CodedOutputStream.b(9, getPostal());
        }
        if (this.district_ != null) {
          total += CodedOutputStream.b(10, getDistrict());
        }
        if (this.street_ != null) {
          total += CodedOutputStream.b(11, getStreet());
        }
        if (this.number_ != null) {
          total += CodedOutputStream.b(12, getNumber());
        }
        if (this.distance_ != null) {
          total += CodedOutputStream.b(13, getDistance());
        }
        if (this.duration_ != null) {
          total += CodedOutputStream.b(14, getDuration());
        }
        if (this.hasBoard_ != null) {
          total += CodedOutputStream.b(15, getHasBoard());
        }
        if (this.transports_ != null) {
          total += CodedOutputStream.b(16, getTransports());
        }
        if (this.info_ != null) {
          total += CodedOutputStream.b(17, getInfo());
        }
        if (this.at_ != null) {
          total += CodedOutputStream.b(18, getAt());
        }
        // Stores the total so later calls return at once; the field order above follows
        // wire-number order.
        this.memoizedSerializedSize = total;
        return total;
      }

      @Override
      public s0 getState() {
        s0 state = this.state_;
        return state == null ? s0.b : state;
      }

      @Override
      public s0 getStreet() {
        s0 street = this.street_;
        return street == null ? s0.b : street;
      }

      @Override
      public Transports getTransports() {
        Transports transports = this.transports_;
        return transports == null ? Transports.getDefaultInstance() : transports;
      }

      @Override
      public double getX() {
        return this.x_;
      }

      @Override
      public double getY() {
        return this.y_;
      }

      @Override
      public boolean hasAt() {
        return this.at_ != null;
      }

      @Override
      public boolean hasCcode() {
        return this.ccode_ != null;
      }

      @Override
      public boolean hasCity() {
        return this.city_ != null;
      }

      @Override
      public boolean hasCountry() {
        return this.country_ != null;
      }

      @Override
      public boolean hasDistance() {
        return this.distance_ != null;
      }

      @Override
      public boolean hasDistrict() {
        return this.district_ != null;
      }

      @Override
      public boolean hasDuration() {
        return this.duration_ != null;
      }

      /**
       * Each parseFrom overload parses against DEFAULT_INSTANCE as its template. Byte-array and
       * ByteString inputs fail with InvalidProtocolBufferException, and stream inputs fail with
       * IOException.
       */
      public static Stn parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Stn parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Stn parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stn parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Stn parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stn parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      /**
       * Returns the parser through the default instance's getParserForType instead of reading the
       * PARSER field directly.
       */
      public static Parser<Stn> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Null is rejected with NullPointerException rather than stored, because the merge and size
       * code calls name_.isEmpty() and would fail later, far from the cause.
       */
      private void setName(String value) {
        if (value != null) {
          this.name_ = value;
          return;
        }
        throw new NullPointerException();
      }

      /**
       * checkByteStringIsUtf8 rejects byte sequences that are not valid UTF-8 before decoding, so
       * name_ only ever holds text that encodes back to the same bytes.
       */
      private void setNameBytes(ByteString value) {
        if (value != null) {
          checkByteStringIsUtf8(value);
          this.name_ = value.toStringUtf8();
          return;
        }
        throw new NullPointerException();
      }

      public static Stn parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Builder-form setter: stores the built message. There is no explicit null check, because a
       * null builder fails on the build() call itself.
       */
      private void setAt(At.Builder builderForValue) {
        this.at_ = builderForValue.build();
      }

      /**
       * Value-form setters reject null with NullPointerException; clearing a field takes a
       * separate path that sets the reference to null.
       */
      private void setAt(At value) {
        if (value != null) {
          this.at_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setCcode(s0.b builderForValue) {
        this.ccode_ = builderForValue.build();
      }

      private void setCcode(s0 value) {
        if (value != null) {
          this.ccode_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setCity(s0.b builderForValue) {
        this.city_ = builderForValue.build();
      }

      private void setCity(s0 value) {
        if (value != null) {
          this.city_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setCountry(s0.b builderForValue) {
        this.country_ = builderForValue.build();
      }

      private void setCountry(s0 value) {
        if (value != null) {
          this.country_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setDistance(e0.b builderForValue) {
        this.distance_ = builderForValue.build();
      }

      private void setDistance(e0 value) {
        if (value != null) {
          this.distance_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setDistrict(s0.b builderForValue) {
        this.district_ = builderForValue.build();
      }

      private void setDistrict(s0 value) {
        if (value != null) {
          this.district_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setDuration(s0.b builderForValue) {
        this.duration_ = builderForValue.build();
      }

      private void setDuration(s0 value) {
        if (value != null) {
          this.duration_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setHasBoard(e0.b builderForValue) {
        this.hasBoard_ = builderForValue.build();
      }

      private void setHasBoard(e0 value) {
        if (value != null) {
          this.hasBoard_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setId(s0.b builderForValue) {
        this.id_ = builderForValue.build();
      }

      private void setId(s0 value) {
        if (value != null) {
          this.id_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setInfo(s0.b builderForValue) {
        this.info_ = builderForValue.build();
      }

      private void setInfo(s0 value) {
        if (value != null) {
          this.info_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setNumber(s0.b builderForValue) {
        this.number_ = builderForValue.build();
      }

      private void setNumber(s0 value) {
        if (value != null) {
          this.number_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setPostal(s0.b builderForValue) {
        this.postal_ = builderForValue.build();
      }

      private void setPostal(s0 value) {
        if (value != null) {
          this.postal_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setState(s0.b builderForValue) {
        this.state_ = builderForValue.build();
      }

      private void setState(s0 value) {
        if (value != null) {
          this.state_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setStreet(s0.b builderForValue) {
        this.street_ = builderForValue.build();
      }

      private void setStreet(s0 value) {
        if (value != null) {
          this.street_ = value;
          return;
        }
        throw new NullPointerException();
      }

      private void setTransports(Transports.Builder builderForValue) {
        this.transports_ = builderForValue.build();
      }

      private void setTransports(Transports value) {
        if (value != null) {
          this.transports_ = value;
          return;
        }
        throw new NullPointerException();
      }

      /**
       * No validation. Setting 0.0 makes the field unset for serialization and merging, so it is
       * omitted from the encoded size.
       */
      private void setX(double value) {
        this.x_ = value;
      }

      private void setY(double value) {
        this.y_ = value;
      }
    }
  }
}
