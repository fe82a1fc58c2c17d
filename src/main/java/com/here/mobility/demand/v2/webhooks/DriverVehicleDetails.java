package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.DriverDetails;
import com.here.mobility.demand.v2.common.Vehicle;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Driver vehicle details.
 * </pre>
 */
public final class DriverVehicleDetails extends
    d0<DriverVehicleDetails, DriverVehicleDetails.Builder> implements
    DriverVehicleDetailsOrBuilder {
  public static final int DRIVER_DETAILS_FIELD_NUMBER = 1;
  /**
   * Null means the field is unset; has, getSerializedSize and writeTo all test for it.
   */
  public DriverDetails driverDetails_;
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  public boolean hasDriverDetails() {
    return driverDetails_ != null;
  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  public DriverDetails getDriverDetails() {
    // An unset field reads as the shared default instance, never null. Use hasDriverDetails to
    // tell an unset field from one set to an empty value.
    return driverDetails_ == null ? DriverDetails.getDefaultInstance() : driverDetails_;
  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  private void setDriverDetails(DriverDetails value) {
    // Null is rejected here; clearDriverDetails is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    driverDetails_ = value;

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void setDriverDetails(
      DriverDetails.Builder builderForValue) {
    driverDetails_ = builderForValue.build();

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeDriverDetails(DriverDetails value) {
    // When the field is unset or holds the default instance, value is taken as is. Otherwise the
    // fields set in value are merged over the current ones.
    if (driverDetails_ != null &&
        driverDetails_ != DriverDetails.getDefaultInstance()) {
      driverDetails_ =
          DriverDetails.newBuilder(driverDetails_).mergeFrom(value).buildPartial();
    } else {
      driverDetails_ = value;
    }

  }
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearDriverDetails() {  driverDetails_ = null;

  }

  public static final int VEHICLE_FIELD_NUMBER = 2;
  public Vehicle vehicle_;
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  public boolean hasVehicle() {
    return vehicle_ != null;
  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  public Vehicle getVehicle() {
    // An unset field reads as the shared default instance, never null. Use hasVehicle to tell
    // unset from empty.
    return vehicle_ == null ? Vehicle.getDefaultInstance() : vehicle_;
  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  private void setVehicle(Vehicle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicle_ = value;

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setVehicle(
      Vehicle.Builder builderForValue) {
    vehicle_ = builderForValue.build();

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeVehicle(Vehicle value) {
    // When the field is unset or holds the default instance, value is taken as is. Otherwise the
    // fields set in value are merged over the current ones.
    if (vehicle_ != null &&
        vehicle_ != Vehicle.getDefaultInstance()) {
      vehicle_ =
          Vehicle.newBuilder(vehicle_).mergeFrom(value).buildPartial();
    } else {
      vehicle_ = value;
    }

  }
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearVehicle() {  vehicle_ = null;

  }

  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed; any other cached value is returned without
    // recounting.
    int size = memoizedSerializedSize;
    if(size != -1) return size;

    size = 0;
    // Only set (non-null) fields add to the size, so a message with neither field set has size 0.
    if (driverDetails_ != null) {
      size += f.g.e.l_2
        .b(1, getDriverDetails());
    }
    if (vehicle_ != null) {
      size += f.g.e.l_2
        .b(2, getVehicle());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(f.g.e.l_2 output) throws IOException {
    // Fields are written in field-number order, and unset fields are skipped, matching what
    // getSerializedSize counts.
    if (driverDetails_ != null) {
      output.a(1, getDriverDetails());
    }
    if (vehicle_ != null) {
      output.a(2, getVehicle());
    }
  }

  public static DriverVehicleDetails parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverVehicleDetails parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverVehicleDetails parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverVehicleDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverVehicleDetails parseFrom(f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverVehicleDetails parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the default instance. The prototype overload then merges in only
    // the fields the prototype has set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DriverVehicleDetails prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Driver vehicle details.
   * </pre>
   */
  public static final class Builder extends
      d0.b<
        DriverVehicleDetails, Builder> implements
      DriverVehicleDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v2.webhooks.DriverVehicleDetails.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public boolean hasDriverDetails() {
      return instance.hasDriverDetails();
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public DriverDetails getDriverDetails() {
      return instance.getDriverDetails();
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder setDriverDetails(DriverDetails value) {
      // copyOnWrite runs before every change, so a message already built from this builder is not
      // altered by later calls.
      copyOnWrite();
      instance.setDriverDetails(value);
      return this;
      }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder setDriverDetails(
        DriverDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setDriverDetails(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder mergeDriverDetails(DriverDetails value) {
      copyOnWrite();
      instance.mergeDriverDetails(value);
      return this;
    }
    /**
     * <pre>
     * Driver details
     * </pre>
     *
     * <code>DriverDetails driver_details = 1;</code>
     */
    public Builder clearDriverDetails() {  copyOnWrite();
      instance.clearDriverDetails();
      return this;
    }

    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public boolean hasVehicle() {
      return instance.hasVehicle();
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Vehicle getVehicle() {
      return instance.getVehicle();
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder setVehicle(Vehicle value) {
      copyOnWrite();
      instance.setVehicle(value);
      return this;
      }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder setVehicle(
        Vehicle.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicle(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder mergeVehicle(Vehicle value) {
      copyOnWrite();
      instance.mergeVehicle(value);
      return this;
    }
    /**
     * <pre>
     * Details of driver vehicle.
     * </pre>
     *
     * <code>Vehicle vehicle = 2;</code>
     */
    public Builder clearVehicle() {  copyOnWrite();
      instance.clearVehicle();
      return this;
    }

  }
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DriverVehicleDetails();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        m_2 visitor = (m_2) arg0;
        DriverVehicleDetails other = (DriverVehicleDetails) arg1;
        driverDetails_ = visitor.a(
            driverDetails_, other.driverDetails_);
        vehicle_ = visitor.a(
            vehicle_, other.vehicle_);
        
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              // Tag 0 ends the loop. Any tag not matched here goes to the default branch, where a
              // false result also ends the loop.
              case 0:
                done = true;
                break;
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2 = 10; the vehicle
              // case uses (2 << 3) | 2 = 18.
              case 10: {
                DriverDetails.Builder subBuilder = null;
                if (driverDetails_ != null) {
                  subBuilder = driverDetails_.toBuilder();
                }
                driverDetails_ = input.a(DriverDetails.parser(), extensionRegistry);
                // If the field was already set, the value just read is merged over the earlier one
                // rather than replacing it, so a field that occurs twice in the input combines
                // both occurrences.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(driverDetails_);
                  driverDetails_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                Vehicle.Builder subBuilder = null;
                if (vehicle_ != null) {
                  subBuilder = vehicle_.toBuilder();
                }
                vehicle_ = input.a(Vehicle.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicle_);
                  vehicle_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (i0 e) {
            // Parse failures leave as unchecked exceptions. An IOException is first wrapped in an
            // i0, so the cause is an i0 in both cases.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(
                    e.getMessage()));
          }
        }
        // falls through: merging ends by returning the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and checked again under the lock, so only one parser is ever assigned
        // even when several threads ask at once.
        if (PARSER == null) {    synchronized (DriverVehicleDetails.class) {
            if (PARSER == null) {
              PARSER =
                  new c_2<
                      DriverVehicleDetails>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above is unsupported.
    throw new UnsupportedOperationException();
  }


  public static final DriverVehicleDetails DEFAULT_INSTANCE;
  static {
    // Built once and made immutable. Unset getters, parsing and newBuilder all start from this
    // shared instance.
    DEFAULT_INSTANCE = new DriverVehicleDetails();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DriverVehicleDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<DriverVehicleDetails> PARSER;

  public static p0<DriverVehicleDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
