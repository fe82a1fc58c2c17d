/*
 * Checks DtiFormatter's text for voice alerts, confidence labels and a missing address, using one
 * message builder that varies only the confidence level. The expected strings show three bands: 7
 * gives "Confirmed" and "High", 3 gives "Reported" and "Moderate", and 2 gives no prefix and
 * "Low". The boolean argument to the audio formatter selects "ahead" rather than "near your
 * route".
 */
package com.here.dti;

import static org.junit.Assert.assertEquals;

import com.here.automotive.dticlient.R;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.ReceivedMessageImpl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DtiFormatterTest {

    /**
     * Built from the Robolectric application, so every string comes from the app's resources.
     */
    private final DtiFormatter m_formatter = new DtiFormatter(RuntimeEnvironment.getApplication());

    /**
     * All fields except confidence are fixed: detection at 1000 ms, reference at 2000 ms, validity
     * of 600000 ms (ten minutes) and an empty location history.
     */
    private static ReceivedMessage message(int confidence) {
        return ReceivedMessageImpl.builder()
                .setId(ReceivedMessageImpl.Id.create(7, 42))
                .setEventLocation(DtiLocation.builder().setLatitude(52.5).setLongitude(13.4).build())
                .setCause(DtiCause.Accident.DEFAULT)
                .setDetectionTimeMs(1000)
                .setValidityDurationMs(600000)
                .setReferenceTimeMs(2000)
                .setConfidenceLevel(confidence)
                .setLocationHistory(Collections.emptyList())
                .build();
    }

    @Test
    public void voiceAlertSaysHowSureAndWhereTheEventIs() {
        assertEquals("Confirmed: Accident ahead", m_formatter.getFormattedAudioMessage(
                message(7), R.string.dtimod_event_voice_accident, true));
        assertEquals("Reported: Accident near your route", m_formatter.getFormattedAudioMessage(
                message(3), R.string.dtimod_event_voice_accident, false));
        // At confidence 2 the prefix is empty, which leaves a leading space before "Accident
        // ahead".
        assertEquals(" Accident ahead", m_formatter.getFormattedAudioMessage(
                message(2), R.string.dtimod_event_voice_accident, true));
    }

    @Test
    public void confidenceLevelsAndMissingAddress() {
        assertEquals("High confidence", m_formatter.getFormattedConfidence(7));
        assertEquals("Moderate confidence", m_formatter.getFormattedConfidence(3));
        assertEquals("Low confidence", m_formatter.getFormattedConfidence(2));
        // A null address gives a fixed fallback phrase instead of failing.
        assertEquals("Near an unknown address", m_formatter.getFormattedAddress(null));
    }
}
