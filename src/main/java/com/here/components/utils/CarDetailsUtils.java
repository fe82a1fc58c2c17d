/*
 * Builds CarDetails values for car-share and taxi services, either from a typed Transport response
 * or from a raw JSON object. Both builders return an empty CarDetails for any other TransitType.
 * They set only the fields whose source is present, so absent data leaves the CarDetails defaults
 * in place. The JSON path sends its string values through the parse helpers below, which map bad
 * fuel or seat text to null and bad surge text to 0. The typed path converts fields with
 * String.valueOf and does no range checks. Both paths lower-case the operator id with the default
 * locale.
 */
package com.here.components.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.restclient.common.model.response.common.TransportAttribute;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitType;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of helper methods for {@link CarDetails} class.
 */
public class CarDetailsUtils {

    /**
     * Smallest seat count that parseNumberOfSeats accepts, so "0" or any negative count is
     * rejected.
     */
    public static final int MINIMUM_NUMBER_OF_SEATS = 1;


    /**
     * Creates CarDetails from Transport.
     *
     * @param transport Transport
     * @return CarDetails
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @NonNull
    public static CarDetails createFromTransport(@NonNull final TransitType serviceType, @NonNull final Transport transport) {
        // Created up front so the method never returns null, even when the service type or the
        // attribute block yields nothing.
        final CarDetails carDetails = new CarDetails();

        // Only car-share and taxi transports are read for car attributes; every other type falls
        // through and gets the empty object.
        if (serviceType == TransitType.CAR_SHARE || serviceType == TransitType.TAXI) {

            // Protect against a missing attribute item.
            final TransportAttribute attribute = transport.getAttribute();

            if (attribute != null) {
                if (attribute.getFuel() != null) {
                    // String.valueOf stores the text form of the value, so 75 becomes "75". There
                    // is no lower-bound check here, unlike parseFuel on the JSON path.
                    carDetails.setFuel(String.valueOf(attribute.getFuel()));
                }
                if (attribute.getModel() != null) {
                    carDetails.setCarModel(attribute.getModel());
                }
                if (attribute.getSeats() != null) {
                    // As with fuel, seats are stored as text without the minimum check that
                    // parseNumberOfSeats applies.
                    carDetails.setNumberOfSeats(String.valueOf(attribute.getSeats()));
                }
                if (attribute.getOperator() != null) {
                    // Lower-cased with the device's default locale rather than a fixed one,
                    // matching the JSON path.
                    carDetails.setOperatorId(attribute.getOperator().toLowerCase(Locale.getDefault()));
                }
                if (attribute.getLyftPrimePerc() != null) {
                    carDetails.setSurgePrice(attribute.getLyftPrimePerc());
                }
                if (attribute.getCategory() != null) {
                    carDetails.setCategory(attribute.getCategory());
                }
            }
        }

        return carDetails;
    }

    /**
     * Creates CarDetails from JSON.
     *
     * @param jsonObject JSON
     *
     * @return CarDetails
     *
     * @throws JSONException on invalid JSON
     */
    @NonNull
    public static CarDetails createfromJson(@NonNull final TransitType serviceType, @NonNull final JSONObject jsonObject) throws JSONException {
        // Keys of the raw JSON layout: "At" holds the attribute array, and each element carries
        // its name under "@id" and its text under "$", for example {"@id":"seats","$":"4"}.
        final String jsonPropertyAttributes = "At";
        final String jsonPropertyValue = "$";
        final String jsonPropertyAttribute = "@id";

        final CarDetails carDetails = new CarDetails();

        if (serviceType == TransitType.CAR_SHARE || serviceType == TransitType.TAXI) {

            // A missing "At" array is not an error and the result stays empty. getJSONArray still
            // throws JSONException if "At" exists but is not an array.
            if (jsonObject.has(jsonPropertyAttributes)) {
                final JSONArray attributes = jsonObject.getJSONArray(jsonPropertyAttributes);
                final int attributesCount = attributes.length();

                for (int i = 0; i < attributesCount; ++i) {
                    final JSONObject attributeObject = attributes.getJSONObject(i);

                    // Elements lacking either a name or a value are skipped instead of failing the
                    // whole parse.
                    if (attributeObject.has(jsonPropertyAttribute) && attributeObject.has(jsonPropertyValue)) {
                        final String attribute = attributeObject.getString(jsonPropertyAttribute);
                        final String value = attributeObject.getString(jsonPropertyValue);

                        // Parse each Transport attribute separately
                        switch (attribute) {
                            case "fuel":
                                // parseFuel returns null for input such as "abc" or "-5", so
                                // setFuel can receive null here.
                                carDetails.setFuel(parseFuel(value));
                                break;
                            case "model":
                                // An empty model string is ignored, keeping any model set by an
                                // earlier element.
                                if (!TextUtils.isEmpty(value)) {
                                    carDetails.setCarModel(value);
                                }
                                break;
                            case "seats":
                                // "4" stays "4", while "0" or non-numeric text becomes null.
                                carDetails.setNumberOfSeats(parseNumberOfSeats(value));
                                break;
                            case "operator":
                                carDetails.setOperatorId(value.toLowerCase(Locale.getDefault()));
                                break;
                            case "lyftPrimePerc":
                                // Non-numeric surge text becomes 0 instead of aborting the parse.
                                carDetails.setSurgePrice(parseLyftPrimePerc(value));
                                break;
                            case "category":
                                // Stored unchanged, even when empty.
                                carDetails.setCategory(value);
                                break;
                            // Any other attribute name is ignored.
                            default:
                                // ignore
                                break;
                        }
                    }
                }
            }
        }

        return carDetails;
    }

    /**
     * Returns the integer surge value, or 0 when the text is null or not a whole number, because
     * Integer.parseInt throws NumberFormatException in both cases. For example, "25" gives 25 and
     * "1.5" gives 0.
     */
    public static int parseLyftPrimePerc(@Nullable String lyftPrimePercStr) {
        try {
            return Integer.parseInt(lyftPrimePercStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses number of seats.
     *
     * Parsed value is valid integer number <code>&gt;= {@value #MINIMUM_NUMBER_OF_SEATS}</code>.
     * @param seats number of seats represented as string
     *
     * @return the seats is parsed and invalid inputs are mapped to null.
     */
    public static String parseNumberOfSeats(@Nullable String seats) {
        try {
            // Integer.parseInt also throws NumberFormatException on null, so null input lands in
            // the catch and returns null.
            int numberOfSeats = Integer.parseInt(seats);
            // Reformatting normalizes the text: "+03" parses to 3 and returns "3", while "0" is
            // below the minimum and returns null.
            return (numberOfSeats >= MINIMUM_NUMBER_OF_SEATS) ? Integer.toString(numberOfSeats) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Parses fuel.
     *
     * Parsed value is non-negative integer number.
     * @param fuel fuel represented as string
     *
     * @return the fuel is parsed and invalid inputs are mapped to null.
     */
    public static String parseFuel(@Nullable String fuel) {
        try {
            int fuelValue = Integer.parseInt(fuel);
            // Zero is allowed here: "0" returns "0", "-1" returns null and "007" returns "7".
            return (fuelValue >= 0) ? Integer.toString(fuelValue) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
