/*
 * Holds descriptive data for a venue place: a localized name, a category, address parts per
 * language, phone, website, email, and the PlaceAreas it belongs to. Package-private setters and
 * LocalizedText getters let BuildingModelJSONReaderWriter fill the object in place. Public getters
 * then assemble values for display, such as an Address or a formatted phone number.
 */
package com.here.android.mpa.venuemaps;

import com.here.android.mpa.search.Address;
import com.nokia.maps.annotation.HybridPlus;

import java.util.List;
import java.util.Vector;

/**
 * Stores a LocalizedText object for the name in the venue,
 * a collection of PlaceArea objects to represent places associated with the venue,
 * and two identifying text properties placeId and category.
 */
@HybridPlus
@Deprecated
public class Content {
    /**
     * Has no members; the tags list holds instances of it.
     */
    private static class Tag {
        // no implementation at this time.
    }

    private String placeId;

    /**
     * Set through Category.getCategory, so contents with the same id and system share one interned
     * Category.
     */
    private Category category;

    private LocalizedText name = new LocalizedText();

    private String phoneAreaCode;

    private String phoneCountryCode;

    private List<Tag> tags = new Vector<Tag>();

    private LocalizedText countryNames = new LocalizedText();

    private LocalizedText countryCodes = new LocalizedText();

    private LocalizedText stateNames = new LocalizedText();

    private LocalizedText countyNames = new LocalizedText();

    private LocalizedText cityNames = new LocalizedText();

    private LocalizedText districtNames = new LocalizedText();

    private LocalizedText houseNumbers = new LocalizedText();

    private LocalizedText postalCodes = new LocalizedText();

    private LocalizedText streetNames = new LocalizedText();

    private String website;

    private String email;

    /**
     * Starts with capacity for one area; addPlaceArea keeps at most one entry per object and per
     * non-null id unless direct insertion is used.
     */
    private final List<PlaceArea> areas = new Vector<PlaceArea>(1);

    private String phoneNumber;

    /**
     * Each address part is set only when its LocalizedText is non-null and non-empty, using that
     * text's toString; missing parts are left as the new Address has them.
     */
    public Address getAddress() {
        Address address = new Address();
        if (!LocalizedText.isNullOrEmpty(countryNames))
            address.setCountryName(countryNames.toString());
        if (!LocalizedText.isNullOrEmpty(countryCodes))
            address.setCountryCode(countryCodes.toString());
        if (!LocalizedText.isNullOrEmpty(stateNames))
            address.setState(stateNames.toString());
        if (!LocalizedText.isNullOrEmpty(countyNames))
            address.setCounty(countyNames.toString());
        if (!LocalizedText.isNullOrEmpty(cityNames))
            address.setCity(cityNames.toString());
        if (!LocalizedText.isNullOrEmpty(districtNames))
            address.setDistrict(districtNames.toString());
        if (!LocalizedText.isNullOrEmpty(houseNumbers))
            address.setHouseNumber(houseNumbers.toString());
        if (!LocalizedText.isNullOrEmpty(postalCodes))
            address.setPostalCode(postalCodes.toString());
        if (!LocalizedText.isNullOrEmpty(streetNames))
            address.setStreet(streetNames.toString());
        return address;
    }

    final LocalizedText getCityNames() {
        return cityNames;
    }

    final LocalizedText getCountryCodes() {
        return countryCodes;
    }

    final LocalizedText getCountryNames() {
        return countryNames;
    }

    /**
     * Gets county name(s)
     */
    final LocalizedText getCountyNames() {
        return countyNames;
    }

    /**
     * Gets the district name(s)
     * 
     */
    final LocalizedText getDistrictNames() {
        return districtNames;
    }

    final LocalizedText getHouseNumbers() {
        return houseNumbers;
    }

    final LocalizedText getLocalizedName() {
        return name;
    }

    public String getName() {
        return name.toString();
    }

    public List<String> getOpeningTimes() {
        return null;
    }

    final LocalizedText getPostalCodes() {
        return postalCodes;
    }

    /**
     * Returns the tag id. <br/>
     * <b>NOTE:</b> Method not supported or implemented
     */
    public String getPlaceId() {
        return null;
    }

    /**
     * Returns the place telephone number as a formatted string. <br/>
     * <b>NOTE:</b> If information is available
     */

    public String getPhoneNumber() {
        // For country code "49", area code "40" and number "1234", this gives "+49 (40) 1234";
        // empty or null codes drop out, and a null number adds nothing, so with all three missing
        // the result is "".
        return (phoneCountryCode == null || phoneCountryCode.isEmpty() ? ""
                : "+" + phoneCountryCode)
                + (phoneAreaCode == null || phoneAreaCode.isEmpty() ? "" : (" (" + phoneAreaCode + ") "))
                + (phoneNumber == null ? "" : phoneNumber);
    }

    /**
     * Gets the state, province, or analog
     * 
     */
    final LocalizedText getStateNames() {
        return stateNames;
    }

    final LocalizedText getStreetNames() {
        return streetNames;
    }

    public String getWebsite() {
        // A null website is reported as an empty string.
        return website != null ? website : "";
    }

    /**
     * With direct true the loop is skipped and the area is always appended. Otherwise, the same
     * object already in the list is a no-op, and an area whose non-null id matches an existing one
     * replaces that entry in place. Any other area is appended.
     */
    final void addPlaceArea(PlaceArea area, boolean direct) {
        String areaId = area.getId();
        for (int i = 0; !direct && i < areas.size(); ++i) {
            PlaceArea cmp = areas.get(i);
            if (area == cmp)
                return;
            String cmpId = cmp.getId();
            if (areaId != null && areaId.equals(cmpId)) {
                areas.set(i, area);
                return;
            }
        }
        areas.add(area);
    }

    final void setCategory(String id, String system) {
        // Throws a RuntimeException when id is empty and system is non-null, as
        // Category.getCategory does.
        this.category = Category.getCategory(id, system);
    }

    final void setEmail(String email) {
        this.email = email;
    }

    /**
     * The national dialing part becomes the country code and the regional part becomes the area
     * code; the JSON reader passes null for both, so only the number is shown.
     */
    final void setPhoneNumber(String nationalDialing, String regionalDialing, String number) {
        this.phoneCountryCode = nationalDialing;
        this.phoneAreaCode = regionalDialing;
        this.phoneNumber = number;
    }

    final void setWebsite(String website) {
        this.website = website;
    }

    final void setPlaceId(String tagID) {
        this.placeId = tagID;
    }
}
