/*
 * Checks DtiMessage and related value types: a parcel round trip, builder validation, cause
 * lookup, bounding-box geometry and configuration loading. message(confidence) returns a builder
 * with every property except confidence already set, so tests can vary confidence alone and then
 * build.
 */
package com.here.iot.dtisdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtiMessageTest {

    private static DtiLocation location(double latitude, double longitude) {
        return DtiLocation.builder().setLatitude(latitude).setLongitude(longitude).build();
    }

    private static DtiMessage.Builder message(int confidence) {
        return DtiMessage.builder()
                .setId(DtiMessage.Id.create(42, 7))
                .setEventLocation(location(52.5, 13.4))
                .setCause(DtiCause.getCause(1, 5))
                .setDetectionTimeMs(1000)
                .setValidityDurationMs(600000)
                .setReferenceTimeMs(2000)
                .setConfidenceLevel(confidence)
                .setLocationHistory(Arrays.asList(location(52.4, 13.3), location(52.45, 13.35)));
    }

    @Test
    public void messageSurvivesAParcel() {
        DtiMessage original = message(7).build();
        assertEquals(42, original.id().sequenceNumber());
        assertEquals(7, original.id().stationId());

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(original, 0);
        // The parcel must be rewound to position 0 before reading, or readParcelable starts after
        // the written data.
        parcel.setDataPosition(0);
        Parcelable copy = parcel.readParcelable(DtiMessage.class.getClassLoader());
        parcel.recycle();

        // Equality is by value, so the copy read back from the parcel equals the original.
        assertEquals(original, copy);
        assertEquals(2, ((DtiMessage) copy).locationHistory().size());
    }

    @Test
    public void builderChecksConfidenceAndRequiredProperties() {
        try {
            // Confidence 7 builds and 8 throws, so 7 is the highest level the builder accepts.
            message(8).build();
            fail("confidence 8 accepted");
        } catch (IllegalStateException expected) {
        }
        try {
            // Only confidence is set, so building fails for the missing required properties.
            DtiMessage.builder().setConfidenceLevel(1).build();
            fail("message without id accepted");
        } catch (IllegalStateException expected) {
            assertEquals(true, expected.getMessage().startsWith("Missing required properties:"));
        }
    }

    @Test
    public void causeResolvesKnownPairsAndFallsBack() {
        assertSame(DtiCause.TrafficCondition.TRAFFIC_STATIONARY, DtiCause.getCause(1, 5));
        // Sub-cause 2 of category 1 has no constant of its own and resolves to the category's
        // DEFAULT.
        assertSame(DtiCause.TrafficCondition.DEFAULT, DtiCause.getCause(1, 2));
        DtiCause unknown = DtiCause.getCause(5, 3);
        assertEquals(5, unknown.category().causeCode());
        assertEquals(3, unknown.subCauseCode());
        // Category 5 has no table entry, so each call builds a new object; the objects are
        // distinct but equal by value.
        assertNotSame(unknown, DtiCause.getCause(5, 3));
        assertEquals(unknown, DtiCause.getCause(5, 3));
    }

    @Test
    public void boundingBoxRejectsInvertedSidesAndContainsItsInside() {
        // The first and third arguments are the top and bottom latitudes; swapping them, as in the
        // next call, throws IllegalArgumentException.
        DtiArea.BoundingBox box = DtiArea.createBoundingBox(53, 14, 52, 13);
        assertEquals(true, box.isInside(52.5, 13.5));
        // Latitude 53.5 lies above the top edge at 53.
        assertEquals(false, box.isInside(53.5, 13.5));
        try {
            DtiArea.createBoundingBox(52, 14, 53, 13);
            fail("top below bottom accepted");
        } catch (IllegalArgumentException expected) {
        }
        // The three-argument form takes a centre and a radius in metres.
        DtiArea.BoundingBox around = DtiArea.createBoundingBox(52.5, 13.4, 1000);
        assertEquals(52.5, around.centerLatitude(), 1e-4);
        assertEquals(13.4, around.centerLongitude(), 1e-4);
    }

    @Test
    public void boxAroundAPointHasTheRadiusAsItsHalfDiagonal() {
        DtiArea.BoundingBox box = DtiArea.createBoundingBox(0, 0, 1000);
        // the north-east corner is 1000 m away at 45 degrees: 707 m north of the centre
        assertEquals(707.1, Math.toRadians(box.top()) * 6372797.6, 1);
    }

    @Test
    public void configurationFileKeepsDefaultsAndReadsTheServiceArea() {
        // The JSON has no layer name or message type, so the defaults "DTI" and "PAYLOAD" are
        // checked; the unknown "extra" key is ignored without error.
        String json = "{\"endpoint\":\"http://localhost/\",\"appId\":\"a\",\"appCode\":\"c\",\"clientId\":\"i\","
                + "\"applicationVersion\":\"1\","
                + "\"serviceArea\":{\"top\":53,\"right\":14,\"bottom\":52,\"left\":13},\"extra\":1}";
        Configuration configuration = Configuration.loadFromStream(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        assertEquals("DTI", configuration.layerName());
        assertEquals("PAYLOAD", configuration.messageType());
        assertEquals("a", configuration.appId());
        assertEquals(true, configuration.serviceArea().isInside(52.5, 13.5));
    }
}
