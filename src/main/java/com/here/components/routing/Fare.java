/*
 * Turns a fare, given either as a JSON object with attribute-style keys or as a response-model
 * Fare, into one object holding a Money price range, a name, a type, section ids and a list of
 * external links. Both factory methods create a new instance and fill its public fields directly.
 * The JSON path parses the price through parseFareMoney, which checks each bound with
 * checkFareAmount, and reads links through the JSONObject overload of parseExternalLinks. The
 * model path uses the List<Link> overload instead. getReservationUrl later picks the booking link
 * out of the stored links.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.publictransit.model.Switch;
import com.here.components.restclient.common.model.response.common.Link;
import com.here.components.restclient.common.model.response.common.RPrice;
import com.here.components.units.InvalidCurrencyException;
import com.here.components.units.Money;
import com.here.components.units.MoneyRange;
import com.here.components.utils.InvalidAmountException;
import com.here.utils.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the cost of a route, as well as an optional associated reservation URL and
 * route section IDs.
 */
public class Fare {

    /**
     * A URL paired with a type string; getReservationUrl treats the type "booking" as a
     * reservation link.
     */
    public static class ExternalLink {
        public static final String EXTERNAL_URL_TYPE = "booking";

        public ExternalLink(@NonNull String url, @NonNull String type) {
            m_url = url;
            m_type = type;
        }

        @NonNull
        public final String m_url;
        @NonNull
        public final String m_type;
    }

    /**
     * Filled only by the factory methods via addAll; getExternalLinks hands out a copy of it.
     */
    @NonNull
    public final List<ExternalLink> m_externalLinks = new ArrayList<>();

    @NonNull
    public String m_fareName = "";

    @NonNull
    public String m_fareType = "";

    @NonNull
    public String m_routeSectionIds = "";

    @Nullable
    public Money m_fareMoney;

    @NonNull
    public List<ExternalLink> getExternalLinks() {
        // A new list on each call, so a caller adding or removing entries leaves this fare's links
        // unchanged.
        return new ArrayList<>(m_externalLinks);
    }

    @Nullable
    public Money getFareMoney() {
        return m_fareMoney;
    }

    @NonNull
    public String getFareName() {
        return m_fareName;
    }

    @NonNull
    public String getFareType() {
        return m_fareType;
    }

    @Nullable
    public String getReservationUrl() {
        // Returns the URL of the first link, in list order, whose type is exactly "booking"; later
        // booking links are ignored, and null means none matched.
        for (ExternalLink externalLink: m_externalLinks) {
            if(ExternalLink.EXTERNAL_URL_TYPE.equals(externalLink.m_type)) {
                return externalLink.m_url;
            }
        }
        return null;
    }

    /**
     * Some Fares might contain the indexes to the sections they apply to.
     */
    @NonNull
    public String getRouteSectionIds() {
        return m_routeSectionIds;
    }

    /**
     * @throws JSONException if fareJson is not valid.
     */
    @NonNull
    public static Fare fromJson(@NonNull JSONObject fareJson) throws JSONException,
            InvalidCurrencyException, InvalidAmountException {
        Fare fare = new Fare();
        MoneyRange fareMoneyRange;
        try {
            // A NumberFormatException from BigDecimal, for example from an empty or non-numeric
            // @price, is rewrapped as InvalidAmountException so callers see one error type for bad
            // amounts.
            fareMoneyRange = parseFareMoney(fareJson);
        } catch (NumberFormatException nfe) {
            throw new InvalidAmountException("Invalid amount. FareJson: " + fareJson);
        }
        // optString yields an empty string for missing keys, so absent attributes leave empty text
        // fields rather than null; only an @estimated value of exactly "1" marks the money as
        // estimated.
        String currency = fareJson.optString("@currency");
        String estimated = fareJson.optString("@estimated");
        fare.m_fareMoney = new Money(fareMoneyRange, currency, estimated.equals("1"));
        fare.m_fareName = fareJson.optString("@name");
        fare.m_fareType = fareJson.optString("@type");
        fare.m_routeSectionIds = fareJson.optString("@sec_ids");
        // Throws JSONException if a Link entry is present but is not an array of objects.
        fare.m_externalLinks.addAll(parseExternalLinks(fareJson));
        return fare;
    }

    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static Fare fromFareModel(@NonNull com.here.components.restclient.common.model.response.common.Fare
            rFare) throws InvalidCurrencyException {
        Fare fare = new Fare();
        // The price bounds become a MoneyRange, and the money counts as estimated only when the
        // flag is Switch.ENABLED.
        RPrice price = rFare.getPrice();
        MoneyRange moneyRange = new MoneyRange(
                new BigDecimal(price.getRangeStart()),
                new BigDecimal(price.getRangeEnd())
        );
        fare.m_fareMoney = new Money(
                moneyRange,
                rFare.getCurrency(),
                rFare.getEstimated() == Switch.ENABLED);
        fare.m_fareName = rFare.getName();
        // A missing type keeps the default empty string.
        if (rFare.getType() != null) {
            fare.m_fareType = rFare.getType().getSerializedName();
        }
        fare.m_routeSectionIds = rFare.getSectionsIds();
        fare.m_externalLinks.addAll(parseExternalLinks(rFare.getLinks()));
        return fare;
    }

    @NonNull
    public static List<ExternalLink> parseExternalLinks (@NonNull JSONObject fareJson)
            throws JSONException {
        List<ExternalLink> externalLinks = new ArrayList<>();
        // Without a "Link" key the result is an empty list; each array element yields one link,
        // and a missing @href or @type becomes an empty string.
        if (fareJson.has("Link")) {
            JSONArray linkArray = fareJson.getJSONArray("Link");
            int length = linkArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject linkJson = linkArray.getJSONObject(i);
                String url = linkJson.optString("@href");
                String type = linkJson.optString("@type");
                externalLinks.add(new ExternalLink(url, type));
            }
        }
        return externalLinks;
    }

    @NonNull
    public static List<ExternalLink> parseExternalLinks(@Nullable List<Link> links) {
        List<ExternalLink> externalLinks = new ArrayList<>();
        // Null lists, null entries and links without an href are skipped, so every link added here
        // has a non-null URL.
        if (links != null) {
            for (Link link : links) {
                if (link != null) {
                    String url = link.getHref();
                    String type = link.getType().getSerializedName();
                    if (url != null) {
                        externalLinks.add(new ExternalLink(url, type));
                    }
                }
            }
        }
        return externalLinks;
    }

    public static MoneyRange parseFareMoney(@NonNull JSONObject fareJson) throws InvalidAmountException {
        BigDecimal amountMin;
        BigDecimal amountMax;
        // For type "range" the price is two amounts joined by a hyphen, e.g. "2.50-4.00" gives min
        // 2.50 and max 4.00; any other type is a single amount used as both bounds.
        String amountString = fareJson.optString("@price");
        String rangeIdentifier = "range";

        if (rangeIdentifier.equals(fareJson.optString("@type"))) {
            String[] amountStringArray = amountString.split("-");
            // A price with no hyphen or with more than one gives a split length other than 2 and
            // is rejected here.
            if (amountStringArray.length != 2) {
                throw new InvalidAmountException("Cannot parse range:" + fareJson);
            }
            amountMin = new BigDecimal(amountStringArray[0]);
            amountMax = new BigDecimal(amountStringArray[1]);
        } else {
            amountMax = amountMin = new BigDecimal(amountString);
        }
        // Each bound is checked on its own; zero passes and only negative amounts fail.
        checkFareAmount(amountMin, fareJson);
        checkFareAmount(amountMax, fareJson);
        return  new MoneyRange(amountMin, amountMax);
    }

    public static void checkFareAmount(
            @NonNull BigDecimal fareAmount,
            @NonNull JSONObject fareJson) throws InvalidAmountException {
        if (fareAmount.signum() == -1) {
            throw new InvalidAmountException("Fare amount can not be negative. FareJson: "
                    + fareJson + "\n FareAmount: " + fareAmount);
        }
    }
}
