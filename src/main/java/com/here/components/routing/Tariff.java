/*
 * Holds a route's fares and their summed price, built from a connection model, a JSON response or
 * a price estimate. The connection and JSON paths flatten nested fare groups into one Fare list
 * before aggregateRouteFare computes m_fareMoney, so the list must be filled first. The estimate
 * path sets only the money and leaves the list empty. A currency or parsing failure makes a
 * factory return null rather than a partial tariff.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.restclient.common.model.response.common.Fares;
import com.here.components.units.InvalidCurrencyException;
import com.here.components.units.Money;
import com.here.components.units.MoneyRange;
import com.here.components.utils.InvalidAmountException;
import com.here.mobility.sdk.demand.Price;
import com.here.mobility.sdk.demand.PriceEstimate;
import com.here.mobility.sdk.demand.PriceRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tariff {

    @NonNull
    public final List<Fare> m_fares = new ArrayList<>();

    @Nullable
    public Money m_fareMoney;

    public static final String LOG_TAG = "Tariff";

    /**
     * Adds up the money of every fare, skipping null amounts: fares worth null, 5 and 3 give 5,
     * then 8. Returns null when there are no fares or none has money; an InvalidCurrencyException
     * from add propagates.
     */
    @Nullable
    public static Money aggregateRouteFare(@NonNull final Tariff model)
            throws InvalidCurrencyException {

        Money aggregatedMoney = null;
        for (final Fare fare : model.getFares()) {
            Money fareMoney = fare.getFareMoney();
            if (aggregatedMoney == null) {
                aggregatedMoney = fareMoney;
            } else if (fareMoney != null) {
                aggregatedMoney = aggregatedMoney.add(fareMoney);
            }
        }
        return aggregatedMoney;
    }

    @Nullable
    public static Tariff fromConnection(@NonNull final Connection connection) {
        final com.here.components.restclient.common.model.response.common.Tariff tariffModel
                = connection.getTariff();
        if (null == tariffModel) {
            return null;
        }

        // A currency failure while parsing or adding discards the whole tariff and yields null.
        Tariff tariff = null;
        try {
            tariff = new Tariff();
            tariff.m_fares.addAll(parseFares(tariffModel.getFares()));
            tariff.m_fareMoney = aggregateRouteFare(tariff);
        } catch (InvalidCurrencyException ex) {
            return null;
        }
        return tariff;
    }

    /**
     * A tariff without fares whose money is the estimate's fixed price or range. Null for a null
     * estimate, one holding neither, or an invalid currency.
     */
    @Nullable
    public static Tariff fromPriceEstimate(@Nullable final PriceEstimate estimate) {
        if (estimate == null || !(estimate.isFixedPrice() || estimate.isRange())) {
            return null;
        }
        Tariff tariff = new Tariff();
        try {
            // A fixed price is stored as a range with equal bounds, so 12 becomes 12 to 12.
            if (estimate.isFixedPrice()) {
                Price price = estimate.getFixedPrice();
                tariff.m_fareMoney = new Money(new MoneyRange(price.getAmount(), price.getAmount()),
                        price.getCurrencyCode(), true);
            } else {
                PriceRange range = estimate.getPriceRange();
                tariff.m_fareMoney = new Money(
                        new MoneyRange(range.getLowerBound(), range.getUpperBound()),
                        range.getCurrencyCode(), true);
            }
        } catch (InvalidCurrencyException ex) {
            return null;
        }
        return tariff;
    }

    @Nullable
    public static Tariff fromJson(@NonNull final JSONObject response) {
        // Only a response with a top-level "Tariff" object produces a tariff; any JSON, currency
        // or amount error returns null.
        if (!response.has("Tariff")) {
            return null;
        }

        Tariff tariff = null;
        try {
            JSONObject tariffObject = response.getJSONObject("Tariff");
            tariff = new Tariff();
            tariff.m_fares.addAll(parseFares(tariffObject));
            tariff.m_fareMoney = aggregateRouteFare(tariff);
        } catch (JSONException | InvalidCurrencyException | InvalidAmountException e) {
            return null;
        }
        return tariff;
    }

    /**
     * Flattens each group's fare list into one list, in order, skipping null fares: groups of two
     * fares and one fare give three. A null input gives an empty list.
     */
    @NonNull
    public static Collection<? extends Fare> parseFares(@Nullable final List<Fares> faresList) throws
            InvalidCurrencyException {
        final List<Fare> fares = new ArrayList<>();
        if (faresList == null) {
            return fares;
        }
        for (final Fares fares1 : faresList) {
            final List<com.here.components.restclient.common.model.response.common.Fare> modelFares =
                    fares1.getFares();
            int faresCount = modelFares.size();
            for (int i = 0; i < faresCount; i++) {
                final com.here.components.restclient.common.model.response.common.Fare fare =
                        modelFares.get(i);
                if (fare != null) {
                    fares.add(Fare.fromFareModel(fare));
                }
            }
        }
        return fares;
    }

    /**
     * True when any fare lists this section id, so always false for a tariff with no fares.
     */
    public boolean containsFareForSection(@NonNull final String sectionId) {
        for (Fare fare : m_fares) {
            if (fare.getRouteSectionIds().contains(sectionId)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public Money getFareMoney() {
        return m_fareMoney;
    }

    /**
     * Returns a new list, so changes to it do not reach m_fares.
     */
    @NonNull
    public List<Fare> getFares() {
        return new ArrayList<>(m_fares);
    }

    /**
     * Reads the "Fares" array, where each entry may hold a "Fare" array. Entries without one are
     * skipped and each fare object goes through Fare.fromJson; a missing "Fares" key gives an
     * empty list.
     */
    @NonNull
    public static List<Fare> parseFares(@NonNull JSONObject object) throws JSONException, InvalidCurrencyException, InvalidAmountException {
        List<Fare> fares = new ArrayList<>();

        if (!object.has("Fares")) {
            return fares;
        }

        JSONArray faresArray = object.getJSONArray("Fares");
        int length = faresArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject j = faresArray.getJSONObject(i);
            if (j.has("Fare")) {
                JSONArray fareArray = j.getJSONArray("Fare");
                int fareArrayLength = fareArray.length();
                for (int k = 0; k < fareArrayLength; k++) {
                    JSONObject fareObject = fareArray.getJSONObject(k);
                    fares.add(Fare.fromJson(fareObject));
                }
            }
        }
        return fares;
    }
}
