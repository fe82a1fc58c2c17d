/*
 * Models a transit service response as message objects that are read through OrBuilder interfaces
 * and changed through nested Builders. TransitResponse holds one optional Res payload in data_,
 * where null means absent. hasData tests that reference, and getData substitutes
 * Res.DEFAULT_INSTANCE, so readers of this class never receive null. Each Builder mutator first
 * calls copyOnWrite(), then casts this.instance and forwards to a method of the same name on it,
 * returning the builder for chaining. At, nested inside TransitResponse, follows the same Builder
 * pattern across 33 optional fields typed e0, s0 or b0.
 */
package com.here.mobility.data.services;

import f.g.e.b0;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Has no state or methods of its own; it only groups the nested message, builder and interface
 * types under one outer name.
 */
public final class Transit {

    /**
     * Read-only contract shared by TransitResponse and its Builder, so code that only inspects the
     * payload can take either a finished message or a builder still being filled.
     */
    public interface TransitResponseOrBuilder extends o0 {
        /**
         * Both implementations in this file return a non-null result: an unset payload comes back
         * as Res.DEFAULT_INSTANCE.
         */
        TransitResponse.Res getData();

        /**
         * The only way to tell an unset payload from one explicitly set to Res.DEFAULT_INSTANCE,
         * since getData returns the same object in both cases.
         */
        boolean hasData();
    }

    /**
     * Message with a single optional Res field. Its mutators are private, so code outside the
     * class changes the payload through Builder, which calls copyOnWrite() and then reaches these
     * methods on the builder's instance.
     */
    public static final class TransitResponse extends d0<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
        /**
         * Shared empty message created once when the class loads. Its data_ is null, so hasData is
         * false on it, and Builder passes it to the base constructor as its starting state.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Null encodes "not set". hasData, getData and each private mutator below read or write
         * only this field.
         */
        public Res data_;

        /**
         * Checks the reference only, not the contents of the Res, so a present but empty Res still
         * counts as set.
         */
        @Override
        public boolean hasData() {
            return data_ != null;
        }

        /**
         * Falls back to the shared empty Res instead of returning null. Example: after clearData,
         * hasData is false and getData returns Res.DEFAULT_INSTANCE; after setData(r), hasData is
         * true and getData returns r.
         */
        @Override
        public Res getData() {
            return data_ == null ? Res.DEFAULT_INSTANCE : data_;
        }

        /**
         * Rejects null before touching the field, so on failure data_ keeps its earlier value;
         * clearing the field is done with clearData instead.
         */
        private void setData(Res value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;
        }

        /**
         * Stores whatever build() returns at the time of the call. There is no explicit null
         * check: a null builderForValue fails with NullPointerException at the build() call, and
         * data_ keeps its old value.
         */
        private void setData(Res.Builder builderForValue) {
            data_ = builderForValue.build();
        }

        /**
         * Combines value with the current payload when there is something to combine with, and
         * replaces it otherwise. Example: with data_ null, mergeData(r) simply stores r; with
         * data_ holding r1, the result is r1 with r merged in, built into the object assigned to
         * data_.
         */
        private void mergeData(Res value) {
            // Compares by reference: only the shared DEFAULT_INSTANCE object itself takes the
            // replace path, while a distinct Res that happens to be empty still goes through the
            // merge.
            if (data_ != null && data_ != Res.DEFAULT_INSTANCE) {
                // toBuilder() gives a builder for the current payload, mergeFrom(value) folds
                // value into it, and buildPartial() yields the Res that becomes the new data_.
                data_ = data_.toBuilder().mergeFrom(value).buildPartial();
            } else {
                // With nothing set, or only the shared default, there is nothing to keep, so value
                // is stored as is. This branch does no null check, so merging null into an unset
                // field leaves it unset.
                data_ = value;
            }
        }

        /**
         * Returns the field to its unset state: hasData becomes false and getData falls back to
         * Res.DEFAULT_INSTANCE. Calling it when already unset changes nothing.
         */
        private void clearData() {
            data_ = null;
        }

        /**
         * Mutable front end for TransitResponse. Reads forward straight to instance; writes call
         * copyOnWrite() first and then the matching private method, and each write returns this so
         * calls can be chained.
         */
        public static final class Builder extends d0.b<TransitResponse, Builder> implements TransitResponseOrBuilder {
            /**
             * Private, so a Builder can only be created from inside TransitResponse. Seeding it
             * with DEFAULT_INSTANCE means a fresh builder reports hasData false and getData
             * returns Res.DEFAULT_INSTANCE.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            /**
             * Does not call copyOnWrite(); it reads instance as it stands, so it reflects every
             * earlier write made through this builder.
             */
            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * Same fallback as the message itself: never null, and Res.DEFAULT_INSTANCE while
             * nothing has been set.
             */
            @Override
            public Res getData() {
                return instance.getData();
            }

            public Builder setData(Res value) {
                // copyOnWrite() runs before this.instance is read and cast, so the write lands on
                // whatever object instance refers to after that call. Passing null throws from the
                // private setter after copyOnWrite() has already run.
                copyOnWrite();
                ((TransitResponse) this.instance).setData(value);
                return this;
            }

            public Builder setData(Res.Builder builderForValue) {
                // Builder-argument overload; the Res stored is the one the private method builds
                // from builderForValue.
                copyOnWrite();
                ((TransitResponse) this.instance).setData(builderForValue);
                return this;
            }

            public Builder mergeData(Res value) {
                // Lets callers add to a payload step by step. Example: setData(a).mergeData(b)
                // leaves a combined with b, while mergeData(b) on a fresh builder just stores b.
                copyOnWrite();
                ((TransitResponse) this.instance).mergeData(value);
                return this;
            }

            public Builder clearData() {
                // Chainable reset; afterwards hasData stays false until another setData or
                // mergeData call.
                copyOnWrite();
                ((TransitResponse) this.instance).clearData();
                return this;
            }
        }

        /**
         * Message with 33 optional fields: 13 typed e0, 19 typed s0 and one typed b0. Its Builder
         * offers, per field, a presence check, a setter taking a value, a setter taking that
         * type's nested b builder, and a merge, each forwarded to At's method of the same name on
         * the wrapped instance.
         */
        public static final class At extends d0<At, At.Builder> implements AtOrBuilder {
            /**
             * Every mutator here follows one fixed order: copyOnWrite(), cast this.instance to At,
             * call the same-named At method, return this. Example:
             * builder.setSeats(x).setSpaces(y) applies both writes through the same builder and
             * hands it back after each call.
             */
            public static final class Builder extends d0.b<At, Builder> implements AtOrBuilder {
                /**
                 * Presence checks forward to instance without calling copyOnWrite(), so asking
                 * about a field never triggers that call.
                 */
                @Override
                public boolean hasBarrierFree() {
                    return instance.hasBarrierFree();
                }

                /**
                 * Takes a finished e0 value; the overload below accepts an e0.b builder for the
                 * same field.
                 */
                public Builder setBarrierFree(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setBarrierFree(value);
                    return this;
                }

                /**
                 * Builder-argument form; what ends up stored is decided by At's setBarrierFree
                 * overload for e0.b.
                 */
                public Builder setBarrierFree(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setBarrierFree(builderForValue);
                    return this;
                }

                /**
                 * Merge variant for this field; how value combines with one already present is
                 * decided by At's mergeBarrierFree.
                 */
                public Builder mergeBarrierFree(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeBarrierFree(value);
                    return this;
                }

                /**
                 * Same e0 shape as the field above: presence check, two setters and a merge, all
                 * routed through instance.
                 */
                @Override
                public boolean hasBikeAllowed() {
                    return instance.hasBikeAllowed();
                }

                public Builder setBikeAllowed(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setBikeAllowed(value);
                    return this;
                }

                public Builder setBikeAllowed(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setBikeAllowed(builderForValue);
                    return this;
                }

                public Builder mergeBikeAllowed(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeBikeAllowed(value);
                    return this;
                }

                @Override
                public boolean hasBlindGuide() {
                    return instance.hasBlindGuide();
                }

                /**
                 * As with every setter in this builder, copyOnWrite() precedes the cast, so the
                 * write reaches the object instance holds after that call.
                 */
                public Builder setBlindGuide(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setBlindGuide(value);
                    return this;
                }

                public Builder setBlindGuide(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setBlindGuide(builderForValue);
                    return this;
                }

                public Builder mergeBlindGuide(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeBlindGuide(value);
                    return this;
                }

                /**
                 * First s0-typed field in the builder; its setters take s0 or s0.b, mirroring how
                 * the e0 fields take e0 or e0.b.
                 */
                @Override
                public boolean hasCategory() {
                    return instance.hasCategory();
                }

                public Builder setCategory(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setCategory(value);
                    return this;
                }

                public Builder setCategory(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setCategory(builderForValue);
                    return this;
                }

                public Builder mergeCategory(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeCategory(value);
                    return this;
                }

                @Override
                public boolean hasColor() {
                    return instance.hasColor();
                }

                /**
                 * Chainable like the rest: the returned builder is this one, so further setters
                 * can follow in the same expression.
                 */
                public Builder setColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setColor(value);
                    return this;
                }

                public Builder setColor(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setColor(builderForValue);
                    return this;
                }

                public Builder mergeColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeColor(value);
                    return this;
                }

                @Override
                public boolean hasElevator() {
                    return instance.hasElevator();
                }

                /**
                 * Back to an e0-typed field; only the parameter types of the setters and the merge
                 * differ from the s0 fields, the forwarding is identical.
                 */
                public Builder setElevator(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setElevator(value);
                    return this;
                }

                public Builder setElevator(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setElevator(builderForValue);
                    return this;
                }

                public Builder mergeElevator(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeElevator(value);
                    return this;
                }

                @Override
                public boolean hasEmail() {
                    return instance.hasEmail();
                }

                /**
                 * s0-typed setter; the value goes to At's setEmail on the current instance.
                 */
                public Builder setEmail(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setEmail(value);
                    return this;
                }

                public Builder setEmail(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setEmail(builderForValue);
                    return this;
                }

                public Builder mergeEmail(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeEmail(value);
                    return this;
                }

                @Override
                public boolean hasEngine() {
                    return instance.hasEngine();
                }

                public Builder setEngine(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setEngine(value);
                    return this;
                }

                public Builder setEngine(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setEngine(builderForValue);
                    return this;
                }

                public Builder mergeEngine(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeEngine(value);
                    return this;
                }

                @Override
                public boolean hasEscalator() {
                    return instance.hasEscalator();
                }

                /**
                 * Each field's two setters differ only in argument: a finished e0 here, or an e0.b
                 * builder in the overload that follows.
                 */
                public Builder setEscalator(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setEscalator(value);
                    return this;
                }

                public Builder setEscalator(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setEscalator(builderForValue);
                    return this;
                }

                public Builder mergeEscalator(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeEscalator(value);
                    return this;
                }

                @Override
                public boolean hasExterior() {
                    return instance.hasExterior();
                }

                public Builder setExterior(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setExterior(value);
                    return this;
                }

                public Builder setExterior(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setExterior(builderForValue);
                    return this;
                }

                public Builder mergeExterior(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeExterior(value);
                    return this;
                }

                @Override
                public boolean hasFuel() {
                    return instance.hasFuel();
                }

                /**
                 * Field shape stays the same whatever the type; a maintainer adding a field
                 * repeats the has, two setters and merge pattern with the field's own type.
                 */
                public Builder setFuel(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setFuel(value);
                    return this;
                }

                public Builder setFuel(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setFuel(builderForValue);
                    return this;
                }

                public Builder mergeFuel(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeFuel(value);
                    return this;
                }

                @Override
                public boolean hasIconId() {
                    return instance.hasIconId();
                }

                /**
                 * The two icon fields that follow are both s0-typed and forward to At's setIconId
                 * and setIconShape respectively.
                 */
                public Builder setIconId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setIconId(value);
                    return this;
                }

                public Builder setIconId(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setIconId(builderForValue);
                    return this;
                }

                public Builder mergeIconId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeIconId(value);
                    return this;
                }

                @Override
                public boolean hasIconShape() {
                    return instance.hasIconShape();
                }

                public Builder setIconShape(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setIconShape(value);
                    return this;
                }

                public Builder setIconShape(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setIconShape(builderForValue);
                    return this;
                }

                public Builder mergeIconShape(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeIconShape(value);
                    return this;
                }

                @Override
                public boolean hasInterior() {
                    return instance.hasInterior();
                }

                /**
                 * e0-typed field; merge goes through At's mergeInterior rather than replacing the
                 * value here.
                 */
                public Builder setInterior(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setInterior(value);
                    return this;
                }

                public Builder setInterior(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setInterior(builderForValue);
                    return this;
                }

                public Builder mergeInterior(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeInterior(value);
                    return this;
                }

                @Override
                public boolean hasLicensePlate() {
                    return instance.hasLicensePlate();
                }

                /**
                 * s0-typed setter; its builder overload below takes s0.b.
                 */
                public Builder setLicensePlate(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setLicensePlate(value);
                    return this;
                }

                public Builder setLicensePlate(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setLicensePlate(builderForValue);
                    return this;
                }

                public Builder mergeLicensePlate(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeLicensePlate(value);
                    return this;
                }

                @Override
                public boolean hasLyftPrimePerc() {
                    return instance.hasLyftPrimePerc();
                }

                /**
                 * e0-typed field with the same four write methods as the other e0 fields.
                 */
                public Builder setLyftPrimePerc(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setLyftPrimePerc(value);
                    return this;
                }

                public Builder setLyftPrimePerc(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setLyftPrimePerc(builderForValue);
                    return this;
                }

                public Builder mergeLyftPrimePerc(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeLyftPrimePerc(value);
                    return this;
                }

                @Override
                public boolean hasModel() {
                    return instance.hasModel();
                }

                public Builder setModel(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setModel(value);
                    return this;
                }

                public Builder setModel(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setModel(builderForValue);
                    return this;
                }

                public Builder mergeModel(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeModel(value);
                    return this;
                }

                @Override
                public boolean hasOpeningHours() {
                    return instance.hasOpeningHours();
                }

                /**
                 * s0-typed field; like every field before it, the builder overrides only its
                 * presence check, not its getter.
                 */
                public Builder setOpeningHours(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setOpeningHours(value);
                    return this;
                }

                public Builder setOpeningHours(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setOpeningHours(builderForValue);
                    return this;
                }

                public Builder mergeOpeningHours(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeOpeningHours(value);
                    return this;
                }

                /**
                 * From this field on the builder also overrides the getter, so values written
                 * through these setters can be read back from the builder itself.
                 */
                @Override
                public boolean hasOperator() {
                    return instance.hasOperator();
                }

                /**
                 * Reads instance at call time without copyOnWrite(), so it returns what earlier
                 * setters on this builder stored.
                 */
                @Override
                public s0 getOperator() {
                    return instance.getOperator();
                }

                public Builder setOperator(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setOperator(value);
                    return this;
                }

                public Builder setOperator(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setOperator(builderForValue);
                    return this;
                }

                public Builder mergeOperator(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeOperator(value);
                    return this;
                }

                @Override
                public boolean hasOutlineColor() {
                    return instance.hasOutlineColor();
                }

                /**
                 * Getter and setters for this field all act on the same instance, so a
                 * setOutlineColor followed by getOutlineColor reads back through At's getter.
                 */
                @Override
                public s0 getOutlineColor() {
                    return instance.getOutlineColor();
                }

                public Builder setOutlineColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setOutlineColor(value);
                    return this;
                }

                public Builder setOutlineColor(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setOutlineColor(builderForValue);
                    return this;
                }

                public Builder mergeOutlineColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeOutlineColor(value);
                    return this;
                }

                @Override
                public boolean hasParkingId() {
                    return instance.hasParkingId();
                }

                @Override
                public s0 getParkingId() {
                    return instance.getParkingId();
                }

                public Builder setParkingId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setParkingId(value);
                    return this;
                }

                public Builder setParkingId(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setParkingId(builderForValue);
                    return this;
                }

                public Builder mergeParkingId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeParkingId(value);
                    return this;
                }

                @Override
                public boolean hasPhone() {
                    return instance.hasPhone();
                }

                @Override
                public s0 getPhone() {
                    return instance.getPhone();
                }

                /**
                 * s0-typed setter; forwarding matches every other field in this builder.
                 */
                public Builder setPhone(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setPhone(value);
                    return this;
                }

                public Builder setPhone(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setPhone(builderForValue);
                    return this;
                }

                public Builder mergePhone(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergePhone(value);
                    return this;
                }

                @Override
                public boolean hasPnr() {
                    return instance.hasPnr();
                }

                /**
                 * First e0-typed field whose getter the builder overrides; its type matches the e0
                 * declared for getPnr in AtOrBuilder.
                 */
                @Override
                public e0 getPnr() {
                    return instance.getPnr();
                }

                public Builder setPnr(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setPnr(value);
                    return this;
                }

                public Builder setPnr(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setPnr(builderForValue);
                    return this;
                }

                public Builder mergePnr(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergePnr(value);
                    return this;
                }

                @Override
                public boolean hasRefuelBonus() {
                    return instance.hasRefuelBonus();
                }

                @Override
                public e0 getRefuelBonus() {
                    return instance.getRefuelBonus();
                }

                /**
                 * e0 setter; the getter just above reads the result back from the same instance.
                 */
                public Builder setRefuelBonus(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setRefuelBonus(value);
                    return this;
                }

                public Builder setRefuelBonus(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setRefuelBonus(builderForValue);
                    return this;
                }

                public Builder mergeRefuelBonus(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeRefuelBonus(value);
                    return this;
                }

                @Override
                public boolean hasSeats() {
                    return instance.hasSeats();
                }

                @Override
                public e0 getSeats() {
                    return instance.getSeats();
                }

                /**
                 * Seats and Spaces are both e0-typed and follow identical forwarding.
                 */
                public Builder setSeats(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setSeats(value);
                    return this;
                }

                public Builder setSeats(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setSeats(builderForValue);
                    return this;
                }

                public Builder mergeSeats(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeSeats(value);
                    return this;
                }

                @Override
                public boolean hasSpaces() {
                    return instance.hasSpaces();
                }

                @Override
                public e0 getSpaces() {
                    return instance.getSpaces();
                }

                public Builder setSpaces(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).setSpaces(value);
                    return this;
                }

                public Builder setSpaces(e0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setSpaces(builderForValue);
                    return this;
                }

                public Builder mergeSpaces(e0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeSpaces(value);
                    return this;
                }

                @Override
                public boolean hasTextColor() {
                    return instance.hasTextColor();
                }

                @Override
                public s0 getTextColor() {
                    return instance.getTextColor();
                }

                /**
                 * s0 setter; the overload below accepts s0.b instead.
                 */
                public Builder setTextColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTextColor(value);
                    return this;
                }

                public Builder setTextColor(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTextColor(builderForValue);
                    return this;
                }

                public Builder mergeTextColor(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTextColor(value);
                    return this;
                }

                @Override
                public boolean hasTweetAvatar() {
                    return instance.hasTweetAvatar();
                }

                @Override
                public s0 getTweetAvatar() {
                    return instance.getTweetAvatar();
                }

                /**
                 * The five fields that follow are all s0-typed with getter, presence check, two
                 * setters and a merge each.
                 */
                public Builder setTweetAvatar(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTweetAvatar(value);
                    return this;
                }

                public Builder setTweetAvatar(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTweetAvatar(builderForValue);
                    return this;
                }

                public Builder mergeTweetAvatar(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTweetAvatar(value);
                    return this;
                }

                @Override
                public boolean hasTweetFullName() {
                    return instance.hasTweetFullName();
                }

                @Override
                public s0 getTweetFullName() {
                    return instance.getTweetFullName();
                }

                public Builder setTweetFullName(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTweetFullName(value);
                    return this;
                }

                public Builder setTweetFullName(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTweetFullName(builderForValue);
                    return this;
                }

                public Builder mergeTweetFullName(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTweetFullName(value);
                    return this;
                }

                @Override
                public boolean hasTweetId() {
                    return instance.hasTweetId();
                }

                @Override
                public s0 getTweetId() {
                    return instance.getTweetId();
                }

                /**
                 * Same copyOnWrite-then-forward order as the other s0 setters.
                 */
                public Builder setTweetId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTweetId(value);
                    return this;
                }

                public Builder setTweetId(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTweetId(builderForValue);
                    return this;
                }

                public Builder mergeTweetId(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTweetId(value);
                    return this;
                }

                @Override
                public boolean hasTweetTime() {
                    return instance.hasTweetTime();
                }

                @Override
                public s0 getTweetTime() {
                    return instance.getTweetTime();
                }

                public Builder setTweetTime(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTweetTime(value);
                    return this;
                }

                public Builder setTweetTime(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTweetTime(builderForValue);
                    return this;
                }

                public Builder mergeTweetTime(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTweetTime(value);
                    return this;
                }

                @Override
                public boolean hasTweetUser() {
                    return instance.hasTweetUser();
                }

                @Override
                public s0 getTweetUser() {
                    return instance.getTweetUser();
                }

                public Builder setTweetUser(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).setTweetUser(value);
                    return this;
                }

                public Builder setTweetUser(s0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setTweetUser(builderForValue);
                    return this;
                }

                public Builder mergeTweetUser(s0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeTweetUser(value);
                    return this;
                }

                /**
                 * Last field and the only one typed b0; its setters and merge take b0 or b0.b
                 * instead of e0 or s0.
                 */
                @Override
                public boolean hasUberSurgeMultiplier() {
                    return instance.hasUberSurgeMultiplier();
                }

                @Override
                public b0 getUberSurgeMultiplier() {
                    return instance.getUberSurgeMultiplier();
                }

                /**
                 * Chainable like the rest, returning this after forwarding the b0 value to At's
                 * setUberSurgeMultiplier.
                 */
                public Builder setUberSurgeMultiplier(b0 value) {
                    copyOnWrite();
                    ((At) this.instance).setUberSurgeMultiplier(value);
                    return this;
                }

                public Builder setUberSurgeMultiplier(b0.b builderForValue) {
                    copyOnWrite();
                    ((At) this.instance).setUberSurgeMultiplier(builderForValue);
                    return this;
                }

                /**
                 * Merge for the b0 field; how a present value is combined is decided by At's
                 * mergeUberSurgeMultiplier.
                 */
                public Builder mergeUberSurgeMultiplier(b0 value) {
                    copyOnWrite();
                    ((At) this.instance).mergeUberSurgeMultiplier(value);
                    return this;
                }
            }
        }

        /**
         * Read contract for At and At.Builder. All 33 getters come first, then the 33 presence
         * checks in the same alphabetical order, so each getter pairs with the has-method of the
         * same field name; the type a getter declares matches what that field's Builder setters
         * accept.
         */
        public interface AtOrBuilder extends o0 {
            /**
             * e0-typed getter; the builder's setters for this field take e0 or e0.b.
             */
            e0 getBarrierFree();

            e0 getBikeAllowed();

            e0 getBlindGuide();

            /**
             * s0-typed getter; the builder's setters for this field take s0 or s0.b.
             */
            s0 getCategory();

            s0 getColor();

            e0 getElevator();

            s0 getEmail();

            s0 getEngine();

            e0 getEscalator();

            e0 getExterior();

            e0 getFuel();

            s0 getIconId();

            s0 getIconShape();

            e0 getInterior();

            s0 getLicensePlate();

            e0 getLyftPrimePerc();

            s0 getModel();

            s0 getOpeningHours();

            s0 getOperator();

            s0 getOutlineColor();

            s0 getParkingId();

            s0 getPhone();

            e0 getPnr();

            e0 getRefuelBonus();

            e0 getSeats();

            e0 getSpaces();

            s0 getTextColor();

            s0 getTweetAvatar();

            s0 getTweetFullName();

            s0 getTweetId();

            s0 getTweetTime();

            s0 getTweetUser();

            /**
             * The only b0-typed getter in the interface.
             */
            b0 getUberSurgeMultiplier();

            /**
             * Presence checks are declared separately from the getters, one per field; At.Builder
             * forwards each of them to instance.
             */
            boolean hasBarrierFree();

            boolean hasBikeAllowed();

            boolean hasBlindGuide();

            boolean hasCategory();

            boolean hasColor();

            boolean hasElevator();

            boolean hasEmail();

            boolean hasEngine();

            boolean hasEscalator();

            boolean hasExterior();

            boolean hasFuel();

            boolean hasIconId();

            boolean hasIconShape();

            boolean hasInterior();

            boolean hasLicensePlate();

            boolean hasLyftPrimePerc();

            boolean hasModel();

            boolean hasOpeningHours();

            boolean hasOperator();

            boolean hasOutlineColor();

            boolean hasParkingId();

            boolean hasPhone();

            boolean hasPnr();

            boolean hasRefuelBonus();

            boolean hasSeats();

            boolean hasSpaces();

            boolean hasTextColor();

            boolean hasTweetAvatar();

            boolean hasTweetFullName();

            boolean hasTweetId();

            boolean hasTweetTime();

            boolean hasTweetUser();

            /**
             * Last presence check, paired with the b0-typed getter above.
             */
            boolean hasUberSurgeMultiplier();
        }
    }
}
