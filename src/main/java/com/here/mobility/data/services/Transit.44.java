/*
 * Defines a response message whose content is a single data field, plus a nested record type `At`
 * with 33 optional fields of three value types. Each `At` field is null when unset: its getter
 * then returns the static `b` of its type, and its has-method reports whether it is set. `writeTo`
 * emits each set field under a fixed numeric tag from 1 to 33, and `getSerializedSize` adds up the
 * size of the same fields and caches the total. Each message has a `Builder` that reads through to
 * a wrapped `instance` and calls `copyOnWrite` before each change. A static `DEFAULT_INSTANCE` is
 * created once per message class and is the starting point of every builder.
 */
package com.here.mobility.data.services;

import f.g.e.b0;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.l_2;
import f.g.e.o0;
import f.g.e.s0;

import java.io.IOException;

/**
 * Outer holder class; its only members are the nested types below, and it is final so it cannot be
 * extended.
 */
public final class Transit {

    /**
     * Read-only view shared by `TransitResponse` and its `Builder`, so code can read the data
     * field from either a finished message or a builder in progress.
     */
    public interface TransitResponseOrBuilder extends o0 {
        /**
         * Reports whether the data field is present, separately from `getData`, so callers can
         * tell an absent value from one that was set.
         */
        boolean hasData();

        /**
         * Returns the nested `Res` value held by the response.
         */
        TransitResponse.Res getData();
    }

    /**
     * Top-level response message; its only exposed state is the data field, and it is changed only
     * through `Builder`, which mutates a wrapped instance.
     */
    public static final class TransitResponse extends
            d0<TransitResponse, TransitResponse.Builder> implements
            TransitResponseOrBuilder {
        /**
         * Shared empty message, assigned once in the static block at the end of this class;
         * `Builder` passes it to its superclass as the starting instance.
         */
        public static final TransitResponse DEFAULT_INSTANCE;

        /**
         * Record with 33 optional fields, each held as a nullable reference, so presence is the
         * null-ness of the field itself and no separate flag or bitmask exists; getters,
         * has-methods, `writeTo` and `getSerializedSize` all test the same `field_ != null`
         * condition.
         */
        public static final class At extends d0<At, At.Builder> implements AtOrBuilder {
            /**
             * Shared empty `At`, created in this class's static block and handed to `At.Builder`
             * as its starting instance; all its fields are null, so it writes nothing and has size
             * 0.
             */
            public static final At DEFAULT_INSTANCE;
            /**
             * Text-typed fields use `s0`; null means unset, and `getOperator` hides that by
             * returning `s0.b` instead.
             */
            public s0 operator_;
            /**
             * Fields typed `e0`; the getters of these fields return `e0.b` while they are null.
             */
            public e0 bikeAllowed_;
            public e0 barrierFree_;
            public e0 escalator_;
            public e0 elevator_;
            public e0 blindGuide_;
            public s0 color_;
            public s0 textColor_;
            public s0 outlineColor_;
            public s0 iconShape_;
            public s0 iconId_;
            public s0 model_;
            public s0 licensePlate_;
            public s0 engine_;
            public e0 interior_;
            public e0 exterior_;
            public e0 fuel_;
            public e0 seats_;
            public e0 refuelBonus_;
            public e0 lyftPrimePerc_;
            /**
             * The only field of type `b0` in `At`; its getter falls back to `b0.b` rather than to
             * the fallback used by the other fields.
             */
            public b0 uberSurgeMultiplier_;
            public s0 phone_;
            public s0 email_;
            public s0 tweetId_;
            public s0 tweetTime_;
            public s0 tweetFullName_;
            public s0 tweetUser_;
            public s0 tweetAvatar_;
            public s0 category_;
            public s0 parkingId_;
            public s0 openingHours_;
            public e0 pnr_;
            /**
             * Last field, written under tag 33, the highest tag used by `writeTo`.
             */
            public e0 spaces_;

            /**
             * Never returns null: when `operator_` is unset the static `s0.b` comes back instead,
             * so a caller cannot tell unset from a value equal to `s0.b` without calling
             * `hasOperator`.
             */
            @Override
            public s0 getOperator() {
                return this.operator_ == null ? s0.b : this.operator_;
            }

            /**
             * @return true if field operator is set
             */
            @Override
            public boolean hasOperator() {
                // Presence test used by callers; it is the same null check that `writeTo` and
                // `getSerializedSize` use to decide whether tag 1 is included.
                return this.operator_ != null;
            }

            /**
             * Same null-to-fallback rule, here with `e0.b`; every `e0` getter below repeats it for
             * its own field.
             */
            @Override
            public e0 getBikeAllowed() {
                return this.bikeAllowed_ == null ? e0.b : this.bikeAllowed_;
            }

            /**
             * @return true if field bikeAllowed is set
             */
            @Override
            public boolean hasBikeAllowed() {
                // True only when a value has been stored; a stored value equal to `e0.b` still
                // counts as set and is still written by `writeTo`.
                return this.bikeAllowed_ != null;
            }

            @Override
            public e0 getBarrierFree() {
                return this.barrierFree_ == null ? e0.b : this.barrierFree_;
            }

            /**
             * @return true if field barrierFree is set
             */
            @Override
            public boolean hasBarrierFree() {
                return this.barrierFree_ != null;
            }

            @Override
            public e0 getEscalator() {
                return this.escalator_ == null ? e0.b : this.escalator_;
            }

            /**
             * @return true if field escalator is set
             */
            @Override
            public boolean hasEscalator() {
                return this.escalator_ != null;
            }

            @Override
            public e0 getElevator() {
                return this.elevator_ == null ? e0.b : this.elevator_;
            }

            /**
             * @return true if field elevator is set
             */
            @Override
            public boolean hasElevator() {
                return this.elevator_ != null;
            }

            @Override
            public e0 getBlindGuide() {
                return this.blindGuide_ == null ? e0.b : this.blindGuide_;
            }

            /**
             * @return true if field blindGuide is set
             */
            @Override
            public boolean hasBlindGuide() {
                return this.blindGuide_ != null;
            }

            /**
             * Text getters from here to `getEngine` and from `getPhone` to `getOpeningHours`
             * follow the `getOperator` pattern with fallback `s0.b`.
             */
            @Override
            public s0 getColor() {
                return this.color_ == null ? s0.b : this.color_;
            }

            /**
             * @return true if field color is set
             */
            @Override
            public boolean hasColor() {
                return this.color_ != null;
            }

            @Override
            public s0 getTextColor() {
                return this.textColor_ == null ? s0.b : this.textColor_;
            }

            /**
             * @return true if field textColor is set
             */
            @Override
            public boolean hasTextColor() {
                return this.textColor_ != null;
            }

            @Override
            public s0 getOutlineColor() {
                return this.outlineColor_ == null ? s0.b : this.outlineColor_;
            }

            /**
             * @return true if field outlineColor is set
             */
            @Override
            public boolean hasOutlineColor() {
                return this.outlineColor_ != null;
            }

            @Override
            public s0 getIconShape() {
                return this.iconShape_ == null ? s0.b : this.iconShape_;
            }

            /**
             * @return true if field iconShape is set
             */
            @Override
            public boolean hasIconShape() {
                return this.iconShape_ != null;
            }

            @Override
            public s0 getIconId() {
                return this.iconId_ == null ? s0.b : this.iconId_;
            }

            /**
             * @return true if field iconId is set
             */
            @Override
            public boolean hasIconId() {
                return this.iconId_ != null;
            }

            @Override
            public s0 getModel() {
                return this.model_ == null ? s0.b : this.model_;
            }

            /**
             * @return true if field model is set
             */
            @Override
            public boolean hasModel() {
                return this.model_ != null;
            }

            @Override
            public s0 getLicensePlate() {
                return this.licensePlate_ == null ? s0.b : this.licensePlate_;
            }

            /**
             * @return true if field licensePlate is set
             */
            @Override
            public boolean hasLicensePlate() {
                return this.licensePlate_ != null;
            }

            @Override
            public s0 getEngine() {
                return this.engine_ == null ? s0.b : this.engine_;
            }

            /**
             * @return true if field engine is set
             */
            @Override
            public boolean hasEngine() {
                return this.engine_ != null;
            }

            @Override
            public e0 getInterior() {
                return this.interior_ == null ? e0.b : this.interior_;
            }

            /**
             * @return true if field interior is set
             */
            @Override
            public boolean hasInterior() {
                return this.interior_ != null;
            }

            @Override
            public e0 getExterior() {
                return this.exterior_ == null ? e0.b : this.exterior_;
            }

            /**
             * @return true if field exterior is set
             */
            @Override
            public boolean hasExterior() {
                return this.exterior_ != null;
            }

            @Override
            public e0 getFuel() {
                return this.fuel_ == null ? e0.b : this.fuel_;
            }

            /**
             * @return true if field fuel is set
             */
            @Override
            public boolean hasFuel() {
                return this.fuel_ != null;
            }

            @Override
            public e0 getSeats() {
                return this.seats_ == null ? e0.b : this.seats_;
            }

            /**
             * @return true if field seats is set
             */
            @Override
            public boolean hasSeats() {
                return this.seats_ != null;
            }

            @Override
            public e0 getRefuelBonus() {
                return this.refuelBonus_ == null ? e0.b : this.refuelBonus_;
            }

            /**
             * @return true if field refuelBonus is set
             */
            @Override
            public boolean hasRefuelBonus() {
                return this.refuelBonus_ != null;
            }

            @Override
            public e0 getLyftPrimePerc() {
                return this.lyftPrimePerc_ == null ? e0.b : this.lyftPrimePerc_;
            }

            /**
             * @return true if field lyftPrimePerc is set
             */
            @Override
            public boolean hasLyftPrimePerc() {
                return this.lyftPrimePerc_ != null;
            }

            /**
             * Unlike its neighbours, this getter falls back to `b0.b`, matching the field's
             * distinct type.
             */
            @Override
            public b0 getUberSurgeMultiplier() {
                return this.uberSurgeMultiplier_ == null ? b0.b : this.uberSurgeMultiplier_;
            }

            /**
             * @return true if field uberSurgeMultiplier is set
             */
            @Override
            public boolean hasUberSurgeMultiplier() {
                // Controls whether tag 21 appears in the output of `writeTo`.
                return this.uberSurgeMultiplier_ != null;
            }

            @Override
            public s0 getPhone() {
                return this.phone_ == null ? s0.b : this.phone_;
            }

            /**
             * @return true if field phone is set
             */
            @Override
            public boolean hasPhone() {
                return this.phone_ != null;
            }

            @Override
            public s0 getEmail() {
                return this.email_ == null ? s0.b : this.email_;
            }

            /**
             * @return true if field email is set
             */
            @Override
            public boolean hasEmail() {
                return this.email_ != null;
            }

            @Override
            public s0 getTweetId() {
                return this.tweetId_ == null ? s0.b : this.tweetId_;
            }

            /**
             * @return true if field tweetId is set
             */
            @Override
            public boolean hasTweetId() {
                return this.tweetId_ != null;
            }

            @Override
            public s0 getTweetTime() {
                return this.tweetTime_ == null ? s0.b : this.tweetTime_;
            }

            /**
             * @return true if field tweetTime is set
             */
            @Override
            public boolean hasTweetTime() {
                return this.tweetTime_ != null;
            }

            @Override
            public s0 getTweetFullName() {
                return this.tweetFullName_ == null ? s0.b : this.tweetFullName_;
            }

            /**
             * @return true if field tweetFullName is set
             */
            @Override
            public boolean hasTweetFullName() {
                return this.tweetFullName_ != null;
            }

            @Override
            public s0 getTweetUser() {
                return this.tweetUser_ == null ? s0.b : this.tweetUser_;
            }

            /**
             * @return true if field tweetUser is set
             */
            @Override
            public boolean hasTweetUser() {
                return this.tweetUser_ != null;
            }

            @Override
            public s0 getTweetAvatar() {
                return this.tweetAvatar_ == null ? s0.b : this.tweetAvatar_;
            }

            /**
             * @return true if field tweetAvatar is set
             */
            @Override
            public boolean hasTweetAvatar() {
                return this.tweetAvatar_ != null;
            }

            @Override
            public s0 getCategory() {
                return this.category_ == null ? s0.b : this.category_;
            }

            /**
             * @return true if field category is set
             */
            @Override
            public boolean hasCategory() {
                return this.category_ != null;
            }

            @Override
            public s0 getParkingId() {
                return this.parkingId_ == null ? s0.b : this.parkingId_;
            }

            /**
             * @return true if field parkingId is set
             */
            @Override
            public boolean hasParkingId() {
                return this.parkingId_ != null;
            }

            @Override
            public s0 getOpeningHours() {
                return this.openingHours_ == null ? s0.b : this.openingHours_;
            }

            /**
             * @return true if field openingHours is set
             */
            @Override
            public boolean hasOpeningHours() {
                return this.openingHours_ != null;
            }

            /**
             * Tags 32 and 33 carry the last two `e0` fields; both getters fall back to `e0.b`.
             */
            @Override
            public e0 getPnr() {
                return this.pnr_ == null ? e0.b : this.pnr_;
            }

            /**
             * @return true if field pnr is set
             */
            @Override
            public boolean hasPnr() {
                return this.pnr_ != null;
            }

            @Override
            public e0 getSpaces() {
                return this.spaces_ == null ? e0.b : this.spaces_;
            }

            /**
             * @return true if field spaces is set
             */
            @Override
            public boolean hasSpaces() {
                // Presence check for the highest-numbered field, tag 33.
                return this.spaces_ != null;
            }

            /**
             * Writes every set field through `output.a(tag, value)` in ascending tag order, 1
             * through 33, and skips null fields entirely, so an `At` with nothing set writes no
             * bytes. The tag used for each field here must match the tag used for it in
             * `getSerializedSize`, or the computed size will not match what is written.
             */
            @Override
            public void writeTo(l_2 output) throws IOException {
                // Tests the field directly rather than calling `hasOperator`; the two are the same
                // check, and because it is non-null the getter below returns the field itself, not
                // the fallback.
                if (this.operator_ != null) {
                    output.a(1, getOperator());
                }
                if (this.bikeAllowed_ != null) {
                    output.a(2, getBikeAllowed());
                }
                if (this.barrierFree_ != null) {
                    output.a(3, getBarrierFree());
                }
                if (this.escalator_ != null) {
                    output.a(4, getEscalator());
                }
                if (this.elevator_ != null) {
                    output.a(5, getElevator());
                }
                if (this.blindGuide_ != null) {
                    output.a(6, getBlindGuide());
                }
                if (this.color_ != null) {
                    output.a(7, getColor());
                }
                if (this.textColor_ != null) {
                    output.a(8, getTextColor());
                }
                if (this.outlineColor_ != null) {
                    output.a(9, getOutlineColor());
                }
                if (this.iconShape_ != null) {
                    output.a(10, getIconShape());
                }
                if (this.iconId_ != null) {
                    output.a(11, getIconId());
                }
                if (this.model_ != null) {
                    output.a(12, getModel());
                }
                if (this.licensePlate_ != null) {
                    output.a(13, getLicensePlate());
                }
                if (this.engine_ != null) {
                    output.a(14, getEngine());
                }
                if (this.interior_ != null) {
                    output.a(15, getInterior());
                }
                if (this.exterior_ != null) {
                    output.a(16, getExterior());
                }
                if (this.fuel_ != null) {
                    output.a(17, getFuel());
                }
                if (this.seats_ != null) {
                    output.a(18, getSeats());
                }
                if (this.refuelBonus_ != null) {
                    output.a(19, getRefuelBonus());
                }
                if (this.lyftPrimePerc_ != null) {
                    output.a(20, getLyftPrimePerc());
                }
                // The only call that hands `output.a` a `b0` value; the overload is picked from
                // the getter's static return type.
                if (this.uberSurgeMultiplier_ != null) {
                    output.a(21, getUberSurgeMultiplier());
                }
                if (this.phone_ != null) {
                    output.a(22, getPhone());
                }
                if (this.email_ != null) {
                    output.a(23, getEmail());
                }
                if (this.tweetId_ != null) {
                    output.a(24, getTweetId());
                }
                if (this.tweetTime_ != null) {
                    output.a(25, getTweetTime());
                }
                if (this.tweetFullName_ != null) {
                    output.a(26, getTweetFullName());
                }
                if (this.tweetUser_ != null) {
                    output.a(27, getTweetUser());
                }
                if (this.tweetAvatar_ != null) {
                    output.a(28, getTweetAvatar());
                }
                if (this.category_ != null) {
                    output.a(29, getCategory());
                }
                if (this.parkingId_ != null) {
                    output.a(30, getParkingId());
                }
                if (this.openingHours_ != null) {
                    output.a(31, getOpeningHours());
                }
                if (this.pnr_ != null) {
                    output.a(32, getPnr());
                }
                // Last write; a new field needs its own tag here, the same tag in
                // `getSerializedSize`, and the same null guard in both.
                if (this.spaces_ != null) {
                    output.a(33, getSpaces());
                }
            }

            /**
             * Returns the encoded size of the set fields, computed once and then served from
             * `memoizedSerializedSize`.
             */
            @Override
            public int getSerializedSize() {
                // A value of -1 means the size has not been computed yet; any other value is
                // returned at once without looking at the fields.
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                // Starts from 0 so that null fields add nothing; for example, with only
                // `operator_` and `spaces_` set the result is `l_2.b(1, getOperator()) + l_2.b(33,
                // getSpaces())`, and with nothing set it is 0.
                size = 0;
                if (this.operator_ != null) {
                    // As the first field this assigns instead of adding, which gives the same
                    // result because `size` was just set to 0.
                    size = 0 + l_2.b(1, getOperator());
                }
                if (this.bikeAllowed_ != null) {
                    size += l_2.b(2, getBikeAllowed());
                }
                if (this.barrierFree_ != null) {
                    size += l_2.b(3, getBarrierFree());
                }
                if (this.escalator_ != null) {
                    size += l_2.b(4, getEscalator());
                }
                if (this.elevator_ != null) {
                    size += l_2.b(5, getElevator());
                }
                if (this.blindGuide_ != null) {
                    size += l_2.b(6, getBlindGuide());
                }
                if (this.color_ != null) {
                    size += l_2.b(7, getColor());
                }
                if (this.textColor_ != null) {
                    size += l_2.b(8, getTextColor());
                }
                if (this.outlineColor_ != null) {
                    size += l_2.b(9, getOutlineColor());
                }
                if (this.iconShape_ != null) {
                    size += l_2.b(10, getIconShape());
                }
                if (this.iconId_ != null) {
                    size += l_2.b(11, getIconId());
                }
                if (this.model_ != null) {
                    size += l_2.b(12, getModel());
                }
                if (this.licensePlate_ != null) {
                    size += l_2.b(13, getLicensePlate());
                }
                if (this.engine_ != null) {
                    size += l_2.b(14, getEngine());
                }
                if (this.interior_ != null) {
                    size += l_2.b(15, getInterior());
                }
                if (this.exterior_ != null) {
                    size += l_2.b(16, getExterior());
                }
                if (this.fuel_ != null) {
                    size += l_2.b(17, getFuel());
                }
                if (this.seats_ != null) {
                    size += l_2.b(18, getSeats());
                }
                if (this.refuelBonus_ != null) {
                    size += l_2.b(19, getRefuelBonus());
                }
                if (this.lyftPrimePerc_ != null) {
                    size += l_2.b(20, getLyftPrimePerc());
                }
                // Size of tag 21, computed from the `b0` value as `writeTo` passes it.
                if (this.uberSurgeMultiplier_ != null) {
                    size += l_2.b(21, getUberSurgeMultiplier());
                }
                if (this.phone_ != null) {
                    size += l_2.b(22, getPhone());
                }
                if (this.email_ != null) {
                    size += l_2.b(23, getEmail());
                }
                if (this.tweetId_ != null) {
                    size += l_2.b(24, getTweetId());
                }
                if (this.tweetTime_ != null) {
                    size += l_2.b(25, getTweetTime());
                }
                if (this.tweetFullName_ != null) {
                    size += l_2.b(26, getTweetFullName());
                }
                if (this.tweetUser_ != null) {
                    size += l_2.b(27, getTweetUser());
                }
                if (this.tweetAvatar_ != null) {
                    size += l_2.b(28, getTweetAvatar());
                }
                if (this.category_ != null) {
                    size += l_2.b(29, getCategory());
                }
                if (this.parkingId_ != null) {
                    size += l_2.b(30, getParkingId());
                }
                if (this.openingHours_ != null) {
                    size += l_2.b(31, getOpeningHours());
                }
                if (this.pnr_ != null) {
                    size += l_2.b(32, getPnr());
                }
                if (this.spaces_ != null) {
                    size += l_2.b(33, getSpaces());
                }
                // Caches the total; later calls return this stored value, so it reflects the
                // fields as they were on the first call.
                this.memoizedSerializedSize = size;
                return size;
            }

            /**
             * Builder for `At`: its getters read straight from the wrapped `instance`, and each
             * clear method first calls `copyOnWrite` and then changes that instance, returning the
             * builder so calls can be chained.
             */
            public static final class Builder extends d0.b<At, Builder> implements AtOrBuilder {
                /**
                 * Private, so builders are not created with `new` from outside; it starts from the
                 * shared empty `DEFAULT_INSTANCE`.
                 */
                private Builder() {
                    super(At.DEFAULT_INSTANCE);
                }

                /**
                 * Read-only delegation: no `copyOnWrite` call is made for reads, and the result
                 * follows the instance's null-to-fallback rule.
                 */
                @Override
                public e0 getBikeAllowed() {
                    return ((At) this.instance).getBikeAllowed();
                }

                @Override
                public e0 getBarrierFree() {
                    return ((At) this.instance).getBarrierFree();
                }

                @Override
                public e0 getEscalator() {
                    return ((At) this.instance).getEscalator();
                }

                @Override
                public e0 getElevator() {
                    return ((At) this.instance).getElevator();
                }

                @Override
                public e0 getBlindGuide() {
                    return ((At) this.instance).getBlindGuide();
                }

                /**
                 * Returns `s0.b` when the wrapped instance has no color set, since it calls the
                 * instance's getter.
                 */
                @Override
                public s0 getColor() {
                    return ((At) this.instance).getColor();
                }

                @Override
                public s0 getIconShape() {
                    return ((At) this.instance).getIconShape();
                }

                @Override
                public s0 getIconId() {
                    return ((At) this.instance).getIconId();
                }

                @Override
                public s0 getModel() {
                    return ((At) this.instance).getModel();
                }

                @Override
                public s0 getLicensePlate() {
                    return ((At) this.instance).getLicensePlate();
                }

                @Override
                public s0 getEngine() {
                    return ((At) this.instance).getEngine();
                }

                @Override
                public e0 getInterior() {
                    return ((At) this.instance).getInterior();
                }

                @Override
                public e0 getExterior() {
                    return ((At) this.instance).getExterior();
                }

                @Override
                public e0 getFuel() {
                    return ((At) this.instance).getFuel();
                }

                /**
                 * Delegates like the other getters; the result is the instance's stored value or
                 * `e0.b`.
                 */
                @Override
                public e0 getLyftPrimePerc() {
                    return ((At) this.instance).getLyftPrimePerc();
                }

                @Override
                public s0 getEmail() {
                    return ((At) this.instance).getEmail();
                }

                @Override
                public s0 getCategory() {
                    return ((At) this.instance).getCategory();
                }

                @Override
                public s0 getOpeningHours() {
                    return ((At) this.instance).getOpeningHours();
                }

                /**
                 * Order matters: `copyOnWrite` runs before the instance is changed, as in every
                 * mutator of this builder; a new mutator should keep that order.
                 */
                public Builder clearOperator() {
                    copyOnWrite();
                    ((At) this.instance).clearOperator();
                    return this;
                }

                /**
                 * Same copy-then-mutate sequence for tag 2; the builder itself is returned for
                 * chaining.
                 */
                public Builder clearBikeAllowed() {
                    copyOnWrite();
                    ((At) this.instance).clearBikeAllowed();
                    return this;
                }

                public Builder clearBarrierFree() {
                    copyOnWrite();
                    ((At) this.instance).clearBarrierFree();
                    return this;
                }

                public Builder clearEscalator() {
                    copyOnWrite();
                    ((At) this.instance).clearEscalator();
                    return this;
                }

                public Builder clearElevator() {
                    copyOnWrite();
                    ((At) this.instance).clearElevator();
                    return this;
                }

                public Builder clearBlindGuide() {
                    copyOnWrite();
                    ((At) this.instance).clearBlindGuide();
                    return this;
                }

                public Builder clearColor() {
                    copyOnWrite();
                    ((At) this.instance).clearColor();
                    return this;
                }

                public Builder clearTextColor() {
                    copyOnWrite();
                    ((At) this.instance).clearTextColor();
                    return this;
                }

                public Builder clearOutlineColor() {
                    copyOnWrite();
                    ((At) this.instance).clearOutlineColor();
                    return this;
                }

                public Builder clearIconShape() {
                    copyOnWrite();
                    ((At) this.instance).clearIconShape();
                    return this;
                }

                public Builder clearIconId() {
                    copyOnWrite();
                    ((At) this.instance).clearIconId();
                    return this;
                }

                public Builder clearModel() {
                    copyOnWrite();
                    ((At) this.instance).clearModel();
                    return this;
                }

                public Builder clearLicensePlate() {
                    copyOnWrite();
                    ((At) this.instance).clearLicensePlate();
                    return this;
                }

                public Builder clearEngine() {
                    copyOnWrite();
                    ((At) this.instance).clearEngine();
                    return this;
                }

                public Builder clearInterior() {
                    copyOnWrite();
                    ((At) this.instance).clearInterior();
                    return this;
                }

                public Builder clearExterior() {
                    copyOnWrite();
                    ((At) this.instance).clearExterior();
                    return this;
                }

                public Builder clearFuel() {
                    copyOnWrite();
                    ((At) this.instance).clearFuel();
                    return this;
                }

                public Builder clearSeats() {
                    copyOnWrite();
                    ((At) this.instance).clearSeats();
                    return this;
                }

                public Builder clearRefuelBonus() {
                    copyOnWrite();
                    ((At) this.instance).clearRefuelBonus();
                    return this;
                }

                public Builder clearLyftPrimePerc() {
                    copyOnWrite();
                    ((At) this.instance).clearLyftPrimePerc();
                    return this;
                }

                /**
                 * Clears the one `b0` field, after which the getter on the instance falls back to
                 * `b0.b` and tag 21 is left out of `writeTo` output.
                 */
                public Builder clearUberSurgeMultiplier() {
                    copyOnWrite();
                    ((At) this.instance).clearUberSurgeMultiplier();
                    return this;
                }

                public Builder clearPhone() {
                    copyOnWrite();
                    ((At) this.instance).clearPhone();
                    return this;
                }

                public Builder clearEmail() {
                    copyOnWrite();
                    ((At) this.instance).clearEmail();
                    return this;
                }

                public Builder clearTweetId() {
                    copyOnWrite();
                    ((At) this.instance).clearTweetId();
                    return this;
                }

                public Builder clearTweetTime() {
                    copyOnWrite();
                    ((At) this.instance).clearTweetTime();
                    return this;
                }

                public Builder clearTweetFullName() {
                    copyOnWrite();
                    ((At) this.instance).clearTweetFullName();
                    return this;
                }

                public Builder clearTweetUser() {
                    copyOnWrite();
                    ((At) this.instance).clearTweetUser();
                    return this;
                }

                /**
                 * Same copy-then-clear sequence as the other clear methods, applied to tag 28.
                 */
                public Builder clearTweetAvatar() {
                    copyOnWrite();
                    ((At) this.instance).clearTweetAvatar();
                    return this;
                }

                public Builder clearCategory() {
                    copyOnWrite();
                    ((At) this.instance).clearCategory();
                    return this;
                }

                public Builder clearParkingId() {
                    copyOnWrite();
                    ((At) this.instance).clearParkingId();
                    return this;
                }

                public Builder clearOpeningHours() {
                    copyOnWrite();
                    ((At) this.instance).clearOpeningHours();
                    return this;
                }

                public Builder clearPnr() {
                    copyOnWrite();
                    ((At) this.instance).clearPnr();
                    return this;
                }

                /**
                 * Clears the highest-tag field; after this `hasSpaces` on the instance reports
                 * false and tag 33 is no longer written.
                 */
                public Builder clearSpaces() {
                    copyOnWrite();
                    ((At) this.instance).clearSpaces();
                    return this;
                }
            }

            static {
                // Runs once when `At` is first initialised; builders created later depend on this
                // field being non-null.
                DEFAULT_INSTANCE = new At();
            }
        }

        /**
         * Builder for the response; like `At.Builder`, reads go straight to `instance` and every
         * change is preceded by `copyOnWrite`.
         */
        public static final class Builder extends d0.b<TransitResponse, Builder> implements
                TransitResponseOrBuilder {
            /**
             * Private constructor starting from the shared empty response.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasData() {
                // Reports presence on the wrapped instance without calling `copyOnWrite`.
                return ((TransitResponse) this.instance).hasData();
            }

            @Override
            public Res getData() {
                return ((TransitResponse) this.instance).getData();
            }

            /**
             * Stores a finished `Res` value; `copyOnWrite` runs first, as in every mutator here.
             */
            public Builder setData(Res data) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(data);
                return this;
            }

            /**
             * Overload taking a `Res.Builder`; the builder itself is handed to the instance's
             * `setData`, after the same `copyOnWrite` step.
             */
            public Builder setData(Res.Builder builderForValue) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(builderForValue);
                return this;
            }

            /**
             * Merges `value` into the current data through the instance's `mergeData`, rather than
             * replacing it as `setData` does.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                ((TransitResponse) this.instance).mergeData(value);
                return this;
            }

            /**
             * Removes the data field, after which `hasData` on this builder reports whatever the
             * instance's presence check gives for an unset field.
             */
            public Builder clearData() {
                copyOnWrite();
                ((TransitResponse) this.instance).clearData();
                return this;
            }
        }

        static {
            // Creates the shared empty response once, when the class is initialised; `Builder` and
            // callers that need an empty message use it.
            DEFAULT_INSTANCE = new TransitResponse();
        }
    }
}
