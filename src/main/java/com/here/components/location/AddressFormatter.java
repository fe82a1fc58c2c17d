/*
 * Turns an address into one display line. Prepared text is used when present, with the comma after
 * a leading house number removed for French addresses. Otherwise the line is built from the
 * trimmed address fields, joined by ", " or a space depending on what came before. A localized
 * country name and then an unknown-location label are the fallbacks.
 */
package com.here.components.location;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.Address;
import com.here.components.data.LocationPlaceLink;
import com.here.components.localized.CountryNameProvider;
import com.here.components.utils.Strings;

public class AddressFormatter {
    public static final String FRANCE_COUNTRY_CODE = "FRA";

    // Empty on purpose: calling it loads and initializes the class before the first address is formatted.
    public static void warmUp() {
    }

    /**
     * Returns null only for a null address.
     */
    @Nullable
    public static String createAddressString(@NonNull Context context, @Nullable Address address) {
        if (address == null) {
            return null;
        } else if (!TextUtils.isEmpty(address.getText())) {
            /* Address has a prepared text field that can be used. For addresses in France the text
            may come as "742, Evergreen Terrace, Springfield" instead of
            "742 Evergreen Terrace, Springfield", so the comma after the house number is stripped. */
            return "FRA".equals(address.getCountryCode()) ? stripCommaAfterHouseNumber(address) : address.getText();
        } else {
            // Prepared text is empty, let's create the address using available street information
            return createAddressStringFromFields(context, address);
        }
    }

    /**
     * Example: street "Main St", house number "5", postal code "10115", city "Berlin" and country
     * "Germany" give "Main St 5, 10115 Berlin, Germany". The street asks for the comma before the
     * postal code, and the postal code clears that flag so the city follows after a space. The
     * city sets the flag again for the country.
     */
    public static String createAddressStringFromFields(@NonNull Context context, @NonNull Address address) {
        final String street = Strings.trimmed(address.getStreet());
        final String houseNumber = Strings.trimmed(address.getHouseNumber());
        final String zipCode = Strings.trimmed(address.getPostalCode());
        final String district = Strings.trimmed(address.getDistrict());
        final String city = Strings.trimmed(address.getCity());
        final String country = Strings.trimmed(address.getCountryName());
        final StringBuilder resultStringBuilder = new StringBuilder();
        // True when the next part must be preceded by ", " rather than a single space.
        boolean appendComma = false;

        if (!street.isEmpty()) {
            resultStringBuilder.append(street);
            // A house number is only written after a street; without a street it is dropped.
            if (!houseNumber.isEmpty()) {
                resultStringBuilder.append(" ");
                resultStringBuilder.append(houseNumber);
            }
            appendComma = true;
        }

        if (!zipCode.isEmpty()) {
            if (appendComma) {
                resultStringBuilder.append(", ");// address=stoneSt 23, 11111
                appendComma = false;
            }
            resultStringBuilder.append(zipCode);
        }

        // The district stands in only when neither street nor postal code was written. For
        // example, district "Mitte" and city "Berlin" give "Mitte, Berlin".
        if (zipCode.isEmpty() && street.isEmpty() && !district.isEmpty()) {
            resultStringBuilder.append(district);
            appendComma = true;
        }

        if (!city.isEmpty()) {
            if (appendComma) {
                resultStringBuilder.append(", ");// address=[....], city
            } else if (resultStringBuilder.length() != 0) {
                resultStringBuilder.append(" ");// address=[....] 11111 city
            }
            resultStringBuilder.append(city);
            appendComma = true;
        }

        if (!country.isEmpty()) {
            if (appendComma) {
                resultStringBuilder.append(", ");// address=[....] city, country
            } else if (resultStringBuilder.length() != 0) {
                resultStringBuilder.append(" ");// address=[...] country
            }
            resultStringBuilder.append(country);
        }

        // Reached when every field was empty after trimming; the country code is then turned into
        // a localized name.
        if (resultStringBuilder.length() == 0 && address.getCountryCode() != null) {
            resultStringBuilder.append(CountryNameProvider.getLocalizedCountryName(context,
                address.getCountryCode()));
        }

        // Last fallback, used when neither the fields nor the country code produced any text.
        if (resultStringBuilder.length() == 0) {
            resultStringBuilder.append(LocationPlaceLink.getUnknownLocationName(
                context.getResources()));
        }

        return resultStringBuilder.toString();
    }

    /**
     * Removes only the first comma, and only when a street is present and the text begins with the
     * trimmed house number directly followed by a comma. With house number "12", "12, Rue A, B"
     * becomes "12 Rue A, B", while "Rue A 12, B" is returned unchanged.
     */
    public static String stripCommaAfterHouseNumber(@NonNull Address address) {
        final String addressText = address.getText();
        final String houseNumber = Strings.trimmed(address.getHouseNumber());
        final String street = Strings.trimmed(address.getStreet());
        if (!TextUtils.isEmpty(houseNumber) && !TextUtils.isEmpty(street)
                && addressText.startsWith(houseNumber + ",")) {
            return Strings.trimmed(addressText.replaceFirst(",", ""));
        } else {
            return addressText;
        }
    }
}
