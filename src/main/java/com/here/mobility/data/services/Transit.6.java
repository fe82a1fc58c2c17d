/*
 * Defines two message types with builders: TransitResponse, which carries one data value, and Stn,
 * which holds two double coordinates, a name string and fifteen object-typed fields. Each type has
 * a matching OrBuilder interface, so code can read fields the same way from a finished message or
 * from a Builder still being filled. Each builder keeps a working instance. Every mutator calls
 * copyOnWrite(), then the method of the same name on that instance, and returns the builder so
 * calls can be chained. Stn.writeTo emits fields by number, from 1 to 18, and skips any field left
 * at its default.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.o0;
import f.g.e.s0;

import java.io.IOException;

/**
 * Serves only as a container for the nested message, builder and interface types. It declares no
 * state or methods of its own.
 */
public final class Transit {

  /**
   * This read-only view is shared by TransitResponse and its Builder, so callers can take either
   * one without caring whether it is still being built.
   */
  public interface TransitResponseOrBuilder extends o0 {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * A message with one Res-typed data field. All changes to it go through its nested Builder,
   * which forwards them to a working instance.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Each new Builder hands this single shared object to its superclass constructor, so every
     * builder starts from the same default state.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Mutators keep a fixed order: first copyOnWrite(), then the matching call on instance, then
     * return this. Readers skip copyOnWrite() and read instance directly.
     */
    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * The constructor is private, so only code inside TransitResponse can create a Builder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Like every mutator here, this calls copyOnWrite() before instance is touched. Swapping the
       * two lines would change instance before that call runs.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * The result reflects every earlier set, merge or clear on this builder, because it reads
       * the same instance those calls changed.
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
       * How value is combined with the existing data is decided by instance.mergeData, not here.
       * The builder adds only the copyOnWrite() step and chaining.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      /**
       * This overload takes a Res.Builder rather than a finished Res and hands it to instance as
       * it is.
       */
      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * A record of eighteen fields. The two doubles and the name use zero or empty as "unset", and
     * the other fifteen use null. writeTo gives each field a fixed number, from 1 for x_ to 18 for
     * at_.
     */
    public static final class Stn extends
        d0<Stn, Stn.Builder> implements
        StnOrBuilder {
      /**
       * Stn.Builder passes this to its superclass constructor, the same way
       * TransitResponse.Builder uses its own DEFAULT_INSTANCE.
       */
      public static final Stn DEFAULT_INSTANCE = new Stn();
      /**
       * A value of exactly 0.0 counts as unset. writeTo drops it, so a real coordinate of zero is
       * not written. Both -0.0 and 0.0 compare equal to 0D and are skipped, but NaN is not equal
       * to 0D and is written.
       */
      public double x_;
      public double y_;
      /**
       * This must stay non-null, because writeTo calls name_.isEmpty() on it. The empty string is
       * the unset value and is not written.
       */
      public String name_ = "";
      /**
       * Presence is null versus non-null. hasId() and the id_ check in writeTo use that same test.
       */
      public s0 id_;
      @Override
      public boolean hasId() {
        return id_ != null;
      }

      /**
       * There is no has method in this class for country_. Its presence is still judged by the
       * same null check, as writeTo shows.
       */
      public s0 country_;

      public s0 ccode_;

      public s0 state_;
      @Override
      public boolean hasState() {
        return state_ != null;
      }

      public s0 city_;

      public s0 postal_;
      @Override
      public boolean hasPostal() {
        return postal_ != null;
      }

      public s0 district_;

      public s0 street_;
      @Override
      public boolean hasStreet() {
        return street_ != null;
      }

      public s0 number_;
      @Override
      public boolean hasNumber() {
        return number_ != null;
      }

      /**
       * distance_ is e0-typed, unlike the s0 fields around it. The Builder overload for it takes
       * e0.b rather than s0.b.
       */
      public e0 distance_;

      public s0 duration_;

      /**
       * The presence test for this field is hasHasBoard(), built from the field name hasBoard_.
       */
      public e0 hasBoard_;
      @Override
      public boolean hasHasBoard() {
        return hasBoard_ != null;
      }

      /**
       * A nested Transports message, written as field 16. Its Builder offers an overload that
       * takes Transports.Builder.
       */
      public Transports transports_;
      @Override
      public boolean hasTransports() {
        return transports_ != null;
      }

      public s0 info_;
      @Override
      public boolean hasInfo() {
        return info_ != null;
      }

      /**
       * This is the last field, written as number 18. It is At-typed and has its own Builder
       * overload.
       */
      public At at_;

      // Only fields holding a non-default value are written.
      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        // Worked case: with x_ = 0.0, y_ = 2.5, name_ = "" and every object field null, only field
        // 2 (y_) is written. With x_ = 1.0 as well, fields 1 and then 2 are written.
        if (x_ != 0D) {
          output.a(1, x_);
        }
        if (y_ != 0D) {
          output.a(2, y_);
        }
        // The value written comes from getName(), not straight from name_. The test, however, is
        // on name_ itself.
        if (!name_.isEmpty()) {
          output.a(3, getName());
        }
        // From here on, each object field is written only if it is non-null. The field numbers
        // climb one by one in the order the checks appear, so output order follows field number.
        if (id_ != null) {
          output.a(4, getId());
        }
        if (country_ != null) {
          output.a(5, getCountry());
        }
        if (ccode_ != null) {
          output.a(6, getCcode());
        }
        if (state_ != null) {
          output.a(7, getState());
        }
        if (city_ != null) {
          output.a(8, getCity());
        }
        if (postal_ != null) {
          output.a(9, getPostal());
        }
        if (district_ != null) {
          output.a(10, getDistrict());
        }
        if (street_ != null) {
          output.a(11, getStreet());
        }
        if (number_ != null) {
          output.a(12, getNumber());
        }
        if (distance_ != null) {
          output.a(13, getDistance());
        }
        if (duration_ != null) {
          output.a(14, getDuration());
        }
        if (hasBoard_ != null) {
          output.a(15, getHasBoard());
        }
        if (transports_ != null) {
          output.a(16, getTransports());
        }
        if (info_ != null) {
          output.a(17, getInfo());
        }
        // The final check adds nothing after field 18, so a record with every field unset produces
        // no output.
        if (at_ != null) {
          output.a(18, getAt());
        }
      }

      /**
       * Each field gets a getter, a setter, a clear method and, for object fields, a has method,
       * an overload that takes a builder, and a merge method. Every one delegates to instance, and
       * mutators put copyOnWrite() first.
       */
      public static final class Builder extends
          d0.b<
            Stn, Builder> implements
          StnOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public double getX() {
          return instance.getX();
        }
        /**
         * Setting 0.0 here leaves the field indistinguishable from unset, because writeTo skips
         * zero.
         */
        public Builder setX(double value) {
          copyOnWrite();
          instance.setX(value);
          return this;
        }
        /**
         * After this, getX() reports whatever instance.clearX() leaves behind, and writeTo skips
         * the field if that is 0.0.
         */
        public Builder clearX() {
          copyOnWrite();
          instance.clearX();
          return this;
        }

        @Override
        public double getY() {
          return instance.getY();
        }
        public Builder setY(double value) {
          copyOnWrite();
          instance.setY(value);
          return this;
        }
        public Builder clearY() {
          copyOnWrite();
          instance.clearY();
          return this;
        }

        @Override
        public String getName() {
          return instance.getName();
        }
        @Override
        public f.g.e.j_2
            getNameBytes() {
          return instance.getNameBytes();
        }
        /**
         * Passing an empty string has the same effect on output as clearName(), because writeTo
         * skips an empty name_.
         */
        public Builder setName(
            String value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }
        /**
         * This stores the name from a j_2 value rather than a String. Both setters end up in the
         * same name_ field that writeTo tests.
         */
        public Builder setNameBytes(
            f.g.e.j_2 value) {
          copyOnWrite();
          instance.setNameBytes(value);
          return this;
        }
        public Builder clearName() {
          copyOnWrite();
          instance.clearName();
          return this;
        }

        @Override
        public boolean hasId() {
          return instance.hasId();
        }
        @Override
        public s0 getId() {
          return instance.getId();
        }
        public Builder setId(s0 value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }
        /**
         * This overload takes an s0.b instead of a built s0. The same pair of overloads is
         * repeated for each s0 field below.
         */
        public Builder setId(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setId(builderForValue);
          return this;
        }
        /**
         * How value is combined with the current id is left to instance.mergeId. This builder adds
         * only the copy step and chaining.
         */
        public Builder mergeId(s0 value) {
          copyOnWrite();
          instance.mergeId(value);
          return this;
        }
        /**
         * copyOnWrite() shares the line with the opening brace, but it still runs before
         * instance.clearId(), as in every other clear method.
         */
        public Builder clearId() {  copyOnWrite();
          instance.clearId();
          return this;
        }

        @Override
        public boolean hasCountry() {
          return instance.hasCountry();
        }
        @Override
        public s0 getCountry() {
          return instance.getCountry();
        }
        public Builder setCountry(s0 value) {
          copyOnWrite();
          instance.setCountry(value);
          return this;
        }
        public Builder setCountry(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setCountry(builderForValue);
          return this;
        }
        public Builder mergeCountry(s0 value) {
          copyOnWrite();
          instance.mergeCountry(value);
          return this;
        }
        /**
         * clearCountry follows the same ordering. Once country_ is null, writeTo omits field 5.
         */
        public Builder clearCountry() {  copyOnWrite();
          instance.clearCountry();
          return this;
        }

        @Override
        public boolean hasCcode() {
          return instance.hasCcode();
        }
        @Override
        public s0 getCcode() {
          return instance.getCcode();
        }
        public Builder setCcode(s0 value) {
          copyOnWrite();
          instance.setCcode(value);
          return this;
        }
        public Builder setCcode(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setCcode(builderForValue);
          return this;
        }
        public Builder mergeCcode(s0 value) {
          copyOnWrite();
          instance.mergeCcode(value);
          return this;
        }
        public Builder clearCcode() {  copyOnWrite();
          instance.clearCcode();
          return this;
        }

        @Override
        public boolean hasState() {
          return instance.hasState();
        }
        @Override
        public s0 getState() {
          return instance.getState();
        }
        public Builder setState(s0 value) {
          copyOnWrite();
          instance.setState(value);
          return this;
        }
        public Builder setState(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setState(builderForValue);
          return this;
        }
        public Builder mergeState(s0 value) {
          copyOnWrite();
          instance.mergeState(value);
          return this;
        }
        public Builder clearState() {  copyOnWrite();
          instance.clearState();
          return this;
        }

        @Override
        public boolean hasCity() {
          return instance.hasCity();
        }
        @Override
        public s0 getCity() {
          return instance.getCity();
        }
        public Builder setCity(s0 value) {
          copyOnWrite();
          instance.setCity(value);
          return this;
        }
        public Builder setCity(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setCity(builderForValue);
          return this;
        }
        public Builder mergeCity(s0 value) {
          copyOnWrite();
          instance.mergeCity(value);
          return this;
        }
        public Builder clearCity() {  copyOnWrite();
          instance.clearCity();
          return this;
        }

        @Override
        public boolean hasPostal() {
          return instance.hasPostal();
        }
        @Override
        public s0 getPostal() {
          return instance.getPostal();
        }
        /**
         * Postal is one of the fields that Stn itself answers hasPostal() for, by checking postal_
         * against null.
         */
        public Builder setPostal(s0 value) {
          copyOnWrite();
          instance.setPostal(value);
          return this;
        }
        public Builder setPostal(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setPostal(builderForValue);
          return this;
        }
        public Builder mergePostal(s0 value) {
          copyOnWrite();
          instance.mergePostal(value);
          return this;
        }
        public Builder clearPostal() {  copyOnWrite();
          instance.clearPostal();
          return this;
        }

        @Override
        public boolean hasDistrict() {
          return instance.hasDistrict();
        }
        @Override
        public s0 getDistrict() {
          return instance.getDistrict();
        }
        public Builder setDistrict(s0 value) {
          copyOnWrite();
          instance.setDistrict(value);
          return this;
        }
        public Builder setDistrict(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setDistrict(builderForValue);
          return this;
        }
        public Builder mergeDistrict(s0 value) {
          copyOnWrite();
          instance.mergeDistrict(value);
          return this;
        }
        public Builder clearDistrict() {  copyOnWrite();
          instance.clearDistrict();
          return this;
        }

        @Override
        public boolean hasStreet() {
          return instance.hasStreet();
        }
        @Override
        public s0 getStreet() {
          return instance.getStreet();
        }
        public Builder setStreet(s0 value) {
          copyOnWrite();
          instance.setStreet(value);
          return this;
        }
        public Builder setStreet(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setStreet(builderForValue);
          return this;
        }
        public Builder mergeStreet(s0 value) {
          copyOnWrite();
          instance.mergeStreet(value);
          return this;
        }
        public Builder clearStreet() {  copyOnWrite();
          instance.clearStreet();
          return this;
        }

        @Override
        public boolean hasNumber() {
          return instance.hasNumber();
        }
        @Override
        public s0 getNumber() {
          return instance.getNumber();
        }
        public Builder setNumber(s0 value) {
          copyOnWrite();
          instance.setNumber(value);
          return this;
        }
        public Builder setNumber(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setNumber(builderForValue);
          return this;
        }
        public Builder mergeNumber(s0 value) {
          copyOnWrite();
          instance.mergeNumber(value);
          return this;
        }
        public Builder clearNumber() {  copyOnWrite();
          instance.clearNumber();
          return this;
        }

        /**
         * hasDistance and getDistance read instance. writeTo emits field 13 only when distance_ is
         * non-null.
         */
        @Override
        public boolean hasDistance() {
          return instance.hasDistance();
        }
        @Override
        public e0 getDistance() {
          return instance.getDistance();
        }
        public Builder setDistance(e0 value) {
          copyOnWrite();
          instance.setDistance(value);
          return this;
        }
        public Builder setDistance(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setDistance(builderForValue);
          return this;
        }
        public Builder mergeDistance(e0 value) {
          copyOnWrite();
          instance.mergeDistance(value);
          return this;
        }
        public Builder clearDistance() {  copyOnWrite();
          instance.clearDistance();
          return this;
        }

        @Override
        public boolean hasDuration() {
          return instance.hasDuration();
        }
        @Override
        public s0 getDuration() {
          return instance.getDuration();
        }
        /**
         * Duration is s0-typed, so its builder overload below takes s0.b, unlike distance and
         * hasBoard.
         */
        public Builder setDuration(s0 value) {
          copyOnWrite();
          instance.setDuration(value);
          return this;
        }
        public Builder setDuration(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setDuration(builderForValue);
          return this;
        }
        public Builder mergeDuration(s0 value) {
          copyOnWrite();
          instance.mergeDuration(value);
          return this;
        }
        public Builder clearDuration() {  copyOnWrite();
          instance.clearDuration();
          return this;
        }

        @Override
        public boolean hasHasBoard() {
          return instance.hasHasBoard();
        }
        @Override
        public e0 getHasBoard() {
          return instance.getHasBoard();
        }
        /**
         * This sets the hasBoard_ field. hasHasBoard() becomes true once hasBoard_ is non-null.
         */
        public Builder setHasBoard(e0 value) {
          copyOnWrite();
          instance.setHasBoard(value);
          return this;
        }
        public Builder setHasBoard(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setHasBoard(builderForValue);
          return this;
        }
        public Builder mergeHasBoard(e0 value) {
          copyOnWrite();
          instance.mergeHasBoard(value);
          return this;
        }
        public Builder clearHasBoard() {  copyOnWrite();
          instance.clearHasBoard();
          return this;
        }

        @Override
        public boolean hasTransports() {
          return instance.hasTransports();
        }
        @Override
        public Transports getTransports() {
          return instance.getTransports();
        }
        /**
         * A null check on transports_ decides whether writeTo emits field 16.
         */
        public Builder setTransports(Transports value) {
          copyOnWrite();
          instance.setTransports(value);
          return this;
        }
        public Builder setTransports(
            Transports.Builder builderForValue) {
          copyOnWrite();
          instance.setTransports(builderForValue);
          return this;
        }
        public Builder mergeTransports(Transports value) {
          copyOnWrite();
          instance.mergeTransports(value);
          return this;
        }
        public Builder clearTransports() {  copyOnWrite();
          instance.clearTransports();
          return this;
        }

        @Override
        public boolean hasInfo() {
          return instance.hasInfo();
        }
        @Override
        public s0 getInfo() {
          return instance.getInfo();
        }
        public Builder setInfo(s0 value) {
          copyOnWrite();
          instance.setInfo(value);
          return this;
        }
        public Builder setInfo(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setInfo(builderForValue);
          return this;
        }
        public Builder mergeInfo(s0 value) {
          copyOnWrite();
          instance.mergeInfo(value);
          return this;
        }
        public Builder clearInfo() {  copyOnWrite();
          instance.clearInfo();
          return this;
        }

        @Override
        public boolean hasAt() {
          return instance.hasAt();
        }
        @Override
        public At getAt() {
          return instance.getAt();
        }
        /**
         * The At-typed value set here is written as field 18 when it is non-null.
         */
        public Builder setAt(At value) {
          copyOnWrite();
          instance.setAt(value);
          return this;
        }
        public Builder setAt(
            At.Builder builderForValue) {
          copyOnWrite();
          instance.setAt(builderForValue);
          return this;
        }
        public Builder mergeAt(At value) {
          copyOnWrite();
          instance.mergeAt(value);
          return this;
        }
        /**
         * This is the last mutator. It follows the same copyOnWrite()-then-delegate order as every
         * other clear method in this builder.
         */
        public Builder clearAt() {  copyOnWrite();
          instance.clearAt();
          return this;
        }
      }

    }
    /**
     * Stn and Stn.Builder both implement this read-only view. A builder can therefore be passed
     * wherever only reading is needed.
     */
    public interface StnOrBuilder extends
        o0 {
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

      /**
       * This gives the name as a j_2 value rather than a String. It pairs with setNameBytes on the
       * builder.
       */
      f.g.e.j_2 getNameBytes();

      s0 getNumber();

      s0 getPostal();

      s0 getState();

      s0 getStreet();

      Transports getTransports();

      /**
       * The doubles and the name have getters but no has method. For those, "unset" is only zero
       * or empty, the same test writeTo uses.
       */
      double getX();

      double getY();

      /**
       * Presence tests exist only for the fifteen object-typed fields, and each one is a non-null
       * check.
       */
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

      /**
       * This is the last presence test. It matches the transports_ null check in writeTo.
       */
      boolean hasTransports();
    }
  }


}
