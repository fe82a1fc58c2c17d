/*
 * Pins two smart mobility JSON rules using one Gson from GsonFactory.createGson: how a Mode's
 * extra data is written, and how a price string is read into an RPrice range.
 */
package com.here.components.restclient.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.common.RPrice;
import com.here.components.utils.GsonFactory;

import org.junit.Test;

/** How modes are written and prices read in the smart mobility JSON. */
public class JsonRulesTest {

    private final Gson m_gson = GsonFactory.createGson();

    @Test
    public void operatorsGoOutAsArrayOtherExtrasAsStrings() {
        Mode mode = new Mode(ModeType.CAR_SHARE, true);
        // The trailing comma adds no empty entry, so "a,b," is written as ["a","b"], and true is
        // written as 1.
        mode.setAdditionalData("operators", "a,b,");
        assertEquals("{\"mode\":\"car_share\",\"enabled\":1,\"operators\":[\"a\",\"b\"]}",
                m_gson.toJson(mode));
        mode = new Mode(ModeType.TAXI, false);
        // An extra under any other key stays a plain string, so "4" is written quoted, not as a
        // number.
        mode.setAdditionalData("seats", "4");
        assertEquals("{\"mode\":\"taxi\",\"enabled\":0,\"seats\":\"4\"}", m_gson.toJson(mode));
    }

    @Test
    public void priceIsValueOrRangeAndNothingElse() {
        // A single number gives a range whose start and end are both 12.5.
        RPrice single = m_gson.fromJson("\"12.5\"", RPrice.class);
        assertEquals(12.5f, single.getRangeStart(), 0f);
        assertEquals(12.5f, single.getRangeEnd(), 0f);
        // "10-20" is split at the hyphen into a start of 10 and an end of 20.
        RPrice range = m_gson.fromJson("\"10-20\"", RPrice.class);
        assertEquals(10f, range.getRangeStart(), 0f);
        assertEquals(20f, range.getRangeEnd(), 0f);
        // Three parts, as in "1-2-3", parse to null rather than throwing.
        assertNull(m_gson.fromJson("\"1-2-3\"", RPrice.class));
    }
}
