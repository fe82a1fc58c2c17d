package com.here.mobility.sdk.core.geo;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Represents human readable address information for some location.
 */
@AutoValue
public abstract class Address implements Parcelable {
    /**
     * @return a localized, human-readable line for each addressable element of {@code this}
     */
    @NonNull
    public abstract List<String> getAddressLines();

    /**
     * @return name of the building.
     */
    @Nullable
    public abstract String getBuilding();

    /**
     * @return name of a city, town, etc. Corresponds to the locality in some countries.
     *         e.g., {@code "San Francisco"}.
     */
    @Nullable
    public abstract String getCityName();

    /**
     * @return ISO 3166-1 alpha-3 code for the country of this address, e.g., {@code FRA}.
     */
    @Nullable
    public abstract String getCountryCode();

    /**
     * @return localized country name of this address, e.g., {@code "France"}.
     */
    @Nullable
    public abstract String getCountryName();

    /**
     * @return name of the county.
     */
    @Nullable
    public abstract String getCounty();

    /**
     * @return name of a neighborhood; e.g., a distinct cultural, social, or
     *         commercial community of a city.
     */
    @Nullable
    public abstract String getDistrictName();

    /**
     * @return number designated to a building or a structure, e.g., 500,
     *         (if an address includes the street name "Crystal Drive").
     */
    @Nullable
    public abstract String getHouseNumber();

    /**
     * @return postal code of this address. This is the {@code ZIP CODE} for the United States.
     */
    @Nullable
    public abstract String getPostalCode();

    /**
     * @return name of a geographical region smaller than a country.
     *         Corresponds to the state of the United States.
     */
    @Nullable
    public abstract String getStateName();

    /**
     * @return name of the street; e.g., Crystal Drive, in an address.
     */
    @Nullable
    public abstract String getStreetName();

    /**
     * @return name of another conceptual area that is generally smaller than a neighborhood;
     *         for example a Jordanian district. This name is unspecified in the regions
     *         where it is irrelevant.
     */
    @Nullable
    public abstract String getSubDistrict();

    /**
     * @return new builder for {@link Address}.
     */
    @NonNull
    @SuppressWarnings("AutoValueSubclassShouldNotBeUsed")
    public static Builder builder() {
        // addressLines is preset to an empty list so build() succeeds when a caller never sets it.
        // The other properties are nullable and stay null if unset.
        return new $AutoValue_Address.Builder().setAddressLines(new ArrayList<>(0));
    }

    /**
     * Every field may be null except addressLines, which must be a non-null list. An empty list is
     * allowed.
     */
    @NonNull
    @SuppressWarnings("AutoValueSubclassShouldNotBeUsed")
    public static Address create(@Nullable String building,
            @Nullable String cityName,
            @Nullable String countryCode,
            @Nullable String countryName,
            @Nullable String county,
            @Nullable String districtName,
            @Nullable String houseNumber,
            @Nullable String postalCode,
            @Nullable String stateName,
            @Nullable String streetName,
            @Nullable String subDistrict,
            @NonNull List<String> addressLines) {
        return new AutoValue_Address(
            addressLines, building, cityName, countryCode, countryName, county, districtName,
            houseNumber, postalCode, stateName, streetName, subDistrict);
    }

    /**
     * Calling a setter twice keeps the last value. Only addressLines must be set before build(),
     * and builder() already does that.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * @param building name of the building.
         * @return a builder
         */
        @NonNull
        public abstract Builder setBuilding(@Nullable String building);

        /**
         * @param city name of a city, town, etc. Corresponds to the locality in some countries.
         *             e.g., {@code "San Francisco"}.
         * @return a builder
         */
        @NonNull
        public abstract Builder setCityName(@Nullable String city);

        /**
         * @param countryCode ISO 3166-1 alpha-3 code for the country of this address, e.g., {@code FRA}.
         * @return a builder
         */
        @NonNull
        public abstract Builder setCountryCode(@Nullable String countryCode);

        /**
         * @param countryName localized country name of this address, e.g., {@code "France"}.
         * @return a builder
         */
        @NonNull
        public abstract Builder setCountryName(@Nullable String countryName);

        /**
         * @param county name of the county.
         * @return a builder
         */
        @NonNull
        public abstract Builder setCounty(@Nullable String county);

        /**
         * @param districtName name of a neighborhood; e.g., a distinct cultural, social, or
         *                     commercial community of a city.
         * @return a builder
         */
        @NonNull
        public abstract Builder setDistrictName(@Nullable String districtName);

        /**
         * @param houseNumber number designated to a building or a structure, e.g., 500,
         *                    (if an address includes the street name "Crystal Drive").
         * @return a builder
         */
        @NonNull
        public abstract Builder setHouseNumber(@Nullable String houseNumber);

        /**
         * @param postalCode postal code of this address. This is the {@code ZIP CODE} for the United States.
         * @return a builder
         */
        @NonNull
        public abstract Builder setPostalCode(@Nullable String postalCode);

        /**
         * @param stateName name of a geographical region smaller than a country.
         *                  Corresponds to the state of the United States.
         * @return a builder
         */
        @NonNull
        public abstract Builder setStateName(@Nullable String stateName);

        /**
         * @param streetName name of the street; e.g., Crystal Drive, in an address.
         * @return a builder
         */
        @NonNull
        public abstract Builder setStreetName(@Nullable String streetName);

        /**
         * @param subDistrict name of another conceptual area that is generally smaller than a neighborhood;
         *                    for example a Jordanian district. This name is unspecified in the regions
         *                    where it is irrelevant.
         * @return a builder
         */
        @NonNull
        public abstract Builder setSubDistrict(@Nullable String subDistrict);

        /**
         * @param addressLines a localized, human-readable line for each addressable element most particular
         *                     to most general. The {@code index} works as the precedence order; {@code 0}
         *                     indicates lowest precedence.
         * @return a builder
         */
        @NonNull
        public abstract Builder setAddressLines(@NonNull List<String> addressLines);

        /**
         * @return {@link Address} object
         */
        @NonNull
        public abstract Address build();
    }
}
