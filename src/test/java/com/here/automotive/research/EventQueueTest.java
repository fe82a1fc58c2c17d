/*
 * Checks that EventQueue, capped by its third argument, drops the oldest event when full and
 * stores the rest in its directory: with cap 2, three adds all return true, and a queue reopened
 * on the same directory holds the second and third. A plain file in place of a directory still
 * keeps events in memory.
 */
package com.here.automotive.research;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fullQueueDropsTheOldestAndKeepsEventsOnDisk() throws Exception {
        File dir = folder.newFolder();
        EventQueue queue = new EventQueue(dir, new Gson(), 2);
        for (String name : new String[] {"first", "second", "third"}) {
            assertEquals(true, queue.add(new TrackEvent(name)));
        }
        assertEquals(2, queue.size());
        queue.close();

        EventQueue reopened = new EventQueue(dir, new Gson(), 2);
        assertEquals(2, reopened.size());
        assertEquals("second", reopened.peek(5).get(0).mEvent);
        assertEquals("third", reopened.peek(5).get(1).mEvent);
        // Asking to remove five with two queued empties the queue.
        reopened.remove(5);
        assertEquals(0, reopened.size());
    }

    @Test
    public void unreadableDirectoryFallsBackToMemory() throws Exception {
        File notADirectory = folder.newFile();
        EventQueue queue = new EventQueue(notADirectory, new Gson(), 10);
        queue.add(new TrackEvent("kept"));
        assertEquals("kept", queue.peek(1).get(0).mEvent);
    }
}
