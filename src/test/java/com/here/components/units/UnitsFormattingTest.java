/*
 * Checks the text that the units formatters produce for distances, durations and money. The
 * Robolectric application serves as the context for their string resources.
 */
package com.here.components.units;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitsFormattingTest {
    private final Context m_context = RuntimeEnvironment.getApplication();

    @Test
    public void metricDistancesRoundToFiveMetersThenTwoDigitsOfKilometers() {
        DistanceFormatter formatter = new DistanceFormatter(m_context);

        // 123 m is shown as 125 m, 1234 m as 1.2 km, and 15,000 m as 15 km with no decimal.
        assertEquals("125 m", formatter.formatDistance(123, UnitSystem.METRIC));
        assertEquals("1.2 km", formatter.formatDistance(1234, UnitSystem.METRIC));
        assertEquals("15 km", formatter.formatDistance(15000, UnitSystem.METRIC));
        // A negative distance prints dashes in place of the number but keeps the unit.
        assertEquals("-- m", formatter.formatDistance(-1, UnitSystem.METRIC));
    }

    @Test
    public void imperialDistancesUseFeetOrYardsBelowAMile() {
        DistanceFormatter formatter = new DistanceFormatter(m_context);

        // 100 m is about 328 ft, shown as 330 ft in US units; in IMPERIAL it is about 109 yd,
        // shown as 110 yd.
        assertEquals("330 ft", formatter.formatDistance(100, UnitSystem.IMPERIAL_US));
        assertEquals("110 yd", formatter.formatDistance(100, UnitSystem.IMPERIAL));
        assertEquals("-- yd", formatter.formatDistance(-5, UnitSystem.IMPERIAL));
    }

    @Test
    public void durationsLeaveOutZeroPartsButNeverPrintNothing() {
        assertEquals("1 d 2 h 3 min", DurationFormatter.formatDuration(m_context, 1, 2, 3));
        assertEquals("2 h", DurationFormatter.formatDuration(m_context, 0, 2, 0));
        // With all three parts zero the result is "0 min" instead of an empty string.
        assertEquals("0 min", DurationFormatter.formatDuration(m_context, 0, 0, 0));
        // 90,061 s is 1 day, 1 hour, 1 minute and 1 second; the seconds are dropped.
        assertEquals("1 d 1 h 1 min", DurationFormatter.formatDuration(m_context, 90061.0));
    }

    @Test
    public void moneyShowsOneAmountOrBothBoundsRoundedToWholeUnitsWithoutFractions() throws Exception {
        // 2.5 and 2.50 are the same value at different scales, and they print as a single amount.
        Money single = new Money(new MoneyRange(new BigDecimal("2.5"), new BigDecimal("2.50")), "EUR", true);
        Money range = new Money(new MoneyRange(new BigDecimal("2.4"), new BigDecimal("7.6")), "EUR", false);

        // The expected text is built with formatAmount itself, so the check does not depend on the
        // currency symbol or digit format that Locale.US gives.
        assertEquals(single.formatAmount(new BigDecimal("2.5"), single.currency, Locale.US),
                single.getFormattedText(m_context, Locale.US));
        // 2.4 rounds down to 2 and 7.6 rounds up to 8, and the two bounds are joined by an en
        // dash.
        assertEquals(range.formatAmount(new BigDecimal("2"), range.currency, Locale.US) + "–"
                        + range.formatAmount(new BigDecimal("8"), range.currency, Locale.US),
                range.getFormattedText(m_context, Locale.US));
    }
}
