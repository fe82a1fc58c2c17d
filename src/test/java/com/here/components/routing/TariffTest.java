/*
 * Builds tariffs in two ways and checks the fare totals. The first way parses a connection's JSON
 * tariff with the raw Gson instance and converts it with Tariff.fromConnection. The second
 * converts a taxi price estimate with Tariff.fromPriceEstimate. Fares in one currency are summed
 * into a lower and upper bound. Fares in mixed currencies, or a missing estimate, give a null
 * tariff.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.units.Money;
import com.here.components.utils.GsonFactory;
import com.here.mobility.sdk.demand.Price;
import com.here.mobility.sdk.demand.PriceEstimate;

import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A connection's fares add up to the route's fare; a taxi estimate becomes the ride's fare. */
@RunWith(RobolectricTestRunner.class)
public class TariffTest {

    /**
     * The tariff has two fares. The first is in EUR, priced 2.5, for section sec0, with type
     * "hourly". The second is in the given currency, priced as the range "1-2", for section sec1.
     */
    private static Tariff tariffOf(String secondCurrency) {
        Connection connection = GsonFactory.createRaw().fromJson("{\"id\":\"R0\",\"Tariff\":"
                + "{\"Fares\":[{\"Fare\":[{\"currency\":\"EUR\",\"name\":\"Single\",\"price\":\"2.5\","
                + "\"sec_ids\":\"sec0\",\"type\":\"hourly\"},{\"currency\":\"" + secondCurrency
                + "\",\"name\":\"Bike\",\"price\":\"1-2\",\"sec_ids\":\"sec1\"}]}]}}",
                Connection.class);
        return Tariff.fromConnection(connection);
    }

    @Test
    public void faresOfOneCurrencyAddUpAndMixedCurrenciesGiveNoTariff() {
        Tariff tariff = tariffOf("EUR");
        Money money = tariff.getFareMoney();
        // 2.5 plus the range 1 to 2 gives 3.5 to 4.5. compareTo ignores scale, so a result of 3.50
        // would still pass.
        assertEquals(0, new BigDecimal("3.5").compareTo(money.amount.lower));
        assertEquals(0, new BigDecimal("4.5").compareTo(money.amount.upper));
        assertEquals("hourly", tariff.getFares().get(0).getFareType());
        // Section ids from every fare are searchable, not just those of the first fare.
        assertTrue(tariff.containsFareForSection("sec1"));

        // EUR plus USD cannot be summed, so fromConnection yields null.
        assertNull(tariffOf("USD"));
    }

    @Test
    public void fixedTaxiPriceIsBothBoundsOfTheFare() {
        // A single fixed price of 12 USD has no range.
        Money money = Tariff.fromPriceEstimate(
                PriceEstimate.create(Price.create(new BigDecimal("12"), "USD"))).getFareMoney();
        assertEquals("USD", money.currency.getCurrencyCode());
        // BigDecimal.equals also compares scale, so the bound must be exactly "12" as it was
        // given.
        assertEquals(new BigDecimal("12"), money.amount.lower);
        assertEquals(new BigDecimal("12"), money.amount.upper);
        // A null estimate gives a null tariff and throws no exception.
        assertNull(Tariff.fromPriceEstimate(null));
    }
}
