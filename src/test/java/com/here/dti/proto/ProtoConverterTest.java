package com.here.dti.proto;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoConverterTest {

    /**
     * The stream's events that are no DTI events are refused as the client's converter contract
     * says (an IOException, which the receiver logs): one without a location, one whose confidence
     * lies outside 0..7 and one cut off in a field.
     */
    @Test
    public void eventsThatAreNoDtiEventsAreRefused() {
        final byte[][] events = {
                { 8, 7, 16, 1 },
                { 42, 0, 72, 9 },
                { 8, (byte) 0x80 },
        };
        for (byte[] event : events) {
            try {
                new ProtoConverter("DTI").convert(event);
                fail("taken: " + Arrays.toString(event));
            } catch (IOException expected) {
                // refused
            }
        }
    }
}
