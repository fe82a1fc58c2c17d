/*
 * Holds one position fix: latitude and longitude as doubles, a bearing and a speed each paired
 * with a has-flag, and a time in milliseconds. Instances come from the Builder, either empty
 * through DtiLocation.builder() or pre-filled from an existing location through toBuilder().
 * GsonTypeAdapter converts them to and from JSON, writing all seven values and reading them back
 * through a builder. Because all seven values are primitives, build() fails unless each one has
 * been set on the builder.
 */
package com.here.iot.dtisdk2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode, toString, the
// builder and the Gson adapter (a key absent from the JSON keeps its builder() default; latitude and
// longitude are required).
abstract class $AutoValue_DtiLocation extends DtiLocation {

  private final double latitude;
  private final double longitude;
  /**
   * hasBearing and bearing are stored independently, and nothing here ties one to the other. The
   * same holds for hasSpeed and speed.
   */
  private final boolean hasBearing;
  private final float bearing;
  private final boolean hasSpeed;
  private final float speed;
  private final long timeMs;

  $AutoValue_DtiLocation(
      double latitude,
      double longitude,
      boolean hasBearing,
      float bearing,
      boolean hasSpeed,
      float speed,
      long timeMs) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.hasBearing = hasBearing;
    this.bearing = bearing;
    this.hasSpeed = hasSpeed;
    this.speed = speed;
    this.timeMs = timeMs;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public boolean hasBearing() {
    return hasBearing;
  }

  @Override
  public float bearing() {
    return bearing;
  }

  @Override
  public boolean hasSpeed() {
    return hasSpeed;
  }

  @Override
  public float speed() {
    return speed;
  }

  @Override
  public long timeMs() {
    return timeMs;
  }

  @Override
  public String toString() {
    return "DtiLocation{"
        + "latitude=" + latitude
        + ", longitude=" + longitude
        + ", hasBearing=" + hasBearing
        + ", bearing=" + bearing
        + ", hasSpeed=" + hasSpeed
        + ", speed=" + speed
        + ", timeMs=" + timeMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiLocation) {
      DtiLocation that = (DtiLocation) o;
      // Floats are compared through floatToIntBits, so NaN equals NaN and 0.0f differs from -0.0f.
      // The flags and timeMs are compared directly.
      return Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
          && this.hasBearing == that.hasBearing()
          && Float.floatToIntBits(this.bearing) == Float.floatToIntBits(that.bearing())
          && this.hasSpeed == that.hasSpeed()
          && Float.floatToIntBits(this.speed) == Float.floatToIntBits(that.speed())
          && this.timeMs == that.timeMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= hasBearing ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(bearing);
    h$ *= 1000003;
    h$ ^= hasSpeed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(speed);
    h$ *= 1000003;
    // Uses the same high-XOR-low fold as Long.hashCode. A timeMs of 5 contributes 5, while 2^32
    // contributes 1.
    h$ ^= (int) ((timeMs >>> 32) ^ timeMs);
    return h$;
  }

  /**
   * The returned builder already holds all seven current values. Changing it and calling build()
   * yields a new location and leaves this one untouched.
   */
  @Override
  public DtiLocation.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Asks Gson for one delegate adapter per property, once at construction, and reuses them for
   * every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DtiLocation> {
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<Boolean> hasBearingAdapter;
    private final TypeAdapter<Float> bearingAdapter;
    private final TypeAdapter<Boolean> hasSpeedAdapter;
    private final TypeAdapter<Float> speedAdapter;
    private final TypeAdapter<Long> timeMsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.hasBearingAdapter = gson.getAdapter(Boolean.class);
      this.bearingAdapter = gson.getAdapter(Float.class);
      this.hasSpeedAdapter = gson.getAdapter(Boolean.class);
      this.speedAdapter = gson.getAdapter(Float.class);
      this.timeMsAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Always emits all seven keys in a fixed order, including bearing and speed when their flags
     * are false. read() therefore finds every key the builder needs.
     */
    @Override
    public void write(JsonWriter jsonWriter, DtiLocation object) throws IOException {
      // A null location becomes JSON null, which read() turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("hasBearing");
      hasBearingAdapter.write(jsonWriter, object.hasBearing());
      jsonWriter.name("bearing");
      bearingAdapter.write(jsonWriter, object.bearing());
      jsonWriter.name("hasSpeed");
      hasSpeedAdapter.write(jsonWriter, object.hasSpeed());
      jsonWriter.name("speed");
      speedAdapter.write(jsonWriter, object.speed());
      jsonWriter.name("timeMs");
      timeMsAdapter.write(jsonWriter, object.timeMs());
      jsonWriter.endObject();
    }

    @Override
    public DtiLocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DtiLocation.Builder builder = DtiLocation.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is an explicit JSON null is skipped exactly like an absent key. For
        // example, {"latitude":null} leaves latitude as DtiLocation.builder() left it, and build()
        // may then report it missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "latitude": {
            // The adapters return boxed values that are unboxed into the primitive setters. The
            // null check above keeps a null from reaching the unboxing.
            builder.setLatitude(latitudeAdapter.read(jsonReader));
            break;
          }
          case "longitude": {
            builder.setLongitude(longitudeAdapter.read(jsonReader));
            break;
          }
          case "hasBearing": {
            builder.setHasBearing(hasBearingAdapter.read(jsonReader));
            break;
          }
          case "bearing": {
            builder.setBearing(bearingAdapter.read(jsonReader));
            break;
          }
          case "hasSpeed": {
            builder.setHasSpeed(hasSpeedAdapter.read(jsonReader));
            break;
          }
          case "speed": {
            builder.setSpeed(speedAdapter.read(jsonReader));
            break;
          }
          case "timeMs": {
            builder.setTimeMs(timeMsAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are consumed with skipValue, so the reader lands on the next name instead
          // of failing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException if any of the seven values is still unset after all keys have
      // been read.
      return builder.build();
    }
  }

  /**
   * Keeps every value boxed so that null can mean "not yet set"; build() relies on this to report
   * missing values.
   */
  static class Builder extends DtiLocation.Builder {
    private Double latitude;
    private Double longitude;
    private Boolean hasBearing;
    private Float bearing;
    private Boolean hasSpeed;
    private Float speed;
    private Long timeMs;

    Builder() {
    }

    /**
     * Copies every value, so a builder made from a location is already complete and can be built
     * right away.
     */
    private Builder(DtiLocation source) {
      this.latitude = source.latitude();
      this.longitude = source.longitude();
      this.hasBearing = source.hasBearing();
      this.bearing = source.bearing();
      this.hasSpeed = source.hasSpeed();
      this.speed = source.speed();
      this.timeMs = source.timeMs();
    }

    @Override
    public DtiLocation.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    public DtiLocation.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public DtiLocation.Builder setHasBearing(boolean hasBearing) {
      this.hasBearing = hasBearing;
      return this;
    }

    @Override
    public DtiLocation.Builder setBearing(float bearing) {
      this.bearing = bearing;
      return this;
    }

    @Override
    public DtiLocation.Builder setHasSpeed(boolean hasSpeed) {
      this.hasSpeed = hasSpeed;
      return this;
    }

    @Override
    public DtiLocation.Builder setSpeed(float speed) {
      this.speed = speed;
      return this;
    }

    @Override
    public DtiLocation.Builder setTimeMs(long timeMs) {
      this.timeMs = timeMs;
      return this;
    }

    /**
     * Lists every unset value in declaration order before throwing. A builder given only latitude
     * and longitude fails with "Missing required properties: hasBearing bearing hasSpeed speed
     * timeMs".
     */
    @Override
    public DtiLocation build() {
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.hasBearing == null) {
        missing += " hasBearing";
      }
      if (this.bearing == null) {
        missing += " bearing";
      }
      if (this.hasSpeed == null) {
        missing += " hasSpeed";
      }
      if (this.speed == null) {
        missing += " speed";
      }
      if (this.timeMs == null) {
        missing += " timeMs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DtiLocation(
          this.latitude,
          this.longitude,
          this.hasBearing,
          this.bearing,
          this.hasSpeed,
          this.speed,
          this.timeMs);
    }
  }
}
