/*
 * Holds a small protocol-buffer message describing a place: a UTF-8 name stored as field 1 and a
 * category number stored as field 3, which the nested enum maps to named constants. Callers read
 * through getters on the message; writes go through the Builder, which copies the underlying
 * instance before changing it and then forwards to the private setters. Serialization writes only
 * fields that differ from their defaults, and parsing fills the fields tag by tag in the
 * MERGE_FROM_STREAM case of dynamicMethod. A single frozen default instance seeds builders,
 * parsing and a lazily created shared parser. Category numbers with no matching constant are kept
 * as raw ints and reported as UNRECOGNIZED.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.InvalidProtocolBufferException;

/** Information about a named place. */
public final class Place extends com.google.protobuf.GeneratedMessageLite<Place, Place.Builder> implements
    PlaceOrBuilder {

  /**
   * Category of a place, identified by its numeric code.
   */
  public enum PlaceCategory implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>RESTAURANT = 1000;</code>
     */
    RESTAURANT(1000),
    /**
     * <code>COFFEE_TEA = 1100;</code>
     */
    COFFEE_TEA(1100),
    /**
     * <code>NIGHTLIFE = 2000;</code>
     */
    NIGHTLIFE(2000),
    /**
     * <code>CINEMA = 2100;</code>
     */
    CINEMA(2100),
    /**
     * <code>CULTURE = 2200;</code>
     */
    CULTURE(2200),
    /**
     * <code>GAMBLING_LOTTERY = 2300;</code>
     */
    GAMBLING_LOTTERY(2300),
    /**
     * <code>ATTRACTION = 3000;</code>
     */
    ATTRACTION(3000),
    /**
     * <code>MUSEUM = 3100;</code>
     */
    MUSEUM(3100),
    /**
     * <code>RELIGIOUS_PLACE = 3200;</code>
     */
    RELIGIOUS_PLACE(3200),
    /**
     * <code>WATER = 3500;</code>
     */
    WATER(3500),
    /**
     * <code>MOUNTAIN = 3510;</code>
     */
    MOUNTAIN(3510),
    /**
     * <code>UNDERSEA = 3520;</code>
     */
    UNDERSEA(3520),
    /**
     * <code>FOREST = 3522;</code>
     */
    FOREST(3522),
    /**
     * <code>GEOGRAPHICAL = 3550;</code>
     */
    GEOGRAPHICAL(3550),
    /**
     * <code>AIRPORT = 4000;</code>
     */
    AIRPORT(4000),
    /**
     * <code>PUBLIC_TRANSPORTATION = 4100;</code>
     */
    PUBLIC_TRANSPORTATION(4100),
    /**
     * <code>CARGO_TRANSPORTATION = 4200;</code>
     */
    CARGO_TRANSPORTATION(4200),
    /**
     * <code>REST_AREA = 4300;</code>
     */
    REST_AREA(4300),
    /**
     * <code>HOTEL = 5000;</code>
     */
    HOTEL(5000),
    /**
     * <code>LODGE = 5100;</code>
     */
    LODGE(5100),
    /**
     * <code>OUTDOORS = 5510;</code>
     */
    OUTDOORS(5510),
    /**
     * <code>LEISURE = 5520;</code>
     */
    LEISURE(5520),
    /**
     * <code>CONVENIENCE_STORE = 6000;</code>
     */
    CONVENIENCE_STORE(6000),
    /**
     * <code>SHOPPING_CENTER = 6100;</code>
     */
    SHOPPING_CENTER(6100),
    /**
     * <code>DEPARTMENT_STORE = 6200;</code>
     */
    DEPARTMENT_STORE(6200),
    /**
     * <code>FOOD_AND_DRINKS = 6300;</code>
     */
    FOOD_AND_DRINKS(6300),
    /**
     * <code>PHARMACY = 6400;</code>
     */
    PHARMACY(6400),
    /**
     * <code>ELECTRONICS = 6500;</code>
     */
    ELECTRONICS(6500),
    /**
     * <code>HARDWARE_HOUSE_GARDEN = 6600;</code>
     */
    HARDWARE_HOUSE_GARDEN(6600),
    /**
     * <code>BOOKSTORE = 6700;</code>
     */
    BOOKSTORE(6700),
    /**
     * <code>CLOTHING_AND_ACCESSORIES = 6800;</code>
     */
    CLOTHING_AND_ACCESSORIES(6800),
    /**
     * <code>STORE = 6900;</code>
     */
    STORE(6900),
    /**
     * <code>HAIR_BEAUTY = 6950;</code>
     */
    HAIR_BEAUTY(6950),
    /**
     * <code>BANKING = 7000;</code>
     */
    BANKING(7000),
    /**
     * <code>ATM = 7010;</code>
     */
    ATM(7010),
    /**
     * <code>MONEY_SERVICES = 7050;</code>
     */
    MONEY_SERVICES(7050),
    /**
     * <code>MEDIA = 7100;</code>
     */
    MEDIA(7100),
    /**
     * <code>COMMERCIAL_SERVICES = 7201;</code>
     */
    COMMERCIAL_SERVICES(7201),
    /**
     * <code>BUSINESS_INDUSTRY = 7250;</code>
     */
    BUSINESS_INDUSTRY(7250),
    /**
     * <code>EMERGANCY_SERVICES = 7300;</code>
     */
    EMERGANCY_SERVICES(7300),
    /**
     * <code>CONSUMER_SERVICES = 7400;</code>
     */
    CONSUMER_SERVICES(7400),
    /**
     * <code>POST_OFFICE = 7450;</code>
     */
    POST_OFFICE(7450),
    /**
     * <code>TOOURIST_INFORMATION = 7460;</code>
     */
    TOOURIST_INFORMATION(7460),
    /**
     * <code>FEUL_STATION = 7600;</code>
     */
    FEUL_STATION(7600),
    /**
     * <code>CAR_DEALER = 7800;</code>
     */
    CAR_DEALER(7800),
    /**
     * <code>CAR_REPAIR = 7850;</code>
     */
    CAR_REPAIR(7850),
    /**
     * <code>CAR_RENTAL = 7851;</code>
     */
    CAR_RENTAL(7851),
    /**
     * <code>TRUCK_SERVICES = 7900;</code>
     */
    TRUCK_SERVICES(7900),
    /**
     * <code>HEALTH_CARE = 8000;</code>
     */
    HEALTH_CARE(8000),
    /**
     * <code>GOVERNMENT = 8100;</code>
     */
    GOVERNMENT(8100),
    /**
     * <code>EDUCATION = 8200;</code>
     */
    EDUCATION(8200),
    /**
     * <code>LIBRARY = 8300;</code>
     */
    LIBRARY(8300),
    /**
     * <code>EVENTS = 8400;</code>
     */
    EVENTS(8400),
    /**
     * <code>PARKING = 8500;</code>
     */
    PARKING(8500),
    /**
     * <code>SPORTS = 8600;</code>
     */
    SPORTS(8600),
    /**
     * <code>FACILITIES = 8700;</code>
     */
    FACILITIES(8700),
    /**
     * <code>CITY = 9100;</code>
     */
    CITY(9100),
    /**
     * <code>OUTDOORS_COMPLEX = 9200;</code>
     */
    OUTDOORS_COMPLEX(9200),
    /**
     * <code>BUILDING = 9300;</code>
     */
    BUILDING(9300),
    /**
     * <code>ADMINISTRATIVE_REGION = 9400;</code>
     */
    ADMINISTRATIVE_REGION(9400),
    /**
     * Returned by getCategory when the stored number matches no listed case, while
     * getCategoryValue still returns that raw number; forNumber never yields this constant because
     * -1 has no case.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>RESTAURANT = 1000;</code>
     */
    public static final int RESTAURANT_VALUE = 1000;
    /**
     * <code>COFFEE_TEA = 1100;</code>
     */
    public static final int COFFEE_TEA_VALUE = 1100;
    /**
     * <code>NIGHTLIFE = 2000;</code>
     */
    public static final int NIGHTLIFE_VALUE = 2000;
    /**
     * <code>CINEMA = 2100;</code>
     */
    public static final int CINEMA_VALUE = 2100;
    /**
     * <code>CULTURE = 2200;</code>
     */
    public static final int CULTURE_VALUE = 2200;
    /**
     * <code>GAMBLING_LOTTERY = 2300;</code>
     */
    public static final int GAMBLING_LOTTERY_VALUE = 2300;
    /**
     * <code>ATTRACTION = 3000;</code>
     */
    public static final int ATTRACTION_VALUE = 3000;
    /**
     * <code>MUSEUM = 3100;</code>
     */
    public static final int MUSEUM_VALUE = 3100;
    /**
     * <code>RELIGIOUS_PLACE = 3200;</code>
     */
    public static final int RELIGIOUS_PLACE_VALUE = 3200;
    /**
     * <code>WATER = 3500;</code>
     */
    public static final int WATER_VALUE = 3500;
    /**
     * <code>MOUNTAIN = 3510;</code>
     */
    public static final int MOUNTAIN_VALUE = 3510;
    /**
     * <code>UNDERSEA = 3520;</code>
     */
    public static final int UNDERSEA_VALUE = 3520;
    /**
     * <code>FOREST = 3522;</code>
     */
    public static final int FOREST_VALUE = 3522;
    /**
     * <code>GEOGRAPHICAL = 3550;</code>
     */
    public static final int GEOGRAPHICAL_VALUE = 3550;
    /**
     * <code>AIRPORT = 4000;</code>
     */
    public static final int AIRPORT_VALUE = 4000;
    /**
     * <code>PUBLIC_TRANSPORTATION = 4100;</code>
     */
    public static final int PUBLIC_TRANSPORTATION_VALUE = 4100;
    /**
     * <code>CARGO_TRANSPORTATION = 4200;</code>
     */
    public static final int CARGO_TRANSPORTATION_VALUE = 4200;
    /**
     * <code>REST_AREA = 4300;</code>
     */
    public static final int REST_AREA_VALUE = 4300;
    /**
     * <code>HOTEL = 5000;</code>
     */
    public static final int HOTEL_VALUE = 5000;
    /**
     * <code>LODGE = 5100;</code>
     */
    public static final int LODGE_VALUE = 5100;
    /**
     * <code>OUTDOORS = 5510;</code>
     */
    public static final int OUTDOORS_VALUE = 5510;
    /**
     * <code>LEISURE = 5520;</code>
     */
    public static final int LEISURE_VALUE = 5520;
    /**
     * <code>CONVENIENCE_STORE = 6000;</code>
     */
    public static final int CONVENIENCE_STORE_VALUE = 6000;
    /**
     * <code>SHOPPING_CENTER = 6100;</code>
     */
    public static final int SHOPPING_CENTER_VALUE = 6100;
    /**
     * <code>DEPARTMENT_STORE = 6200;</code>
     */
    public static final int DEPARTMENT_STORE_VALUE = 6200;
    /**
     * <code>FOOD_AND_DRINKS = 6300;</code>
     */
    public static final int FOOD_AND_DRINKS_VALUE = 6300;
    /**
     * <code>PHARMACY = 6400;</code>
     */
    public static final int PHARMACY_VALUE = 6400;
    /**
     * <code>ELECTRONICS = 6500;</code>
     */
    public static final int ELECTRONICS_VALUE = 6500;
    /**
     * <code>HARDWARE_HOUSE_GARDEN = 6600;</code>
     */
    public static final int HARDWARE_HOUSE_GARDEN_VALUE = 6600;
    /**
     * <code>BOOKSTORE = 6700;</code>
     */
    public static final int BOOKSTORE_VALUE = 6700;
    /**
     * <code>CLOTHING_AND_ACCESSORIES = 6800;</code>
     */
    public static final int CLOTHING_AND_ACCESSORIES_VALUE = 6800;
    /**
     * <code>STORE = 6900;</code>
     */
    public static final int STORE_VALUE = 6900;
    /**
     * <code>HAIR_BEAUTY = 6950;</code>
     */
    public static final int HAIR_BEAUTY_VALUE = 6950;
    /**
     * <code>BANKING = 7000;</code>
     */
    public static final int BANKING_VALUE = 7000;
    /**
     * <code>ATM = 7010;</code>
     */
    public static final int ATM_VALUE = 7010;
    /**
     * <code>MONEY_SERVICES = 7050;</code>
     */
    public static final int MONEY_SERVICES_VALUE = 7050;
    /**
     * <code>MEDIA = 7100;</code>
     */
    public static final int MEDIA_VALUE = 7100;
    /**
     * <code>COMMERCIAL_SERVICES = 7201;</code>
     */
    public static final int COMMERCIAL_SERVICES_VALUE = 7201;
    /**
     * <code>BUSINESS_INDUSTRY = 7250;</code>
     */
    public static final int BUSINESS_INDUSTRY_VALUE = 7250;
    /**
     * <code>EMERGANCY_SERVICES = 7300;</code>
     */
    public static final int EMERGANCY_SERVICES_VALUE = 7300;
    /**
     * <code>CONSUMER_SERVICES = 7400;</code>
     */
    public static final int CONSUMER_SERVICES_VALUE = 7400;
    /**
     * <code>POST_OFFICE = 7450;</code>
     */
    public static final int POST_OFFICE_VALUE = 7450;
    /**
     * <code>TOOURIST_INFORMATION = 7460;</code>
     */
    public static final int TOOURIST_INFORMATION_VALUE = 7460;
    /**
     * <code>FEUL_STATION = 7600;</code>
     */
    public static final int FEUL_STATION_VALUE = 7600;
    /**
     * <code>CAR_DEALER = 7800;</code>
     */
    public static final int CAR_DEALER_VALUE = 7800;
    /**
     * <code>CAR_REPAIR = 7850;</code>
     */
    public static final int CAR_REPAIR_VALUE = 7850;
    /**
     * <code>CAR_RENTAL = 7851;</code>
     */
    public static final int CAR_RENTAL_VALUE = 7851;
    /**
     * <code>TRUCK_SERVICES = 7900;</code>
     */
    public static final int TRUCK_SERVICES_VALUE = 7900;
    /**
     * <code>HEALTH_CARE = 8000;</code>
     */
    public static final int HEALTH_CARE_VALUE = 8000;
    /**
     * <code>GOVERNMENT = 8100;</code>
     */
    public static final int GOVERNMENT_VALUE = 8100;
    /**
     * <code>EDUCATION = 8200;</code>
     */
    public static final int EDUCATION_VALUE = 8200;
    /**
     * <code>LIBRARY = 8300;</code>
     */
    public static final int LIBRARY_VALUE = 8300;
    /**
     * <code>EVENTS = 8400;</code>
     */
    public static final int EVENTS_VALUE = 8400;
    /**
     * <code>PARKING = 8500;</code>
     */
    public static final int PARKING_VALUE = 8500;
    /**
     * <code>SPORTS = 8600;</code>
     */
    public static final int SPORTS_VALUE = 8600;
    /**
     * <code>FACILITIES = 8700;</code>
     */
    public static final int FACILITIES_VALUE = 8700;
    /**
     * <code>CITY = 9100;</code>
     */
    public static final int CITY_VALUE = 9100;
    /**
     * <code>OUTDOORS_COMPLEX = 9200;</code>
     */
    public static final int OUTDOORS_COMPLEX_VALUE = 9200;
    /**
     * <code>BUILDING = 9300;</code>
     */
    public static final int BUILDING_VALUE = 9300;
    /**
     * <code>ADMINISTRATIVE_REGION = 9400;</code>
     */
    public static final int ADMINISTRATIVE_REGION_VALUE = 9400;


    /**
     * Each constant returns the code it was built with, e.g. FOREST gives 3522 and UNRECOGNIZED
     * gives -1.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PlaceCategory valueOf(int value) {
      // Delegates unchanged, so an unlisted number gives null here as well.
      return forNumber(value);
    }

    /**
     * Matches exact codes only, with no rounding to a block: 3522 gives FOREST, but 3521 or 1050
     * falls to the default branch.
     */
    public static PlaceCategory forNumber(int value) {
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
        // Null, not UNRECOGNIZED, is the answer for unknown numbers, including -1; getCategory
        // turns this null into UNRECOGNIZED.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup that the protobuf library uses for this enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<PlaceCategory>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object whose only method defers to forNumber, so it gives the same null for unknown
     * numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        PlaceCategory> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PlaceCategory>() {
            @java.lang.Override
            public PlaceCategory findValueByNumber(int number) {
              return PlaceCategory.forNumber(number);
            }
          };


    /**
     * Numeric code fixed per constant at construction; the matching _VALUE constants repeat the
     * same numbers as compile-time ints.
     */
    public final int value;

    /**
     * Constants are created only through the list above, each with its own code.
     */
    private PlaceCategory(int value) {
      this.value = value;
    }
  }

  /**
   * Field number used as the key for name: writeTo writes it as 1, and the stream parser
   * recognises it as tag 10.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Starts as the empty string, and setters reject null, so name_ is never null when writeTo and
   * getSerializedSize call isEmpty on it.
   */
  public java.lang.String name_ = "";
  /**
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    // Encodes name_ to UTF-8 into a new ByteString on every call, so repeated calls repeat the
    // encoding.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 1;</code>
   *
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    // Rejecting null keeps name_ non-null, which the isEmpty checks in serialization depend on.
    if (value == null) {
      throw new NullPointerException();
    }

    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {

    // Reads the name from the shared default instance, which is "" because that instance is never
    // given a name.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 1;</code>
   *
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws here, before the assignment, so name_ keeps its old value when the
    // bytes are rejected.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    name_ = value.toStringUtf8();
  }

  /**
   * Field number for category; on the wire it is combined with varint wire type 0 into tag (3 <<
   * 3) | 0 = 24.
   */
  public static final int CATEGORY_FIELD_NUMBER = 3;
  /**
   * Raw category number, which may hold a value with no enum constant, for example one set by
   * setCategoryValue or read from a stream; 0 corresponds to UNKNOWN.
   */
  public int category_;
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  @java.lang.Override
  public int getCategoryValue() {
    return category_;
  }
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  @java.lang.Override
  public PlaceCategory getCategory() {
    // Converts the raw number; e.g. 9100 gives CITY, while 1234 gives null.
    PlaceCategory result = PlaceCategory.forNumber(category_);
    // Null becomes UNRECOGNIZED so callers of getCategory never receive null.
    return result == null ? PlaceCategory.UNRECOGNIZED : result;
  }
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   *
   * @param value The enum numeric value on the wire for category to set.
   */
  private void setCategoryValue(int value) {
      // Stores any int without checking it against the enum, and writeTo later writes it back
      // unchanged unless it is 0.
      this.category_ = value;
  }
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   *
   * @param value The category to set.
   */
  private void setCategory(PlaceCategory value) {
    if (value == null) {
      throw new NullPointerException();
    }

    // Stores the constant's code, e.g. HOTEL stores 5000.
    category_ = value.getNumber();
  }
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  private void clearCategory() {

    // Zero is UNKNOWN's code, so after clearing, writeTo leaves the category out.
    category_ = 0;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    // An empty name is not written; a reader then keeps its own default of "", so the result reads
    // back the same.
    if (!name_.isEmpty()) {
      // Writes key 10, then the UTF-8 byte length, then the bytes.
      output.writeString(1, getName());
    }
    // A category of 0 is skipped the same way as an empty name.
    if (category_ != PlaceCategory.UNKNOWN.getNumber()) {
      output.writeInt32(3, category_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // Returns the cached size when one is stored; -1 marks that no size has been computed for this
    // instance yet.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      // For name "Cafe" this adds 1 key byte + 1 length byte + 4 data bytes = 6.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
    }
    if (category_ != PlaceCategory.UNKNOWN.getNumber()) {
      // For category 1000 this adds 1 key byte + 2 varint bytes = 3, so "Cafe" with RESTAURANT
      // totals 9 bytes.
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, category_);
    }
    // Caches the sum so later calls, such as length-delimited writes, skip recomputing it.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the library, which uses the
   * NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM cases of dynamicMethod to build and fill the
   * result; malformed input is reported as InvalidProtocolBufferException.
   */
  public static Place parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Place parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Same path as the ByteString overload, reading from the whole byte array.
   */
  public static Place parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Place parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the stream to its end and treats all of it as one message.
   */
  public static Place parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read in turn from one stream.
   */
  public static Place parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Parses from the coded stream's current position.
   */
  public static Place parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Place parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts out wrapping the shared default instance; its first setter call copies that
   * instance, so the default itself is never changed.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default and merges the prototype's non-default fields in, which runs the VISIT
   * case below.
   */
  public static Builder newBuilder(Place prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Information about a named place.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Place, Builder> implements
      PlaceOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.Place.newBuilder()
    private Builder() {
      // Points the builder at DEFAULT_INSTANCE until the first copyOnWrite gives it a private
      // copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        java.lang.String value) {
      // Copies the wrapped instance before mutating it, so a message already returned by build()
      // keeps its values.
      copyOnWrite();
      // The private setter still rejects null, throwing after the copy has been made.
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 1;</code>
     *
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      // Goes through the UTF-8 check in the private setNameBytes, which throws on invalid bytes.
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>Place.PlaceCategory category = 3;</code>
     */
    @java.lang.Override
    public int getCategoryValue() {
      return instance.getCategoryValue();
    }
    /**
     * <code>Place.PlaceCategory category = 3;</code>
     *
     * @param value The enum numeric value on the wire for category to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryValue(int value) {
      // Accepts any int, including numbers that have no PlaceCategory constant.
      copyOnWrite();
      instance.setCategoryValue(value);
      return this;
    }
    /**
     * <code>Place.PlaceCategory category = 3;</code>
     */
    @java.lang.Override
    public PlaceCategory getCategory() {
      return instance.getCategory();
    }
    /**
     * <code>Place.PlaceCategory category = 3;</code>
     *
     * @param value The category to set.
     * @return This builder for chaining.
     */
    public Builder setCategory(PlaceCategory value) {
      // Passing null throws NullPointerException from the private setter.
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    /**
     * <code>Place.PlaceCategory category = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }
  }
  /**
   * Single entry point through which the protobuf library asks this class for instances, builders,
   * merges, parsing and its parser; each case is selected by the MethodToInvoke value.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable message with name "" and category 0, which parsing then fills.
        return new Place();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing further to freeze, because the fields are only a String and an int with no lists
        // or maps.
        return null;
      }
      case NEW_BUILDER: {
        // Used by the library to obtain builders, for example from toBuilder on the default
        // instance.
        return new Builder();
      }
      case VISIT: {
        // arg0 carries the visitor and arg1 the message to combine with this one.
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        Place other = (Place) arg1;
        // A field counts as set when it is non-empty; the visitor uses both flags to choose which
        // name to keep.
        name_ = visitor.visitString(
            !name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        // A category counts as set only when non-zero, so UNKNOWN in the other message is passed
        // to the visitor as not set.
        category_ = visitor.visitInt(
            category_ != 0, category_,
            other.category_ != 0, other.category_);
        return this;
      }
      // Reads tags until the input ends or skipField reports a group-end tag; each recognised tag
      // replaces the matching field.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag packs the field number and wire type as (field << 3) | type.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 is returned at the end of input and stops the loop.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields, such as a field 2, are skipped and dropped; skipField returns
                // false on a group-end tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (1 << 3) | 2: field 1 in length-delimited form.
              case 10: {
                // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8, which
                // the catch below wraps.
                java.lang.String s = input.readStringRequireUtf8();

                // A repeated name field overwrites the earlier one, so the last occurrence wins.
                name_ = s;
                break;
              }
              // Tag 24 is (3 << 3) | 0: field 3 as a varint.
              case 24: {
                int rawValue = input.readInt32();

                // The raw number is stored unchecked, so unlisted categories survive a parse and
                // are written back as they came.
                category_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this method as unchecked exceptions that carry the original
          // InvalidProtocolBufferException.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          // Other I/O errors are first turned into InvalidProtocolBufferException with the same
          // message, so callers find one exception type inside the wrapper.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after its loop control falls into this case
      // and returns DEFAULT_INSTANCE; the "fallthrough" suppression on dynamicMethod covers this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER field lets threads see a published parser
        // without locking, and the lock ensures only one parser is created.
        if (PARSER == null) {    synchronized (Place.class) {
            if (PARSER == null) {
              PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Place>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any MethodToInvoke value not handled above is rejected here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared instance with name "" and category 0; parsing, builders and clearName all start from
   * it, so it must stay unchanged.
   */
  public static final Place DEFAULT_INSTANCE = new Place();
  static {
    // Freezes the shared instance once the class loads; this also runs the MAKE_IMMUTABLE case
    // above.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Place getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request creates it.
   */
  public static volatile com.google.protobuf.Parser<Place> PARSER;

  /**
   * Reaches the GET_PARSER case, so the first call creates the shared parser and later calls reuse
   * it.
   */
  public static com.google.protobuf.Parser<Place> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
