/*
 * Checks both sides of the version handshake. VersionCommandParameters.fromJson reads the watch's
 * version and terms state, maps unknown tos codes to UNKNOWN and returns null when either field is
 * missing. A VersionCommand reply serializes its command name, result code, version and tos code.
 * The last test checks that version strings compare part by part as numbers.
 */
package com.here.components.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version handshake with the watch: the request it sends and the reply the phone returns. */
@RunWith(RobolectricTestRunner.class)
public class VersionCommandTest {
    @Test
    public void requestIsReadAndReplyCarriesVersionAndTermsState() throws Exception {
        // tos code 2 reads as ACCEPTED.
        VersionCommand.VersionCommandParameters request = VersionCommand.VersionCommandParameters
                .fromJson(new JSONObject("{\"version\":\"2.1\",\"tos\":2}"));
        assertEquals("2.1", request.getVersion());
        assertEquals(TosType.ACCEPTED, request.getTosType());
        // An unmapped code such as 9 becomes UNKNOWN instead of failing.
        assertEquals(TosType.UNKNOWN, VersionCommand.VersionCommandParameters
                .fromJson(new JSONObject("{\"version\":\"2.1\",\"tos\":9}")).getTosType());
        // Both fields are required. Missing either one gives null.
        assertNull(VersionCommand.VersionCommandParameters.fromJson(new JSONObject("{\"tos\":2}")));
        assertNull(VersionCommand.VersionCommandParameters.fromJson(new JSONObject("{\"version\":\"2.1\"}")));

        VersionCommand reply = new VersionCommand(ServiceCommandResultCode.SUCCESS);
        reply.setVersion("3.0");
        // NOT_ACCEPTED is written as tos 1.
        reply.setTosType(TosType.NOT_ACCEPTED);
        JSONObject json = reply.toJson();
        assertEquals("Version", json.getString(ServiceCommand.COMMAND_NAME_KEY));
        assertEquals(ServiceCommandResultCode.SUCCESS.getCode(), json.getInt(ServiceCommand.RESULT_CODE_KEY));
        assertEquals("3.0", json.getJSONObject(ServiceCommand.RESULT_DATA_KEY).getString("version"));
        assertEquals(1, json.getJSONObject(ServiceCommand.RESULT_DATA_KEY).getInt("tos"));
    }

    @Test
    public void replyWithoutTermsStateIsAnError() throws Exception {
        // Without a terms state the reply has no data, and its code turns into ERROR even though
        // it was built with SUCCESS.
        VersionCommand reply = new VersionCommand(ServiceCommandResultCode.SUCCESS);
        reply.setVersion("3.0");
        JSONObject json = reply.toJson();
        assertFalse(json.has(ServiceCommand.RESULT_DATA_KEY));
        assertEquals(ServiceCommandResultCode.ERROR.getCode(), json.getInt(ServiceCommand.RESULT_CODE_KEY));
    }

    @Test
    public void aTwoDigitMinorVersionRanksAboveAOneDigitOne() {
        // "1.10" passes against "1.5" but not the other way round, so the minor parts compare as
        // numbers, 10 > 5, not as text.
        assertTrue(CompanionCommunicationService.isVersionSupported("1.10", "1.5"));
        assertFalse(CompanionCommunicationService.isVersionSupported("1.5", "1.10"));
    }
}
