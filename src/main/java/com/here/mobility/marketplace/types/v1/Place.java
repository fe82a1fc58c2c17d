/*
 * Defines an immutable, protobuf-lite Place message with two fields, a UTF-8 name and an integer
 * category, plus a nested Category enum that maps wire numbers to constants. Reads go through the
 * message's getters. Writes go through Place.Builder, which copies its instance on write and then
 * calls the message's private setters. Serialization (writeTo, getSerializedSize) leaves out
 * fields that hold their defaults. Parsing and merging are handled in dynamicMethod, which the
 * protobuf runtime calls with a MethodToInvoke selector. All static parse helpers start from the
 * shared immutable DEFAULT_INSTANCE.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Information about a place
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.marketplace.types.v1.Place}
 */
public final class Place extends
        GeneratedMessageLite<Place, Place.Builder> implements
        PlaceOrBuilder {
  /**
   * Category of a place; each constant carries its wire number.
   */
  public enum Category implements Internal.EnumLite {
    /**
     * Wire numbers are sparse and grouped by hundreds or thousands, so a number between two
     * constants maps to nothing; for example 3522 is FOREST but 3521 has no constant.
     */
    UNKNOWN(0),
    RESTAURANT(1000),
    COFFEE_TEA(1100),
    NIGHTLIFE(2000),
    CINEMA(2100),
    CULTURE(2200),
    GAMBLING_LOTTERY(2300),
    ATTRACTION(3000),
    MUSEUM(3100),
    RELIGIOUS_PLACE(3200),
    WATER(3500),
    MOUNTAIN(3510),
    UNDERSEA(3520),
    FOREST(3522),
    GEOGRAPHICAL(3550),
    AIRPORT(4000),
    PUBLIC_TRANSPORTATION(4100),
    CARGO_TRANSPORTATION(4200),
    REST_AREA(4300),
    HOTEL(5000),
    LODGE(5100),
    OUTDOORS(5510),
    LEISURE(5520),
    CONVENIENCE_STORE(6000),
    SHOPPING_CENTER(6100),
    DEPARTMENT_STORE(6200),
    FOOD_AND_DRINKS(6300),
    PHARMACY(6400),
    ELECTRONICS(6500),
    HARDWARE_HOUSE_GARDEN(6600),
    BOOKSTORE(6700),
    CLOTHING_AND_ACCESSORIES(6800),
    STORE(6900),
    HAIR_BEAUTY(6950),
    BANKING(7000),
    ATM(7010),
    MONEY_SERVICES(7050),
    MEDIA(7100),
    COMMERCIAL_SERVICES(7201),
    BUSINESS_INDUSTRY(7250),
    EMERGANCY_SERVICES(7300),
    CONSUMER_SERVICES(7400),
    POST_OFFICE(7450),
    TOOURIST_INFORMATION(7460),
    FEUL_STATION(7600),
    CAR_DEALER(7800),
    CAR_REPAIR(7850),
    CAR_RENTAL(7851),
    TRUCK_SERVICES(7900),
    HEALTH_CARE(8000),
    GOVERNMENT(8100),
    EDUCATION(8200),
    LIBRARY(8300),
    EVENTS(8400),
    PARKING(8500),
    SPORTS(8600),
    FACILITIES(8700),
    CITY(9100),
    OUTDOORS_COMPLEX(9200),
    BUILDING(9300),
    ADMINISTRATIVE_REGION(9400),
    /**
     * Never returned by forNumber; getCategory substitutes it when the stored number has no
     * matching constant. Its getNumber is -1, so passing it to setCategory stores -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Each constant repeats the number given to the enum constant of the same name, so it can be
     * used where a compile-time int is needed, such as a switch case.
     */
    public static final int ADMINISTRATIVE_REGION_VALUE = 9400;
    public static final int AIRPORT_VALUE = 4000;
    public static final int ATM_VALUE = 7010;
    public static final int ATTRACTION_VALUE = 3000;
    public static final int BANKING_VALUE = 7000;
    public static final int BOOKSTORE_VALUE = 6700;
    public static final int BUILDING_VALUE = 9300;
    public static final int BUSINESS_INDUSTRY_VALUE = 7250;
    public static final int CARGO_TRANSPORTATION_VALUE = 4200;
    public static final int CAR_DEALER_VALUE = 7800;
    public static final int CAR_RENTAL_VALUE = 7851;
    public static final int CAR_REPAIR_VALUE = 7850;
    public static final int CINEMA_VALUE = 2100;
    public static final int CITY_VALUE = 9100;
    public static final int CLOTHING_AND_ACCESSORIES_VALUE = 6800;
    public static final int COFFEE_TEA_VALUE = 1100;
    public static final int COMMERCIAL_SERVICES_VALUE = 7201;
    public static final int CONSUMER_SERVICES_VALUE = 7400;
    public static final int CONVENIENCE_STORE_VALUE = 6000;
    public static final int CULTURE_VALUE = 2200;
    public static final int DEPARTMENT_STORE_VALUE = 6200;
    public static final int EDUCATION_VALUE = 8200;
    public static final int ELECTRONICS_VALUE = 6500;
    public static final int EMERGANCY_SERVICES_VALUE = 7300;
    public static final int EVENTS_VALUE = 8400;
    public static final int FACILITIES_VALUE = 8700;
    public static final int FEUL_STATION_VALUE = 7600;
    public static final int FOOD_AND_DRINKS_VALUE = 6300;
    public static final int FOREST_VALUE = 3522;
    public static final int GAMBLING_LOTTERY_VALUE = 2300;
    public static final int GEOGRAPHICAL_VALUE = 3550;
    public static final int GOVERNMENT_VALUE = 8100;
    public static final int HAIR_BEAUTY_VALUE = 6950;
    public static final int HARDWARE_HOUSE_GARDEN_VALUE = 6600;
    public static final int HEALTH_CARE_VALUE = 8000;
    public static final int HOTEL_VALUE = 5000;
    public static final int LEISURE_VALUE = 5520;
    public static final int LIBRARY_VALUE = 8300;
    public static final int LODGE_VALUE = 5100;
    public static final int MEDIA_VALUE = 7100;
    public static final int MONEY_SERVICES_VALUE = 7050;
    public static final int MOUNTAIN_VALUE = 3510;
    public static final int MUSEUM_VALUE = 3100;
    public static final int NIGHTLIFE_VALUE = 2000;
    public static final int OUTDOORS_COMPLEX_VALUE = 9200;
    public static final int OUTDOORS_VALUE = 5510;
    public static final int PARKING_VALUE = 8500;
    public static final int PHARMACY_VALUE = 6400;
    public static final int POST_OFFICE_VALUE = 7450;
    public static final int PUBLIC_TRANSPORTATION_VALUE = 4100;
    public static final int RELIGIOUS_PLACE_VALUE = 3200;
    public static final int RESTAURANT_VALUE = 1000;
    public static final int REST_AREA_VALUE = 4300;
    public static final int SHOPPING_CENTER_VALUE = 6100;
    public static final int SPORTS_VALUE = 8600;
    public static final int STORE_VALUE = 6900;
    public static final int TOOURIST_INFORMATION_VALUE = 7460;
    public static final int TRUCK_SERVICES_VALUE = 7900;
    public static final int UNDERSEA_VALUE = 3520;
    public static final int UNKNOWN_VALUE = 0;
    public static final int WATER_VALUE = 3500;

    /**
     * Lookup table handed to the protobuf runtime; it delegates to forNumber, so unknown numbers
     * yield null rather than UNRECOGNIZED.
     */
    public static final Internal.EnumLiteMap<Category> internalValueMap =
        new Internal.EnumLiteMap<Category>() {
          public Category findValueByNumber(int number) {
            return Category.forNumber(number);
          }
        };

    /**
     * Wire number of the constant, returned unchanged by getNumber and written as-is to the
     * stream.
     */
    public final int value;

    Category(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Same lookup as forNumber, including the null result for unknown numbers.
     */
    @Deprecated
    public static Category valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns the constant for a wire number, or null if the number is unknown.
     */
    public static Category forNumber(int value) {
      // The switch lists every constant except UNRECOGNIZED, so -1 falls to the default branch and
      // returns null.
      switch (value) {
        case 0: return UNKNOWN;
        case 1000: return RESTAURANT;
        case 1100: return COFFEE_TEA;
        case 2000: return NIGHTLIFE;
        case 2100: return CINEMA;
        case 2200: return CULTURE;
        case 2300: return GAMBLING_LOTTERY;
        case 3000: return ATTRACTION;
        case 3100: return MUSEUM;
        case 3200: return RELIGIOUS_PLACE;
        case 3500: return WATER;
        case 3510: return MOUNTAIN;
        case 3520: return UNDERSEA;
        case 3522: return FOREST;
        case 3550: return GEOGRAPHICAL;
        case 4000: return AIRPORT;
        case 4100: return PUBLIC_TRANSPORTATION;
        case 4200: return CARGO_TRANSPORTATION;
        case 4300: return REST_AREA;
        case 5000: return HOTEL;
        case 5100: return LODGE;
        case 5510: return OUTDOORS;
        case 5520: return LEISURE;
        case 6000: return CONVENIENCE_STORE;
        case 6100: return SHOPPING_CENTER;
        case 6200: return DEPARTMENT_STORE;
        case 6300: return FOOD_AND_DRINKS;
        case 6400: return PHARMACY;
        case 6500: return ELECTRONICS;
        case 6600: return HARDWARE_HOUSE_GARDEN;
        case 6700: return BOOKSTORE;
        case 6800: return CLOTHING_AND_ACCESSORIES;
        case 6900: return STORE;
        case 6950: return HAIR_BEAUTY;
        case 7000: return BANKING;
        case 7010: return ATM;
        case 7050: return MONEY_SERVICES;
        case 7100: return MEDIA;
        case 7201: return COMMERCIAL_SERVICES;
        case 7250: return BUSINESS_INDUSTRY;
        case 7300: return EMERGANCY_SERVICES;
        case 7400: return CONSUMER_SERVICES;
        case 7450: return POST_OFFICE;
        case 7460: return TOOURIST_INFORMATION;
        case 7600: return FEUL_STATION;
        case 7800: return CAR_DEALER;
        case 7850: return CAR_REPAIR;
        case 7851: return CAR_RENTAL;
        case 7900: return TRUCK_SERVICES;
        case 8000: return HEALTH_CARE;
        case 8100: return GOVERNMENT;
        case 8200: return EDUCATION;
        case 8300: return LIBRARY;
        case 8400: return EVENTS;
        case 8500: return PARKING;
        case 8600: return SPORTS;
        case 8700: return FACILITIES;
        case 9100: return CITY;
        case 9200: return OUTDOORS_COMPLEX;
        case 9300: return BUILDING;
        case 9400: return ADMINISTRATIVE_REGION;
        // Callers must handle null; getCategory turns it into UNRECOGNIZED, while internalValueMap
        // passes it through.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Category> internalGetValueMap() {
      return internalValueMap;
    }
  }

  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Starts as the empty string and stays non-null, because both setters reject null and parsing
   * assigns a decoded string. An empty name is treated as unset when serializing.
   */
  public String name_ = "";
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  @Override
  public ByteString
      getNameBytes() {
    // Encodes a new ByteString from the String on every call instead of caching bytes, so repeated
    // calls repeat the UTF-8 encoding.
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    // Rejecting null keeps name_ non-null, which writeTo and VISIT rely on when they call isEmpty.
    if (value == null) {
      throw new NullPointerException();
    }
    
    name_ = value;
  }
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    // The default instance's name is the empty string, so clearing makes the field count as unset
    // for serialization.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before decoding, so name_ only ever holds text that round-trips
    // through readStringRequireUtf8 on parse.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  public static final int CATEGORY_FIELD_NUMBER = 2;
  /**
   * Holds the raw wire number and may be any int, including numbers with no Category constant,
   * because setCategoryValue and parsing store values without checking them.
   */
  public int category_;
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  @Override
  public int getCategoryValue() {
    return category_;
  }
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  @Override
  public Category getCategory() {
    // Example: if category_ holds 1234, forNumber returns null, so this returns UNRECOGNIZED,
    // while getCategoryValue still returns 1234.
    Category result = Category.forNumber(category_);
    return result == null ? Category.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  private void setCategoryValue(int value) {
      // No range check here; any int, known or not, is kept and later serialized.
      category_ = value;
  }
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  private void setCategory(Category value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Stores the constant's number; for UNRECOGNIZED that is -1, which is then written to the wire
    // like any other value.
    category_ = value.getNumber();
  }
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  private void clearCategory() {
    
    // Zero is UNKNOWN's number, the value that writeTo and VISIT treat as unset.
    category_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // A field holding its default is omitted, so a default Place serializes to zero bytes.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    // Negative numbers such as -1 are still written, taking a ten-byte varint plus one tag byte.
    if (category_ != Category.UNKNOWN.getNumber()) {
      output.writeEnum(2, category_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; after the first call the cached size is returned without
    // re-walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      // Example: name "Cafe" costs 1 tag byte, 1 length byte and 4 data bytes, which is 6.
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (category_ != Category.UNKNOWN.getNumber()) {
      // Example: category 1000 needs a 2-byte varint plus 1 tag byte, which is 3, so "Cafe" with
      // RESTAURANT totals 9 bytes.
      size += CodedOutputStream.computeEnumSize(2, category_);
    }
    // The cache is kept on the instance, so the fields must not change after this point; the
    // Builder copies before mutating for that reason.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload delegates to the runtime with DEFAULT_INSTANCE as the prototype;
   * parsing itself happens in the MERGE_FROM_STREAM case of dynamicMethod.
   */
  public static Place parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Place parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Place parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Place parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Place parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * follow one another on a single stream.
   */
  public static Place parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Place parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the immutable default, so a fresh builder has an empty name and category
   * 0.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Place prototype) {
    // The prototype is merged through VISIT, so only its non-default fields are applied over the
    // default values.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Information about a place
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.marketplace.types.v1.Place}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Place, Builder> implements
      PlaceOrBuilder {
    // Construct using com.here.mobility.marketplace.types.v1.Place.newBuilder()
    public Builder() {
      // The superclass keeps DEFAULT_INSTANCE as the prototype for copyOnWrite, so the builder
      // never writes into the shared default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The name of the place
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * The name of the place
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * The name of the place
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // Copying before each mutation keeps messages already returned by build from seeing later
      // changes.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * The name of the place
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * The name of the place
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * The category of the place
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
     */
    @Override
    public int getCategoryValue() {
      return instance.getCategoryValue();
    }
    /**
     * <pre>
     * The category of the place
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
     */
    public Builder setCategoryValue(int value) {
      copyOnWrite();
      // Writes the field directly without the NullPointerException check or the enum mapping, so
      // any int is accepted.
      instance.category_ = value;
      return this;
    }
    /**
     * <pre>
     * The category of the place
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
     */
    @Override
    public Category getCategory() {
      return instance.getCategory();
    }
    /**
     * <pre>
     * The category of the place
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
     */
    public Builder setCategory(Category value) {
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    /**
     * <pre>
     * The category of the place
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
     */
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }
  }
  /**
   * The runtime dispatches all reflective work through this method; "fallthrough" is suppressed
   * because MERGE_FROM_STREAM has no return and continues into the next case.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Creates a fresh mutable instance for the runtime to fill, for example during parsing or
      // copyOnWrite.
      case NEW_MUTABLE_INSTANCE: {
        return new Place();
      }
      // No field is checked: the same non-null object comes back for every instance.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Both fields are a String and an int, which are immutable values, so there is nothing to
      // freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Place other = (Place) arg1;
        // The flags tell the visitor whether each side holds a non-default value; an empty name
        // counts as absent.
        name_ = visitor.visitString(!name_.isEmpty(),
            name_, !other.name_.isEmpty(), other.name_);
        // Category 0 counts as absent, matching the check in writeTo.
        category_ = visitor.visitInt(category_ != 0,
            category_, other.category_ != 0, other.category_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until end of input or an end-group tag; later occurrences of a field
        // overwrite earlier ones.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // A zero tag means the input is exhausted.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and discarded rather than kept; skipField returns
                // false on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 shifted left 3, plus 2), the
              // length-delimited name; malformed UTF-8 throws.
              case 10: {

                name_ = input.readStringRequireUtf8();
                break;
              }
              // Tag 16 is field 2 with wire type 0 (2 shifted left 3), a varint.
              case 16: {
                int rawValue = input.readInt32();

                // Stored without checking against Category, so unknown numbers are preserved for
                // getCategoryValue and re-serialization.
                category_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The runtime unwraps the RuntimeException and rethrows the
            // InvalidProtocolBufferException to the parse caller.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are converted into InvalidProtocolBufferException, keeping the
            // original message text.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser at most once, even with
        // concurrent callers.
        if (PARSER == null) {    synchronized (Place.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared prototype for builders, parsers and clearName; it is assigned in the static block
   * below.
   */
  public static final Place DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Place();
    // Freezing the default guarantees that code holding the shared instance cannot change it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Place getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Lazily set in the GET_PARSER case; volatile so other threads see the fully built parser.
   */
  public static volatile Parser<Place> PARSER;

  public static Parser<Place> parser() {
    // The call resolves through the GET_PARSER case of dynamicMethod, so every caller shares the
    // same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
