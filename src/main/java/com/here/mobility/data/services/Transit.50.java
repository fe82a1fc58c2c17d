/*
 * Defines protocol-buffer lite message types for a transit response: TransitResponse carries one
 * optional data field of type Res, and its nested Addr message holds two double coordinates plus
 * twelve optional sub-message fields, ten of type s0, one Transports and one At. Bytes enter Addr
 * through its static parseFrom methods, which hand DEFAULT_INSTANCE to GeneratedMessageLite; the
 * library then calls dynamicMethod to create a mutable instance, run the tag-driven read loop over
 * it and hand out the lazily created PARSER. Builders wrap an instance and call copyOnWrite before
 * every change, so messages already built from them are not altered.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder type only: its members are the nested message and view types, and it has no state of its
 * own.
 */
public final class Transit {

  /**
   * Read-only contract shared by TransitResponse and its Builder, so code that only reads data can
   * accept either one.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {

    boolean hasData();

    TransitResponse.Res getData();
  }

  /**
   * Message type whose single field, data, is exposed through hasData and getData; its Builder
   * below forwards every read and write to a wrapped TransitResponse.
   */
  public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
      implements TransitResponseOrBuilder {

    /**
     * Reads go straight to the wrapped instance, while each mutator first calls copyOnWrite so
     * that a message already handed out by build keeps its old contents.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
        implements TransitResponseOrBuilder {
      /**
       * Private, so builders cannot be made with new outside the enclosing class; each one starts
       * from the shared DEFAULT_INSTANCE.
       */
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

      /**
       * Copy first, then delegate to the instance; returning this lets calls be chained.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }

      /**
       * Same copy-then-delegate order as the other setData, but takes a builder for the value
       * instead of a finished Res.
       */
      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      /**
       * Follows the same copy-first pattern; how the two values combine is left to the instance's
       * mergeData.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      /**
       * Copies before clearing as well, so clearing on a builder never reaches a message that was
       * already built.
       */
      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }
    }

    /**
     * Shared default that every Builder starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Volatile slot for a lazily created parser of TransitResponse; Addr keeps a separate field of
     * the same name.
     */
    public static volatile Parser<TransitResponse> PARSER;

    /**
     * Each message-typed field has a has-method beside its getter, whereas x and y do not: a
     * double has no presence of its own, and the VISIT code treats 0.0 as unset.
     */
    public interface AddrOrBuilder extends MessageLiteOrBuilder {

      double getX();

      double getY();

      boolean hasName();

      s0 getName();

      boolean hasCountry();

      s0 getCountry();

      boolean hasCcode();

      s0 getCcode();

      boolean hasState();

      s0 getState();

      boolean hasCity();

      s0 getCity();

      boolean hasPostal();

      s0 getPostal();

      boolean hasDistrict();

      s0 getDistrict();

      boolean hasStreet();

      s0 getStreet();

      boolean hasNumber();

      s0 getNumber();

      boolean hasTransports();

      Transports getTransports();

      boolean hasInfo();

      s0 getInfo();

      boolean hasAt();

      At getAt();
    }

    /**
     * Address-like message with fields numbered 1 to 14; each field constant below matches a tag
     * handled in the read loop.
     */
    public static final class Addr extends GeneratedMessageLite<Addr, Addr.Builder> implements AddrOrBuilder {

      // Generated-message operations: visiting, stream parsing, instances and parser.
      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        // GeneratedMessageLite calls this with an operation code; arg0 and arg1 carry inputs whose
        // meaning depends on that code, and an unknown code ends in UnsupportedOperationException.
        switch (method) {
          // Fresh empty instance that the library fills when parsing or building.
          case NEW_MUTABLE_INSTANCE: {
            return new Addr();
          }
          // The reply does not depend on any field value, so every Addr counts as initialized.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Returns null: this case does no work of its own on Addr's fields.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // arg0 is the visitor and arg1 the other Addr; every field is replaced by whatever the
          // visitor returns, so this one pass serves the library's merge and comparison logic
          // alike.
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            TransitResponse.Addr other = (TransitResponse.Addr) arg1;
            // The presence flag for a double is simply being non-zero; under a merge, this x_ =
            // 5.0 and other.x_ = 0.0 leaves 5.0, because the other side counts as absent.
            x_ = visitor.visitDouble(x_ != 0D, x_,
                other.x_ != 0D, other.x_);
            y_ = visitor.visitDouble(y_ != 0D, y_,
                other.y_ != 0D, other.y_);
            // Message fields go by reference, with null meaning unset, so the visitor decides
            // presence from null alone.
            name_ = visitor.visitMessage(name_, other.name_);
            country_ = visitor.visitMessage(country_, other.country_);
            ccode_ = visitor.visitMessage(ccode_, other.ccode_);
            state_ = visitor.visitMessage(state_, other.state_);
            city_ = visitor.visitMessage(city_, other.city_);
            postal_ = visitor.visitMessage(postal_, other.postal_);
            district_ = visitor.visitMessage(district_, other.district_);
            street_ = visitor.visitMessage(street_, other.street_);
            number_ = visitor.visitMessage(number_, other.number_);
            transports_ = visitor.visitMessage(transports_, other.transports_);
            info_ = visitor.visitMessage(info_, other.info_);
            at_ = visitor.visitMessage(at_, other.at_);
            return this;
          }
          // arg0 is the stream and arg1 the extension registry; the loop reads until it sees tag 0
          // or the default branch stops it, filling this instance in place.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.p();
                // The switch keys on the whole tag, field number times eight plus wire type, so a
                // known field sent with an unexpected wire type falls to default.
                switch (tag) {
                  // Tag 0 ends the loop.
                  case 0:
                    done = true;
                    break;
                  // Any tag not listed below goes to input.f; a false result ends the loop, a true
                  // one lets reading go on.
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 9 is field 1 (x) times eight plus wire type 1, the 64-bit form used for
                  // doubles.
                  case 9: {
                    x_ = input.d();
                    break;
                  }
                  // 17 is field 2 (y) times eight plus 1, the same 64-bit wire type as x.
                  case 17: {
                    y_ = input.d();
                    break;
                  }
                  // 26 is field 3 (name) times eight plus wire type 2, length-delimited. When
                  // name_ is already set, the old value is turned into a builder and the newly
                  // read message merged into it, so a field that appears twice in the stream
                  // merges instead of replacing.
                  case 26: {
                    s0.b subBuilder = null;
                    if (name_ != null) {
                      subBuilder = name_.toBuilder();
                    }
                    name_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(name_);
                      name_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 34 = 4 × 8 + 2, field country; same merge-on-repeat handling as name.
                  case 34: {
                    s0.b subBuilder = null;
                    if (country_ != null) {
                      subBuilder = country_.toBuilder();
                    }
                    country_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(country_);
                      country_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 42 = 5 × 8 + 2, field ccode.
                  case 42: {
                    s0.b subBuilder = null;
                    if (ccode_ != null) {
                      subBuilder = ccode_.toBuilder();
                    }
                    ccode_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(ccode_);
                      ccode_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 50 = 6 × 8 + 2, field state.
                  case 50: {
                    s0.b subBuilder = null;
                    if (state_ != null) {
                      subBuilder = state_.toBuilder();
                    }
                    state_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(state_);
                      state_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 58 = 7 × 8 + 2, field city.
                  case 58: {
                    s0.b subBuilder = null;
                    if (city_ != null) {
                      subBuilder = city_.toBuilder();
                    }
                    city_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(city_);
                      city_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 66 = 8 × 8 + 2, field postal.
                  case 66: {
                    s0.b subBuilder = null;
                    if (postal_ != null) {
                      subBuilder = postal_.toBuilder();
                    }
                    postal_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(postal_);
                      postal_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 74 = 9 × 8 + 2, field district.
                  case 74: {
                    s0.b subBuilder = null;
                    if (district_ != null) {
                      subBuilder = district_.toBuilder();
                    }
                    district_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(district_);
                      district_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 82 = 10 × 8 + 2, field street.
                  case 82: {
                    s0.b subBuilder = null;
                    if (street_ != null) {
                      subBuilder = street_.toBuilder();
                    }
                    street_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(street_);
                      street_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 90 = 11 × 8 + 2, field number.
                  case 90: {
                    s0.b subBuilder = null;
                    if (number_ != null) {
                      subBuilder = number_.toBuilder();
                    }
                    number_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(number_);
                      number_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 98 = 12 × 8 + 2, field transports; read with Transports.parser(), and an
                  // earlier value is merged through a Transports.Builder.
                  case 98: {
                    Transports.Builder subBuilder = null;
                    if (transports_ != null) {
                      subBuilder = transports_.toBuilder();
                    }
                    transports_ = input.readMessage(Transports.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(transports_);
                      transports_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 106 = 13 × 8 + 2, field info.
                  case 106: {
                    s0.b subBuilder = null;
                    if (info_ != null) {
                      subBuilder = info_.toBuilder();
                    }
                    info_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(info_);
                      info_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 114 = 14 × 8 + 2, field at; read with At.parser() and merged through an
                  // At.Builder.
                  case 114: {
                    At.Builder subBuilder = null;
                    if (at_ != null) {
                      subBuilder = at_.toBuilder();
                    }
                    at_ = input.readMessage(At.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(at_);
                      at_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
              // a RuntimeException with the original as cause.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // A plain IOException is first turned into an InvalidProtocolBufferException
              // carrying only its message, so callers see one exception type as the cause.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            } finally {
            }
          }
          // The stream case has no return of its own and falls through to here, so it too returns
          // DEFAULT_INSTANCE; the parsed values stay in the instance that was read into.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking: the volatile field lets the first check skip the lock once
            // set, and the second check inside the lock makes sure racing threads create only one
            // parser.
            if (PARSER == null) {
              synchronized (Addr.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TransitResponse.Addr>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        // Reached by any operation code not matched above.
        throw new UnsupportedOperationException();
      }

      /**
       * Field 1, sent under tag 9 (1 × 8 + 1).
       */
      public static final int X_FIELD_NUMBER = 1;
      /**
       * 0.0 is both the default and the unset marker, so a coordinate of exactly zero looks absent
       * when merging.
       */
      public double x_;

      @Override
      public double getX() {
        return x_;
      }

      /**
       * Plain assignment: a double has no presence flag to update.
       */
      private void setX(double value) {
        x_ = value;
      }

      private void clearX() {

        // Back to 0.0, which cannot be told apart from never having been set.
        x_ = 0D;
      }

      /**
       * Field 2, sent under tag 17 (2 × 8 + 1).
       */
      public static final int Y_FIELD_NUMBER = 2;
      public double y_;

      @Override
      public double getY() {
        return y_;
      }

      /**
       * Same rules as setX: plain assignment, with 0.0 doubling as unset.
       */
      private void setY(double value) {

        y_ = value;
      }

      private void clearY() {

        // Resetting to zero also makes y look unset to the VISIT merge.
        y_ = 0D;
      }

      /**
       * Field 3, sent under tag 26 (3 × 8 + 2).
       */
      public static final int NAME_FIELD_NUMBER = 3;
      /**
       * null means unset; hasName and the merge code both test for it.
       */
      public s0 name_;

      @Override
      public boolean hasName() {
        // Presence is just the null check, so an s0 that is set but empty still counts as present.
        return name_ != null;
      }

      @Override
      public s0 getName() {
        // Substitutes s0.b when name_ is null, so only hasName tells an unset name from one that
        // was set.
        return name_ == null ? s0.b : name_;
      }

      /**
       * null is refused with NullPointerException; clearName is the way to unset the field.
       */
      private void setName(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;

      }

      private void setName(
          s0.b builderForValue) {
        // Stores the built result, so later changes to the builder do not reach this field.
        name_ = builderForValue.build();

      }

      private void mergeName(s0 value) {
        // The test compares references, so the value is replaced outright when name_ is unset or
        // is that very s0.b object; otherwise the result is s0.a(name_) merged with value and
        // built partially.
        if (name_ != null && name_ != s0.b) {
          name_ =
              s0.a(name_).mergeFrom(value).buildPartial();
        } else {
          name_ = value;
        }

      }

      private void clearName() {
        // After this hasName is false and getName falls back to s0.b.
        name_ = null;

      }

      /**
       * Field 4, sent under tag 34.
       */
      public static final int COUNTRY_FIELD_NUMBER = 4;
      public s0 country_;

      @Override
      public boolean hasCountry() {
        return country_ != null;
      }

      @Override
      public s0 getCountry() {
        // Falls back to s0.b when unset; use hasCountry to tell the cases apart.
        return country_ == null ? s0.b : country_;
      }

      /**
       * Refuses null the same way setName does.
       */
      private void setCountry(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        country_ = value;

      }

      private void setCountry(
          s0.b builderForValue) {
        country_ = builderForValue.build();

      }

      private void mergeCountry(s0 value) {
        // Same reference-based merge rule as mergeName.
        if (country_ != null && country_ != s0.b) {
          country_ =
              s0.a(country_).mergeFrom(value).buildPartial();
        } else {
          country_ = value;
        }

      }

      private void clearCountry() {
        country_ = null;

      }

      /**
       * Field 5, sent under tag 42.
       */
      public static final int CCODE_FIELD_NUMBER = 5;
      public s0 ccode_;

      @Override
      public boolean hasCcode() {
        return ccode_ != null;
      }

      @Override
      public s0 getCcode() {
        // Falls back to s0.b when ccode_ is null.
        return ccode_ == null ? s0.b : ccode_;
      }

      private void setCcode(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ccode_ = value;

      }

      private void setCcode(
          s0.b builderForValue) {
        ccode_ = builderForValue.build();

      }

      private void mergeCcode(s0 value) {
        // Replaces when ccode_ is unset or is the s0.b object itself, otherwise merges through
        // s0.a.
        if (ccode_ != null && ccode_ != s0.b) {
          ccode_ =
              s0.a(ccode_).mergeFrom(value).buildPartial();
        } else {
          ccode_ = value;
        }

      }

      private void clearCcode() {
        ccode_ = null;

      }

      /**
       * Field 6, sent under tag 50.
       */
      public static final int STATE_FIELD_NUMBER = 6;
      public s0 state_;

      @Override
      public boolean hasState() {
        return state_ != null;
      }

      @Override
      public s0 getState() {
        // Falls back to s0.b when state_ is null.
        return state_ == null ? s0.b : state_;
      }

      private void setState(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        state_ = value;

      }

      private void setState(
          s0.b builderForValue) {
        state_ = builderForValue.build();

      }

      private void mergeState(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (state_ != null && state_ != s0.b) {
          state_ =
              s0.a(state_).mergeFrom(value).buildPartial();
        } else {
          state_ = value;
        }

      }

      private void clearState() {
        state_ = null;

      }

      /**
       * Field 7, sent under tag 58.
       */
      public static final int CITY_FIELD_NUMBER = 7;
      public s0 city_;

      @Override
      public boolean hasCity() {
        return city_ != null;
      }

      @Override
      public s0 getCity() {
        // Falls back to s0.b when city_ is null.
        return city_ == null ? s0.b : city_;
      }

      private void setCity(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        city_ = value;

      }

      private void setCity(
          s0.b builderForValue) {
        city_ = builderForValue.build();

      }

      private void mergeCity(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (city_ != null && city_ != s0.b) {
          city_ =
              s0.a(city_).mergeFrom(value).buildPartial();
        } else {
          city_ = value;
        }

      }

      private void clearCity() {
        city_ = null;

      }

      /**
       * Field 8, sent under tag 66.
       */
      public static final int POSTAL_FIELD_NUMBER = 8;
      public s0 postal_;

      @Override
      public boolean hasPostal() {
        return postal_ != null;
      }

      @Override
      public s0 getPostal() {
        // Falls back to s0.b when postal_ is null.
        return postal_ == null ? s0.b : postal_;
      }

      private void setPostal(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        postal_ = value;

      }

      private void setPostal(
          s0.b builderForValue) {
        postal_ = builderForValue.build();

      }

      private void mergePostal(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (postal_ != null && postal_ != s0.b) {
          postal_ =
              s0.a(postal_).mergeFrom(value).buildPartial();
        } else {
          postal_ = value;
        }

      }

      private void clearPostal() {
        postal_ = null;

      }

      /**
       * Field 9, sent under tag 74.
       */
      public static final int DISTRICT_FIELD_NUMBER = 9;
      public s0 district_;

      @Override
      public boolean hasDistrict() {
        return district_ != null;
      }

      @Override
      public s0 getDistrict() {
        // Falls back to s0.b when district_ is null.
        return district_ == null ? s0.b : district_;
      }

      private void setDistrict(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        district_ = value;

      }

      private void setDistrict(
          s0.b builderForValue) {
        district_ = builderForValue.build();

      }

      private void mergeDistrict(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (district_ != null && district_ != s0.b) {
          district_ =
              s0.a(district_).mergeFrom(value).buildPartial();
        } else {
          district_ = value;
        }

      }

      private void clearDistrict() {
        district_ = null;

      }

      /**
       * Field 10, sent under tag 82.
       */
      public static final int STREET_FIELD_NUMBER = 10;
      public s0 street_;

      @Override
      public boolean hasStreet() {
        return street_ != null;
      }

      @Override
      public s0 getStreet() {
        // Falls back to s0.b when street_ is null.
        return street_ == null ? s0.b : street_;
      }

      private void setStreet(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        street_ = value;

      }

      private void setStreet(
          s0.b builderForValue) {
        street_ = builderForValue.build();

      }

      private void mergeStreet(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (street_ != null && street_ != s0.b) {
          street_ =
              s0.a(street_).mergeFrom(value).buildPartial();
        } else {
          street_ = value;
        }

      }

      private void clearStreet() {
        street_ = null;

      }

      /**
       * Field 11, sent under tag 90.
       */
      public static final int NUMBER_FIELD_NUMBER = 11;
      public s0 number_;

      @Override
      public boolean hasNumber() {
        return number_ != null;
      }

      @Override
      public s0 getNumber() {
        // Falls back to s0.b when number_ is null.
        return number_ == null ? s0.b : number_;
      }

      private void setNumber(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        number_ = value;

      }

      private void setNumber(
          s0.b builderForValue) {
        number_ = builderForValue.build();

      }

      private void mergeNumber(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (number_ != null && number_ != s0.b) {
          number_ =
              s0.a(number_).mergeFrom(value).buildPartial();
        } else {
          number_ = value;
        }

      }

      private void clearNumber() {
        number_ = null;

      }

      /**
       * Field 12, sent under tag 98.
       */
      public static final int TRANSPORTS_FIELD_NUMBER = 12;
      public Transports transports_;

      @Override
      public boolean hasTransports() {
        return transports_ != null;
      }

      @Override
      public Transports getTransports() {
        // Falls back to the shared Transports default rather than s0.b, since this field has its
        // own message type.
        return transports_ == null ? Transports.getDefaultInstance() : transports_;
      }

      /**
       * Refuses null; clearTransports is the way to unset.
       */
      private void setTransports(Transports value) {
        if (value == null) {
          throw new NullPointerException();
        }
        transports_ = value;

      }

      private void setTransports(
          Transports.Builder builderForValue) {
        transports_ = builderForValue.build();

      }

      private void mergeTransports(Transports value) {
        // If transports_ is set and is not the shared default object, value is merged into a copy
        // made by Transports.newBuilder; if it is unset or is that default, value simply takes its
        // place.
        if (transports_ != null && transports_ != Transports.getDefaultInstance()) {
          transports_ =
              Transports.newBuilder(transports_).mergeFrom(value).buildPartial();
        } else {
          transports_ = value;
        }

      }

      private void clearTransports() {
        transports_ = null;

      }

      /**
       * Field 13, sent under tag 106.
       */
      public static final int INFO_FIELD_NUMBER = 13;
      public s0 info_;

      @Override
      public boolean hasInfo() {
        return info_ != null;
      }

      @Override
      public s0 getInfo() {
        // Falls back to s0.b when info_ is null.
        return info_ == null ? s0.b : info_;
      }

      private void setInfo(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        info_ = value;

      }

      private void setInfo(
          s0.b builderForValue) {
        info_ = builderForValue.build();

      }

      private void mergeInfo(s0 value) {
        // Replaces when unset or identical to s0.b, otherwise merges.
        if (info_ != null && info_ != s0.b) {
          info_ =
              s0.a(info_).mergeFrom(value).buildPartial();
        } else {
          info_ = value;
        }

      }

      private void clearInfo() {
        info_ = null;

      }

      /**
       * Field 14, sent under tag 114, the highest field of Addr.
       */
      public static final int AT_FIELD_NUMBER = 14;
      public At at_;

      @Override
      public boolean hasAt() {
        return at_ != null;
      }

      @Override
      public At getAt() {
        // Falls back to At's shared default when at_ is null.
        return at_ == null ? At.getDefaultInstance() : at_;
      }

      /**
       * Refuses null; clearAt is the way to unset.
       */
      private void setAt(At value) {
        if (value == null) {
          throw new NullPointerException();
        }
        at_ = value;

      }

      private void setAt(
          At.Builder builderForValue) {
        at_ = builderForValue.build();

      }

      private void mergeAt(At value) {
        // Same rule as mergeTransports, using At.newBuilder for the merged copy.
        if (at_ != null && at_ != At.getDefaultInstance()) {
          at_ =
              At.newBuilder(at_).mergeFrom(value).buildPartial();
        } else {
          at_ = value;
        }

      }

      private void clearAt() {
        // After this hasAt is false.
        at_ = null;

      }

      /**
       * Every parseFrom passes DEFAULT_INSTANCE as the prototype; the library builds a fresh
       * instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM, so malformed
       * bytes end in InvalidProtocolBufferException.
       */
      public static Addr parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      /**
       * Same as above, with the registry passed on to nested message reads.
       */
      public static Addr parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several Addr messages
       * can be read one after another from one stream.
       */
      public static Addr parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      /**
       * Delimited form that also passes the extension registry on.
       */
      public static Addr parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Reads from the stream's current position and leaves the stream after the message.
       */
      public static Addr parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Addr parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Reads the whole rest of the stream as one message.
       */
      public static Addr parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Addr parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Parses the full array as one message.
       */
      public static Addr parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Addr parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Adds no field setters of its own; it starts from DEFAULT_INSTANCE and offers only what
       * GeneratedMessageLite.Builder provides, such as mergeFrom and build.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Addr, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      public static Builder newBuilder() {
        // Builder over an empty Addr.
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Addr prototype) {
        // Merges prototype into a fresh builder, so the builder starts with prototype's set fields
        // while prototype itself stays unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Parser<Addr> parser() {
        // getParserForType asks dynamicMethod for GET_PARSER, so the first call here is what
        // creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
      }


      /**
       * Assigned once in the static block below.
       */
      public static final Addr DEFAULT_INSTANCE;

      static {
        DEFAULT_INSTANCE = new Addr();
        // Frozen before any other use, because every parse, builder and getter fallback starts
        // from this shared object.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Addr's own parser slot, separate from TransitResponse.PARSER, which it hides inside Addr.
       */
      public static volatile Parser<Addr> PARSER;

      /**
       * Returns the shared immutable empty Addr.
       */
      public static Addr getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
    }

  }

}
