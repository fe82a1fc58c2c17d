/*
 * Defines a transit response message whose one optional payload can be read, set, merged or
 * cleared, plus a nested message holding thirty-three optional sub-values. The response and its
 * builder share one read-only interface, and the builder keeps no fields of its own: each mutator
 * calls copyOnWrite and then changes the wrapped instance. The nested message answers every
 * framework request through one method that switches on an operation ordinal. It can return the
 * default instance, merge from another instance through a visitor, read fields from an input
 * stream, create an instance or builder, or lazily create a shared parser.
 */
package com.here.mobility.data.services;

import f.g.e.b0;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;

/**
 * Final holder for the nested message types; it declares no state or behaviour of its own.
 */
public final class Transit {

  /**
   * Read-only view implemented by both TransitResponse and its Builder, so code that only reads
   * data can accept either one.
   */
  public interface TransitResponseOrBuilder extends o0 {

    /**
     * Top level response data.
     */
    TransitResponse.Res getData();

    /**
     * Whether the top level response data is set.
     */
    boolean hasData();
  }

  /**
   * Top level response object for a transit request.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared empty template; the Builder constructor passes it to its superclass as the starting
     * point for every new builder.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * A null value marks the payload as absent; hasData tests exactly this, and getData
     * substitutes Res.DEFAULT_INSTANCE so readers never see null.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      // Presence is based on the reference alone, so a payload set to an empty Res still counts as
      // present.
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Falls back to Res.DEFAULT_INSTANCE when unset, so callers can read nested values without a
      // null check but must use hasData to tell unset from empty.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    private void setData(Res value) {
      // Null is rejected here rather than stored, because storing null would silently clear the
      // payload; use clearData for that.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      // The builder is built immediately, so later changes to builderForValue do not reach the
      // stored payload.
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      // Merges only into a real existing payload. If data_ is null or the shared default, value
      // replaces it outright, so the shared default is never used as a merge base. If data_ is
      // already set, a copy is made with toBuilder, value is merged into it, and buildPartial
      // produces the new payload.
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Resetting to null makes hasData false and getData fall back to Res.DEFAULT_INSTANCE.
     */
    private void clearData() {
      data_ = null;
    }

    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private, so builders are obtained through the message's factory path rather than
       * constructed directly.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite runs before the wrapped instance is touched, and every mutator below follows
        // the same order.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads go straight to the wrapped instance without copyOnWrite, because they change
        // nothing.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Has the same replace-or-merge rule as the message-level mergeData: a null or default
       * payload is replaced, and any other payload is merged into.
       */
      public Builder mergeData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(res);
        return this;
      }

      /**
       * The given builder is built at call time, so the stored payload is a snapshot of the
       * builder's state at that moment.
       */
      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builder);
        return this;
      }

      /**
       * Throws NullPointerException for a null res, passed through from the message-level setter.
       */
      public Builder setData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).setData(res);
        return this;
      }
    }

    /**
     * Message with thirty-three optional sub-message fields. All parsing, merging and instance
     * creation go through dynamicMethod.
     */
    public static final class At extends
        d0<At, At.Builder> implements
        AtOrBuilder {

      /**
       * Null until dynamicMethod is asked for a parser. It is volatile so the double-checked
       * locking there publishes a fully built parser to other threads.
       */
      public static volatile p0<At> PARSER;
      /**
       * Returned for the default-instance request and after parsing or the no-op request, and used
       * as the template for new parsers and builders.
       */
      public static final At DEFAULT_INSTANCE = new At();

      /**
       * Only a private constructor that starts from DEFAULT_INSTANCE; it adds no typed setters of
       * its own.
       */
      public static final class Builder extends
          d0.b<At, Builder> {
        private Builder() {
          super(At.DEFAULT_INSTANCE);
        }
      }
      /**
       * Each field holds a sub-message of type e0, s0 or b0, or null when absent. Parsing tests
       * for null to decide between storing and merging, and getBarrierFree substitutes a fallback
       * for null.
       */
      public e0 barrierFree_;
      public e0 bikeAllowed_;
      public e0 blindGuide_;
      public s0 category_;
      public s0 color_;
      public e0 elevator_;
      public s0 email_;
      public s0 engine_;
      public e0 escalator_;
      public e0 exterior_;
      public e0 fuel_;
      public s0 iconId_;
      public s0 iconShape_;
      public e0 interior_;
      public s0 licensePlate_;
      public e0 lyftPrimePerc_;
      public s0 model_;
      public s0 openingHours_;
      public s0 operator_;
      public s0 outlineColor_;
      public s0 parkingId_;
      public s0 phone_;
      public e0 pnr_;
      public e0 refuelBonus_;
      public e0 seats_;
      public e0 spaces_;
      public s0 textColor_;
      public s0 tweetAvatar_;
      public s0 tweetFullName_;
      public s0 tweetId_;
      public s0 tweetTime_;
      public s0 tweetUser_;
      public b0 uberSurgeMultiplier_;

      /**
       * Single entry point for framework operations, chosen by method.ordinal(). arg0 and arg1
       * mean different things per case: a visitor and another At for merging, or an input stream
       * and an extension registry for parsing. Ordinals 0 to 7 are handled, and any other ordinal
       * throws UnsupportedOperationException.
       */
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
          case 0: {
            // Gives callers the shared empty instance without allocating.
            return DEFAULT_INSTANCE;
          }
          // Every field is combined with the matching field of other through visitor.a, and the
          // result replaces this instance's field. Which side wins, or how the two combine, is
          // decided by the visitor. The fields are visited in field-number order, from operator_
          // to spaces_.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            At other = (At) arg1;
            operator_ = visitor.a(operator_, other.operator_);
            bikeAllowed_ = visitor.a(bikeAllowed_, other.bikeAllowed_);
            barrierFree_ = visitor.a(barrierFree_, other.barrierFree_);
            escalator_ = visitor.a(escalator_, other.escalator_);
            elevator_ = visitor.a(elevator_, other.elevator_);
            blindGuide_ = visitor.a(blindGuide_, other.blindGuide_);
            color_ = visitor.a(color_, other.color_);
            textColor_ = visitor.a(textColor_, other.textColor_);
            outlineColor_ = visitor.a(outlineColor_, other.outlineColor_);
            iconShape_ = visitor.a(iconShape_, other.iconShape_);
            iconId_ = visitor.a(iconId_, other.iconId_);
            model_ = visitor.a(model_, other.model_);
            licensePlate_ = visitor.a(licensePlate_, other.licensePlate_);
            engine_ = visitor.a(engine_, other.engine_);
            interior_ = visitor.a(interior_, other.interior_);
            exterior_ = visitor.a(exterior_, other.exterior_);
            fuel_ = visitor.a(fuel_, other.fuel_);
            seats_ = visitor.a(seats_, other.seats_);
            refuelBonus_ = visitor.a(refuelBonus_, other.refuelBonus_);
            lyftPrimePerc_ = visitor.a(lyftPrimePerc_, other.lyftPrimePerc_);
            uberSurgeMultiplier_ = visitor.a(uberSurgeMultiplier_, other.uberSurgeMultiplier_);
            phone_ = visitor.a(phone_, other.phone_);
            email_ = visitor.a(email_, other.email_);
            tweetId_ = visitor.a(tweetId_, other.tweetId_);
            tweetTime_ = visitor.a(tweetTime_, other.tweetTime_);
            tweetFullName_ = visitor.a(tweetFullName_, other.tweetFullName_);
            tweetUser_ = visitor.a(tweetUser_, other.tweetUser_);
            tweetAvatar_ = visitor.a(tweetAvatar_, other.tweetAvatar_);
            category_ = visitor.a(category_, other.category_);
            parkingId_ = visitor.a(parkingId_, other.parkingId_);
            openingHours_ = visitor.a(openingHours_, other.openingHours_);
            pnr_ = visitor.a(pnr_, other.pnr_);
            spaces_ = visitor.a(spaces_, other.spaces_);
            // Returns this instance, now changed in place, rather than a copy.
            return this;
          }
          // Reads tag-value pairs from the input until the stream ends or an unread tag stops the
          // loop, filling this instance in place.
          case 2: {
            f.g.e.k_2 input =
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            try {
              boolean done = false;
              // done becomes true only when the tag is 0 or when input.f rejects an unread tag;
              // every known tag reads one field and keeps looping.
              while (!done) {
                // Each tag is (field number << 3) | length-delimited wire type
                int tag = input.p();
                switch (tag) {
                  // A tag of 0 ends the loop, the normal result at the end of the input.
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Tags matching no field are passed to input.f, and a false result stops
                    // parsing, leaving the fields read so far in place.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // Worked example of the tag rule: 1 << 3 is 8, and 8 | 2 is 10, so tag 10 is
                  // field 1, operator_.
                  case 10: {
                    s0.b subBuilder = null;
                    // A value already present from an earlier occurrence of the same tag is
                    // captured as a builder before the new value overwrites the field.
                    if (operator_ != null) {
                      subBuilder = operator_.toBuilder();
                    }
                    // The newly read value is stored first. If nothing was present before, this is
                    // the final value.
                    operator_ = input.a(s0.parser(), extensionRegistry);
                    // When an older value existed, the new one is merged into it, so a repeated
                    // field accumulates rather than replaces. Every field case below follows this
                    // same three-step pattern.
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(operator_);
                      operator_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 18: {
                    e0.b subBuilder = null;
                    if (bikeAllowed_ != null) {
                      subBuilder = bikeAllowed_.toBuilder();
                    }
                    bikeAllowed_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(bikeAllowed_);
                      bikeAllowed_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 26: {
                    e0.b subBuilder = null;
                    if (barrierFree_ != null) {
                      subBuilder = barrierFree_.toBuilder();
                    }
                    barrierFree_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(barrierFree_);
                      barrierFree_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 34: {
                    e0.b subBuilder = null;
                    if (escalator_ != null) {
                      subBuilder = escalator_.toBuilder();
                    }
                    escalator_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(escalator_);
                      escalator_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 42: {
                    e0.b subBuilder = null;
                    if (elevator_ != null) {
                      subBuilder = elevator_.toBuilder();
                    }
                    elevator_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(elevator_);
                      elevator_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 50: {
                    e0.b subBuilder = null;
                    if (blindGuide_ != null) {
                      subBuilder = blindGuide_.toBuilder();
                    }
                    blindGuide_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(blindGuide_);
                      blindGuide_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 58: {
                    s0.b subBuilder = null;
                    if (color_ != null) {
                      subBuilder = color_.toBuilder();
                    }
                    color_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(color_);
                      color_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 66: {
                    s0.b subBuilder = null;
                    if (textColor_ != null) {
                      subBuilder = textColor_.toBuilder();
                    }
                    textColor_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(textColor_);
                      textColor_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 74: {
                    s0.b subBuilder = null;
                    if (outlineColor_ != null) {
                      subBuilder = outlineColor_.toBuilder();
                    }
                    outlineColor_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(outlineColor_);
                      outlineColor_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 82: {
                    s0.b subBuilder = null;
                    if (iconShape_ != null) {
                      subBuilder = iconShape_.toBuilder();
                    }
                    iconShape_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(iconShape_);
                      iconShape_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 90: {
                    s0.b subBuilder = null;
                    if (iconId_ != null) {
                      subBuilder = iconId_.toBuilder();
                    }
                    iconId_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(iconId_);
                      iconId_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 98: {
                    s0.b subBuilder = null;
                    if (model_ != null) {
                      subBuilder = model_.toBuilder();
                    }
                    model_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(model_);
                      model_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 106: {
                    s0.b subBuilder = null;
                    if (licensePlate_ != null) {
                      subBuilder = licensePlate_.toBuilder();
                    }
                    licensePlate_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(licensePlate_);
                      licensePlate_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 114: {
                    s0.b subBuilder = null;
                    if (engine_ != null) {
                      subBuilder = engine_.toBuilder();
                    }
                    engine_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(engine_);
                      engine_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 122: {
                    e0.b subBuilder = null;
                    if (interior_ != null) {
                      subBuilder = interior_.toBuilder();
                    }
                    interior_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(interior_);
                      interior_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 130: {
                    e0.b subBuilder = null;
                    if (exterior_ != null) {
                      subBuilder = exterior_.toBuilder();
                    }
                    exterior_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(exterior_);
                      exterior_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 138: {
                    e0.b subBuilder = null;
                    if (fuel_ != null) {
                      subBuilder = fuel_.toBuilder();
                    }
                    fuel_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(fuel_);
                      fuel_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 146: {
                    e0.b subBuilder = null;
                    if (seats_ != null) {
                      subBuilder = seats_.toBuilder();
                    }
                    seats_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(seats_);
                      seats_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 154: {
                    e0.b subBuilder = null;
                    if (refuelBonus_ != null) {
                      subBuilder = refuelBonus_.toBuilder();
                    }
                    refuelBonus_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(refuelBonus_);
                      refuelBonus_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 162: {
                    e0.b subBuilder = null;
                    if (lyftPrimePerc_ != null) {
                      subBuilder = lyftPrimePerc_.toBuilder();
                    }
                    lyftPrimePerc_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(lyftPrimePerc_);
                      lyftPrimePerc_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // The only field of type b0. Tag 170 is 21 << 3 | 2, which is field 21, and it
                  // follows the same read-then-merge steps with b0's parser.
                  case 170: {
                    b0.b subBuilder = null;
                    if (uberSurgeMultiplier_ != null) {
                      subBuilder = uberSurgeMultiplier_.toBuilder();
                    }
                    uberSurgeMultiplier_ = input.a(b0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(uberSurgeMultiplier_);
                      uberSurgeMultiplier_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 178: {
                    s0.b subBuilder = null;
                    if (phone_ != null) {
                      subBuilder = phone_.toBuilder();
                    }
                    phone_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(phone_);
                      phone_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 186: {
                    s0.b subBuilder = null;
                    if (email_ != null) {
                      subBuilder = email_.toBuilder();
                    }
                    email_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(email_);
                      email_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 194: {
                    s0.b subBuilder = null;
                    if (tweetId_ != null) {
                      subBuilder = tweetId_.toBuilder();
                    }
                    tweetId_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(tweetId_);
                      tweetId_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 202: {
                    s0.b subBuilder = null;
                    if (tweetTime_ != null) {
                      subBuilder = tweetTime_.toBuilder();
                    }
                    tweetTime_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(tweetTime_);
                      tweetTime_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 210: {
                    s0.b subBuilder = null;
                    if (tweetFullName_ != null) {
                      subBuilder = tweetFullName_.toBuilder();
                    }
                    tweetFullName_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(tweetFullName_);
                      tweetFullName_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 218: {
                    s0.b subBuilder = null;
                    if (tweetUser_ != null) {
                      subBuilder = tweetUser_.toBuilder();
                    }
                    tweetUser_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(tweetUser_);
                      tweetUser_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 226: {
                    s0.b subBuilder = null;
                    if (tweetAvatar_ != null) {
                      subBuilder = tweetAvatar_.toBuilder();
                    }
                    tweetAvatar_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(tweetAvatar_);
                      tweetAvatar_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 234: {
                    s0.b subBuilder = null;
                    if (category_ != null) {
                      subBuilder = category_.toBuilder();
                    }
                    category_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(category_);
                      category_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 242: {
                    s0.b subBuilder = null;
                    if (parkingId_ != null) {
                      subBuilder = parkingId_.toBuilder();
                    }
                    parkingId_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(parkingId_);
                      parkingId_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 250: {
                    s0.b subBuilder = null;
                    if (openingHours_ != null) {
                      subBuilder = openingHours_.toBuilder();
                    }
                    openingHours_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(openingHours_);
                      openingHours_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 258: {
                    e0.b subBuilder = null;
                    if (pnr_ != null) {
                      subBuilder = pnr_.toBuilder();
                    }
                    pnr_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(pnr_);
                      pnr_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Highest tag handled: 33 << 3 is 264, plus 2 gives 266, which is field 33.
                  case 266: {
                    e0.b subBuilder = null;
                    if (spaces_ != null) {
                      subBuilder = spaces_.toBuilder();
                    }
                    spaces_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(spaces_);
                      spaces_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (i0 e) {
              // A parse error of type i0 is rethrown wrapped in an unchecked RuntimeException,
              // because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // A raw IOException is first converted to an i0 carrying the same message, so both
              // failure kinds reach callers in the same wrapped form.
              throw new RuntimeException(
                  new i0(
                      e.getMessage()));
            }
            // Leaves the switch without returning, so successful parsing ends at the return of
            // DEFAULT_INSTANCE below, not at this instance.
            break;
          }
          case 3: {
            // Returns null for this operation; no value is computed.
            return null;
          }
          case 4: {
            // Each call makes a new empty At, separate from DEFAULT_INSTANCE.
            return new At();
          }
          case 5: {
            // Each call makes a new Builder that starts from DEFAULT_INSTANCE.
            return new Builder();
          }
          case 6: {
            // A no-op that falls through to return DEFAULT_INSTANCE.
            break;
          }
          case 7: {
            // Double-checked locking: the first test avoids locking once the parser exists, and
            // the second test inside the lock stops two threads that both saw null from each
            // creating a parser.
            if (PARSER == null) {
              synchronized (At.class) {
                if (PARSER == null) {
                  // The parser is built around DEFAULT_INSTANCE as its template, and the
                  // assignment to the volatile field makes it visible to all threads.
                  PARSER = new d0.c_2<At>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            // Any ordinal other than 0 to 7 is rejected instead of being ignored.
            throw new UnsupportedOperationException();
        }
        // Reached only by the parse and no-op cases; every other case returns or throws earlier.
        return DEFAULT_INSTANCE;
      }

      /**
       * Presence of barrier free access metadata for parkings.
       */
      @Override
      public e0 getBarrierFree() {
        // When barrierFree_ is null, e0.b is returned instead, so callers receive a non-null value
        // and cannot tell absence from this fallback without reading the field.
        return barrierFree_ == null ? e0.b : barrierFree_;
      }
    }
  }
}
